/*
 * A serializable class with one nullable Long id, null at construction.
 */
package com.zenrivo.novel.server.api.vo

import java.io.Serializable

class AdvertVo : Serializable {
    var id: Long? = null
}
