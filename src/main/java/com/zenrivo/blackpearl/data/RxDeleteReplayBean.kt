package com.zenrivo.blackpearl.data

/**
 * Event payload holding one Long id, fixed at construction.
 */
class RxDeleteReplayBean(val id: Long)
