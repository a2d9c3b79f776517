package com.zenrivo.blackpearl.data

/**
 * Event payload carrying only a Long id, read-only after construction.
 */
class RxAddReplayBean(val id:Long)
