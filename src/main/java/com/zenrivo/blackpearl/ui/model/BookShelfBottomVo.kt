/*
 * Serializable holder of a nullable RecInfoVo and a nullable list of RecListVo entries.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class BookShelfBottomVo : Serializable {
    var rec_info: RecInfoVo? = null
    var rec_list: List<RecListVo>? = null

}
