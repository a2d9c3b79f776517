package com.zenrivo.blackpearl.data

/**
 * Event payload with one flag, isSource, which defaults to true.
 */
class RxSourceEventBean(
    val isSource:Boolean = true
)
