package com.zenrivo.blackpearl.data

/**
 * Pairs a required flag with a nullable position, 1 when omitted.
 */
class RxDefaultPaymentReadBean(val isDefaultPayment: Boolean, val position: Int? = 1)
