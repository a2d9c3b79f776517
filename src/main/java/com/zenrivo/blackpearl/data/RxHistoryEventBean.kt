package com.zenrivo.blackpearl.data

/**
 * Event payload naming an optional source string, null when omitted.
 */
class RxHistoryEventBean(
    val source: String? = null
)
