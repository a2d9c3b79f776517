/*
 * Holds app-wide configuration as a Serializable bean whose fields are all nullable, so it can be
 * passed between components and any field may be absent.
 */
package com.zenrivo.novel.server.api.vo

import java.io.Serializable

/**
 * 应用配置信息
 */
class AppVo : Serializable {
    /**
     * 活动是否开启
     */
    var inviteModuleEnable: Boolean? = false
    /**
     * 活动模块名称
     */
    var inviteMoudleName: String? = null
    /**
     * 活动名称
     */
    var inviteName: String? = null

    // 预加载资源
    var preloadAssets: List<PreloadAssetVo>? = null

    // 退出弹窗启用所需的章节数限制
    var logoutInterceptChapterLimit: Int? = null

    // vip 章节购买折扣
    var vipChapterBuyDiscount: Float? = null

    /**
     * 打赏道具列表
     */
    var props: List<RewardPropVo>? = null

    var adverInfoList: List<AdvertVo>? = null

    var redIconList: List<RedIconVo>? = null

    override fun toString(): String {
        // Leaves out preloadAssets, logoutInterceptChapterLimit and vipChapterBuyDiscount, so logs
        // built from it will not show them.
        return "AppVo(adverInfoList=$adverInfoList, redIconList=$redIconList, inviteModuleEnable=$inviteModuleEnable, inviteMoudleName=$inviteMoudleName, inviteName=$inviteName, props=$props)"
    }
}
