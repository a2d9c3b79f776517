/*
 * Adds report and delete permission flags to CommentVo; unless set, reporting is allowed and
 * deleting is not.
 */
package com.zenrivo.novel.server.api.vo

//这个类用于其他接口返回的评论
class CommentDetailVo : CommentVo() {
    // true:可以举报
    var enableReport: Boolean? = true

    //true:可以删除
    var enableDelete: Boolean? = false

    override fun toString(): String {
        return "CommentDetailVo(id=$id)"
    }


}
