/*
 * Adds a pen name and phone to the inherited novel-creation fields.
 */
package com.zenrivo.novelme.author.api.param

import java.io.Serializable

class BeAuthorParam : Serializable, CreateArticleParam() {

    /**
     * 笔名
     */
    var penName: String? = null

    /**
     * 手机号
     */
    var phone: String? = null

    /**
     * The inherited name is labelled novelName here.
     */
    override fun toString(): String {
        return "BeAuthorParam(novelName = $name, penName = $penName , phone = $phone)"
    }

}
