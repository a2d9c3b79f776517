/*
 * Pairs a nullable id with a nullable tag string.
 */
package com.zenrivo.blackpearl.ui.model

class TagListVo {
    var id: String? = null
    var tag: String? = null
}
