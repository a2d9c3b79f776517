package com.zenrivo.baselib.exception

/** The backend refused the request's token: the user has to log in again. */
class AuthorizeException(code: Int, message: String?) : CommonException(code, message)
