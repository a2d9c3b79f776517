/*
 * Pairs a mutable list of recommendation entries with a RecInfoVo.
 */
package com.zenrivo.blackpearl.ui.model

/**推荐列表的数据结构
 */
class RecmmendVo {
    var rec_list: MutableList<RecListVo>? = null

    var rec_info: RecInfoVo? = null
}
