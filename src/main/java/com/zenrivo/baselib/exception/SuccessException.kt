package com.zenrivo.baselib.exception

/** A successful reply that carries no data: callers take it as success. */
class SuccessException : CommonException(0, "ok")
