package com.zenrivo.blackpearl.data

/**
 * Read-only event payload holding a single Long id, nothing more.
 */
class RxLikeBean (
    val id:Long
)
