/*
 * Serializable wrapper around a single nullable RecmmendVo, stored in shelfRecommend.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class BookShelfTopVo : Serializable{

    var shelfRecommend: RecmmendVo?=null
}
