/*
 * Carries the result of an OVO charge: a code, message, phone and payment price, with the known
 * error codes kept as string constants in the companion.
 */
package com.zenrivo.novel.server.api.vo

/*
* OVO充值返回的数据类型
* */
class OvoChargeVo {
    var code: String? = null
    var message: String? = null
    var phone: String? = null
    var paymentPrice: Double? = null

    /**
     * Each constant has a private setter, so outside this class it reads as a fixed value; compare
     * it with code, for example code == DUPLICATE_PAYMENT.
     */
    companion object {
        var SENDING_TRANSACTION_ERROR = "SENDING_TRANSACTION_ERROR"
            private set
        var PHONE_NUMBER_NOT_REGISTERED = "PHONE_NUMBER_NOT_REGISTERED"
            private set
        var USER_DID_NOT_AUTHORIZE_THE_PAYMENT = "USER_DID_NOT_AUTHORIZE_THE_PAYMENT"
            private set
        var USER_DECLINED_THE_TRANSACTION = "USER_DECLINED_THE_TRANSACTION"
            private set
        var EXTERNAL_ERROR = "EXTERNAL_ERROR"
            private set
        var EWALLET_APP_UNREACHABLE = "EWALLET_APP_UNREACHABLE"
            private set
        var DUPLICATE_PAYMENT = "DUPLICATE_PAYMENT"
            private set
        var REQUEST_FORBIDDEN_ERROR = "REQUEST_FORBIDDEN_ERROR"
            private set
    }
}
