/*
 * One nullable recommendMessage string, null until assigned.
 */
package com.zenrivo.novel.server.api.vo

class InterceptionInfoVo {
    var recommendMessage: String? = null
}
