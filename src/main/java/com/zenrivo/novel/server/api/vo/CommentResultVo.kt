/*
 * Turns an OperationResultVo or PublishResultVo constant into a plain code and message pair.
 */
package com.zenrivo.novel.server.api.vo

class CommentResultVo {
    var code: Int? = null
    var message: String? = null


    /**
     * An instance method that ignores its receiver and returns a new object, so any instance
     * works; for example, passing OperationResultVo.COMMENT_NOT_EXIST gives code 2.
     */
    fun build(operationResultVo: OperationResultVo): CommentResultVo {
        val vo = CommentResultVo()
        vo.code = operationResultVo.code
        vo.message = operationResultVo.message
        return vo
    }

    fun build(publishResultVo: PublishResultVo): CommentResultVo {
        val vo = CommentResultVo()
        vo.code = publishResultVo.code
        vo.message = publishResultVo.message
        return vo
    }

    override fun toString(): String {
        return "CommentResultVo(code=$code, message=$message)"
    }


}
