package com.zenrivo.blackpearl.data

/**
 * Wraps one optional string, null unless given, as an event payload.
 */
class RxFbEventBean(
    val str: String? = null
)
