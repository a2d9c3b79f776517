/*
 * Describes one ranking list: its id, name, display and list type, icons, optional child rankings
 * and the query parameters used to request it, as an open Serializable bean that subclasses can
 * extend.
 */
package com.zenrivo.novel.server.api.vo

import com.zenrivo.novel.server.api.query.RankParamQuery

import java.io.Serializable

/*
* 排行榜的信息
* */
open class RankVo : Serializable {
    var id: Long? = null

    /**
     * 榜单描述
     */
    var description: String? = null

    /**
     * 排行榜名称
     */
    var name: String? = null

    /**
     * 排行榜展示类型
     */
    var showDataType: Int? = null

    /**
     * 排行榜类型
     */
    var type: Int? = null

    /**
     * 排行榜图标
     */
    var rankIcon: String? = null

    var rankGrayIcon: String? = null

    /**
     * 子榜单,可能为null
     */
    var childRank: List<String>? = null


    /**
     * 请求参数
     */
    var param: Map<String, List<RankParamQuery>>? = null

    /**
     * DEFAULT_CHILD names the child ranking used by default; its setter is private, so outside
     * code can read it but not change it.
     */
    companion object {
        /**
         * 默认子榜单
         */
        var DEFAULT_CHILD = "single"
            private set
    }

    override fun toString(): String {
        return "RankVo(id=$id, name=$name)"
    }


}
