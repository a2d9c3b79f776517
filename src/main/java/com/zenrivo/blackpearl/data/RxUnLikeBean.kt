package com.zenrivo.blackpearl.data

/**
 * Read-only event payload holding one Long id and nothing else.
 */
class RxUnLikeBean(
    val id:Long
)
