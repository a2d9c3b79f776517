/*
 * Serializable recommendation query parameters with page and pageSize paging.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class RecommendNewQuery : Serializable {

    var pid: String? = null

    var novel_id: String? = null
    var page: Int? = null

    //每页条数
    var pageSize: Int? = null

    var id: String? = null

    /**
     * Shows only pid and novel_id; the page, size and id fields are left out.
     */
    override fun toString(): String {
        return "RecommendQuery(pid=$pid, novel_id=$novel_id)"
    }

}
