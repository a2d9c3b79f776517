/*
 * Serializable holder of only a pen name and phone, both null until set.
 */
package com.zenrivo.novelme.author.api.param

import java.io.Serializable

class BecomeAuthorParam : Serializable {
    /**
     * 笔名
     */
    var penName: String? = null

    /**
     * 手机号
     */
    var phone: String? = null
}
