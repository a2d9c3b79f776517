/*
 * Serializable price option in which the original and discount prices each come with a kupon
 * amount. It also carries a count, a recommend flag that defaults to false, and an optional
 * DialogInfoVo.
 */
package com.zenrivo.blackpearl.ui.model

import com.zenrivo.novel.server.api.vo.DialogInfoVo

import java.io.Serializable

class ChapterPayInfoVo : Serializable {
    var desc: String? = null
    var type: Int? = null

    // 原价
    var originPrice: Int? = null

    var originKupon: Int? = null

    // 打折价
    var discountPrice: Int? = null

    var discountKupon: Int? = null

    var count: Int? = null

    // 是否推荐购买
    var recommend: Boolean? = false

    var priceSelectDialogInfo: DialogInfoVo?=null
}
