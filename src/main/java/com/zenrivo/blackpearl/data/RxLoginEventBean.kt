package com.zenrivo.blackpearl.data

/**
 * Event payload wrapping one required string, fixed when created.
 */
class RxLoginEventBean (
    val str:String
)
