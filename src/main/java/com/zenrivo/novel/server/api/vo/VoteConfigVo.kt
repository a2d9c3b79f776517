/*
 * One nullable Int amount, null until assigned.
 */
package com.zenrivo.novel.server.api.vo

class VoteConfigVo {
    var amount: Int? = null
}
