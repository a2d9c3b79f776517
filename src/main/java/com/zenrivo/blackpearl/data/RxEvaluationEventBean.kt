package com.zenrivo.blackpearl.data

/**
 * Event payload with an optional string and book id, both null by default.
 */
class RxEvaluationEventBean(
    val str: String? = null,
    val bookId: Long? = null
)
