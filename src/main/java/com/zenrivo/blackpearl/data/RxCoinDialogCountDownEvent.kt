package com.zenrivo.blackpearl.data

/**
 * Event payload holding one isRefresh flag that defaults to false.
 */
class RxCoinDialogCountDownEvent(val isRefresh:Boolean = false)
