package com.zenrivo.blackpearl.data

/**
 * Event payload with an optional string that defaults to null.
 */
class RxCountDownEvent (
    val str:String? = null
)
