/*
 * Serializable response for a signing request. It carries the application state (1 under review, 2
 * approved, 3 rejected), the rejection reason, the word count already released and the time the
 * application was submitted.
 */
package com.zenrivo.novelme.author.api.vo

import java.io.Serializable

/**
 * 立即签约接口返回信息
 */
class SignStatusVo : Serializable {

    /**
     * 主键
     */
    var id: Long? = null

    /**
     * 签约申请状态   1审核中 2 通过 3 不通过
     */
    var signApplyStatus: Int? = null

    /**
     * 审核不通过的理由
     */
    var signApplyMessage: String? = null

    /**
     * 已释放单位(字）
     */
    var alreadyReleaseWordCount: Long? = null

    /**
     * 签约申请提交时间
     */
    var signApplyTime:Long? =null


    override fun toString(): String {
        // Leaves out alreadyReleaseWordCount and signApplyTime, so log lines show only the ID and
        // the review outcome.
        return "SignStatusVo(id= $id, signApplyStatus= $signApplyStatus, signApplyMessage = $signApplyMessage)"
    }

}
