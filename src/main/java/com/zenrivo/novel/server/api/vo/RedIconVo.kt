/*
 * A serializable pair of a nullable identify string and a Boolean status.
 */
package com.zenrivo.novel.server.api.vo

import java.io.Serializable

class RedIconVo : Serializable {
    var identify: String? = null
    var status: Boolean? = null
}
