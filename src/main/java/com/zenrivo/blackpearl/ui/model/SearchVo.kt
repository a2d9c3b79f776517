/*
 * Holds two nullable RecmmendVo results, search_rec and good_rec.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

//搜索接口
class SearchVo: Serializable {
    var search_rec: RecmmendVo? = null
    var good_rec: RecmmendVo? = null
}
