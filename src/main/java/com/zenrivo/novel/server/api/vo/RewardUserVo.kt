/*
 * A nullable username, portrait and Long rewardPrice, all null until set.
 */
package com.zenrivo.novel.server.api.vo

class RewardUserVo {
    var username: String? = null
    var portrait: String? = null
    var rewardPrice: Long? = null
}
