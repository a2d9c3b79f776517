/*
 * Serializable code-and-message pair for an operation result, filled from a ResultEnum through
 * build.
 */
package com.zenrivo.novelme.author.api.vo

import com.zenrivo.blackpearl.util.ResultEnum
import java.io.Serializable

/**
 *结果信息
 */
class EnumResultVo : Serializable {



    /**
     * 编码
     */
    var code: Int? = null

    /**
     * 信息
     */
    var message: String? = null


    /**
     * Works as a factory even though it is an instance method. It reads nothing from the receiver,
     * leaves the receiver unchanged, and returns a new object, so callers must use the value it
     * returns.
     */
    fun build(resultEnum: ResultEnum): EnumResultVo {
        val vo = EnumResultVo()
        vo.code = resultEnum.code
        vo.message = resultEnum.message
        return vo
    }


    override fun toString(): String {
        return "CommentResultVo(code=$code, message=$message)"
    }


}
