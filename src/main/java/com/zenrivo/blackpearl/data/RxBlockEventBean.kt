package com.zenrivo.blackpearl.data

/**
 * Event payload with optional block and authorName strings, both null by default.
 */
class RxBlockEventBean(
    val block: String? = null,
    val authorName: String? = null
)
