package com.zenrivo.blackpearl.data

/**
 * Carries one Long id as a read-only event payload, nothing else.
 */
class RxAllLikeBean (
    val id:Long
)
