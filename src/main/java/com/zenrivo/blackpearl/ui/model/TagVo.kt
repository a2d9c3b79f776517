/*
 * Serializable holder of one tag name, null until assigned.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class TagVo : Serializable {
    var name: String? = null
}
