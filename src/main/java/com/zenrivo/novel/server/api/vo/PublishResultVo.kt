/*
 * Numbers the outcomes of publishing a comment or reply from 0 to 13, each with a message. Several
 * constants carry an empty message, and message is a var, so a change affects every use of that
 * constant.
 */
package com.zenrivo.novel.server.api.vo

/**
 * 发送消息的结果
 */
enum class PublishResultVo(val code: Int, var message: String) {
    SUCCESS(0, "Terkirim"),
    CHARACTER_LESS_THAN_20(1, ""),
    EXIST_SENSITIVE_WORD(2, ""),
    PUBLISH_FAILED(3, "Gagal kirim, silakan kirim ulang"),
    NOVEL_TODAY_REACH_COMMENT_LIMIT(4, "Buku tidak bisa terima Review lagi hari ini"),
    USER_FORBID_COMMENT(5, ""),
    NOVEL_FORBID_COMMENT(6, ""),
    COMMENT_TOO_FAST(7, "Komentar terlalu cepat"),
    COMMENT_NOT_EXIST(8, "Konten dihapus"),
    REPLAY_NOT_EXIST(9, "Konten dihapus"),
    REPORT_OBJECT_NOT_EXIST(10, "Konten dihapus"),
    CAN_NOT_GET_LOCK(11, "CAN_NOT_GET_LOCK"),
    CONTENT_TOO_LONG(12, ""),
    CONTENT_IS_EMPTY(13, ""),;

}
