package com.zenrivo.blackpearl.data

/**
 * Event payload with one flag, isRefresh, false unless the sender sets it.
 */
class RxCoinCountDownEvent(val isRefresh:Boolean = false)
