package com.zenrivo.blackpearl.reader.exception

/**
 * A book's encrypted content could not be decrypted; the message names the book.
 */
class DecryptException(message: String) : Exception(message)
