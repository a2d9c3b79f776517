/*
 * Serializable query naming where a payment list is requested from: a type, the novel its items
 * belong to and a location.
 */
package com.zenrivo.novel.server.api.query

import java.io.Serializable

class NewPayListQuery : Serializable {

    /**
     * 类型
     */
    var type: String? = null

    /**
     * 支付项关联的小说id
     */
    var novelId: Long? = null

    /**
     * 位置
     */
    var location: Long? = null

    override fun toString(): String {
        return "NewPayListQuery(type=$type, novelId=$novelId, location=$location)"
    }

    /**
     * Payment entry points numbered 1 to 6: reading page, personal homepage, pop-up, reward,
     * download page and member page.
     */
    companion object {

        /**
         * 阅读页支付
         */
        const val READ_PAGE_PAYMENT = 1

        /**
         * 个人主页支付
         */
        const val PERSONAL_HOMEPAGE_PAYMENT = 2

        /**
         * 弹窗支付
         */
        const val POP_UP_PAYMENT = 3

        /**
         * 打赏支付
         */
        const val REWARD_PAYMENT = 4

        /**
         * 下载支付
         */
        const val DOWNLOAD_PAGE_PAYMENT = 5

        /**
         * 会员页支付
         */
        const val ASSOCIATOR_PAGE_PAYMENT = 6

    }

}
