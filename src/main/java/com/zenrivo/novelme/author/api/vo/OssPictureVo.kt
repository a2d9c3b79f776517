/*
 * Serializable result of a portrait upload, pairing the resulting picture URL with its upload key.
 */
package com.zenrivo.novelme.author.api.vo

import java.io.Serializable

/**
 * 头像上传后的地址
 */
class OssPictureVo : Serializable {


    /**
     * 头像图片上传后地址
     */
    var picUrl: String? = null

    /**
     * 头像上传的标识
     */
    var ossKey: String? = null


    override fun toString(): String {
        return "OssPictureVo(ossKey = $ossKey, picUrl = $picUrl)"
    }


}
