package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

/**
 * 支付完成推荐位信息
 */
class PayReadRecVo : Serializable {
    /** 推荐位 */
    var sort_rec: RecmmendVo? = null
}
