package com.zenrivo.baselib.exception

/** The backend could not be reached. */
class DisconnectException(cause: Throwable) : RuntimeException(cause.message, cause)
