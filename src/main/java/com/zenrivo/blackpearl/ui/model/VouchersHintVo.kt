/*
 * Serializable holder for a kupon count and a willExpireKupon count, both nullable.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class VouchersHintVo : Serializable {
    var kuponCount: Int? = null
    var willExpireKupon: Int? = null

}
