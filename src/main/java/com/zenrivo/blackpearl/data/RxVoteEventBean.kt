package com.zenrivo.blackpearl.data

/**
 * Event payload carrying an optional string that is null by default.
 */
class RxVoteEventBean (
    val str:String? = null
)
