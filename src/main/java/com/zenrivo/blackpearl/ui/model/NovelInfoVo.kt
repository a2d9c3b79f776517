package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

/**
 * Every field is a nullable String, including scores, counts, times and status codes, so readers
 * must parse the text and handle null or non-numeric values themselves.
 */
class NovelInfoVo : Serializable {
    var sign_time: String? = null
    /**
     * Held as text, so parse it before comparing against the 0 to 10 range.
     */
    var aku_score: String? = null// aku评分（0～10）
    var apply_completed_status: String? = null// 申请完结状态（0未申请，1已申请，2已审核)
    var apply_modify_completed_audit_message: String? =
        null// 申请修改完结审核的消息
    /**
     * Status codes arrive as the strings "0", "1" and "2", so compare them with string literals,
     * not integers.
     */
    var apply_modify_completed_audit_status: String? = null// 申请修改完结的审核状态(0待审核，1审核成功，2审核失败)
    var apply_modify_completed_status_at: String? = null// 申请修改完结的发生时间
    var author_id: String? = null// 作者id
    var brief: String? = null// 审核通过的小说简介
    var channel: String? = null// 小说频道
    var charge_status: String? = null// 小说收费状态
    var charge_status_message: String? = null// 小说收费的审核信息
    var competition_at: String? = null// 比赛开始时间
    var completed_status: String? = null// 小说完结状态
    var created_at: String? = null// 创建时间
    var draft_brief: String? = null// 草稿简介（未申请审核的简介）
    var draft_cover_url: String? = null// 草稿封面图（未申请审核的封面图）
    var enable_reward: String? = null// 是否允许打赏
    var income_sharing: String? = null// 作者分成
    var info_apply_time: String? = null// 基础信息的申请时间
    var info_audit_message: String? = null// 基础信息的审核意见
    var info_audit_status: String? = null// 基础信息的审核状态
    var info_audit_time: String? = null// 基础信息的审核时间
    var last_content_update_time: String? = null // 最近一次更新内容的时间
    var language_type: String? = null// 小说语言类别
    var last_update_time: String? = null// 最近一次更新的时间
    var level: String? = null// 小说等级
    var name: String? = null// 审核通过的小说名
    var old_shelf_status: String? = null// 旧的上架状态
    var package_show_type: String? = null// 打包展示的类型
    var paid_application_at: String? = null// 付费申请时间
    var paid_open_at: String? = null// 付费开启时间
    var pay_apply_contact: String? = null// 付费申请的联系方式
    var pay_apply_outline: String? = null// 付费申请的大纲
    var pay_apply_vip_index: String? = null// 付费申请的vip章节索引
    var pay_apply_word_count: String? = null// 付费申请的字数
    var platform_division: String? = null// 平台分成
    var real_total_word_count: String? = null // 实际总字数
    var release_at: String? = null// 发布时间
    var shelf_status: String? = null// 上架状态
    var sign_apply_message: String? = null// 签约申请的审核消息
    var sign_apply_status: String? = null// 签约申请的审核状态
    var sign_apply_time: String? = null// 签约申请时间
    var source_type: String? = null// 作品来源类别
    /**
     * Counts are text too. toLongOrNull gives null on malformed text, where toLong would throw.
     */
    var total_chapter: String? = null// 总章节数
    var total_word_count: String? = null// 总字数
    var type_id: String? = null// 类别id
    var updated_at: String? = null// 更新时间
    var url: String? = null// 作品链接
    var user_id: String? = null// 用户id
    var w_url: String? = null// 作品链接


    /**
     * These flags are strings rather than Booleans, so a truth check needs an explicit comparison
     * with the expected text.
     */
    var is_deleted: String? = null//删除标志
    var is_in_competition: String? = null// 是否参加赛事
    var is_ntw_competition: String? = null// 是否参加ntw赛事
    var is_signed: String? = null// 是否签约
    var is_ugc: String? = null// 是否为ugc小说
    var is_uploaded: String? = null// 是否已上传

    var opus_type: String? = null// 作品类别
    var ntw_competition_type: String? = null// ntw赛事类别
    var updated_status: String? = null// 小说更新状态


}
