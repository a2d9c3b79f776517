/*
 * Serializable pair of nullable RecmmendVo blocks, one under author_rec and one under sort_rec.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class BookDetailRecVo : Serializable{
    /**作者推荐*/
    var author_rec: RecmmendVo?=null
    /**分类推荐*/
    var sort_rec: RecmmendVo?=null
}
