/*
 * Maps comment operation results to codes 0 to 5; message is a var, so a change is shared by every
 * use of that constant.
 */
package com.zenrivo.novel.server.api.vo

enum class OperationResultVo(val code: Int, var message: String) {
    OPERATION_SUCCESS(0, "SUCCESS"),
    OPERATION_NO_AUTHORITY(1, ""),
    COMMENT_NOT_EXIST(2, "Konten dihapus"),
    REPLAY_NOT_EXIST(3, "Konten dihapus"),
    COMMENT_ALREADY_STAR(4, ""),
    COMMENT_NOT_STAR(5, "");
}
