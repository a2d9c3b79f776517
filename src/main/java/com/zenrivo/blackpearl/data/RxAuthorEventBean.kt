package com.zenrivo.blackpearl.data

/**
 * Wraps one non-null string as a read-only event payload.
 */
class RxAuthorEventBean (
    val str:String
)
