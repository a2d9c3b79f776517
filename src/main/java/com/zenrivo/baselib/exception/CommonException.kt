package com.zenrivo.baselib.exception

/** A reply of the backend whose code is not success; [code] is the server's result code. */
open class CommonException(val code: Int, message: String?) : RuntimeException(message)
