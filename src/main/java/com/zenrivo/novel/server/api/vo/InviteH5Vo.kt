/*
 * Declares nothing, so every instance is empty.
 */
package com.zenrivo.novel.server.api.vo

class InviteH5Vo
