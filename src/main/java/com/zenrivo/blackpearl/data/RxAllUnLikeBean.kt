package com.zenrivo.blackpearl.data

/**
 * Read-only event payload whose only state is one Long id.
 */
class RxAllUnLikeBean (
    val id:Long
)
