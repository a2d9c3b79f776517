package com.zenrivo.blackpearl.data

/**
 * Immutable event payload wrapping a single string, set once at construction.
 */
class GpPaySuccessEventBean (
    val str:String
)
