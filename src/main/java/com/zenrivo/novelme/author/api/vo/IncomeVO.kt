/*
 * Serializable income record for one queried date and novel. It carries a star-diamond count, the
 * star-diamond amount, and separate amounts for the full-attendance bonus, tip rewards and sales
 * share. Nothing in the class adds up or checks these values; each one is an independent nullable
 * Long.
 */
package com.zenrivo.novelme.author.api.vo

import java.io.Serializable

/**
 * 收入日期接口
 */
class IncomeVO : Serializable {

    /**
     * 查询日期
     */
    var date: String? = null

    /**
     * 星钻数
     */
    var starAmount: Long? = null

    /**
     * 作品名称
     */
    var novelName: String? = null

    /**
     * 星钻金额
     */
    var amount: Long? = null


    /**
     * 全勤奖励费金额
     */
    var fullWorkAmount: Long? = null

    /**
     * 打赏奖励费金额
     */
    var rewardAmount: Long? = null

    /**
     * 销售分成金额
     */
    var saleAmount: Long? = null


    override fun toString(): String {
        // Built by string concatenation so that all seven fields appear, the separately listed
        // reward and sales amounts included.
        return "IncomeBO(date=$date, starAmount=$starAmount, novelName=$novelName, amount=$amount, fullWorkAmountt=$fullWorkAmount " +
                ",rewardAmount=$rewardAmount " +
                ",saleAmount=$saleAmount " +
                ")"
    }


}
