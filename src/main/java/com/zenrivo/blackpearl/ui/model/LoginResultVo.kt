/*
 * Login result holding diamond, voucher and toast values as strings; unlike the other models here,
 * it does not implement Serializable.
 */
package com.zenrivo.blackpearl.ui.model

/**
 * 赠送的钻石数量，代金券金额、弹窗信息提示框
 */
class LoginResultVo {
    //赠送的钻石数量
    var send_diamond: String? = null
    //赠送的代金券
    var send_voucher: String? = null
    //提示框信息
    var toastMessage: String? = null
    var toastLength: String? = null
}
