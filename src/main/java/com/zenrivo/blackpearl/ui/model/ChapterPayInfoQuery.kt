/*
 * Serializable chapter payment request; autoBuy defaults to false, and every other field,
 * including the ReadSourceInfoVo, stays null until set.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class ChapterPayInfoQuery : Serializable {


    var novelId: Long? = null
    var chapterId: Long? = null
    var autoBuy: Boolean? = false

    var type: Int? = null
    var count: Int? = null
    var sensorsData: ReadSourceInfoVo? =null
    var discountPrice: Int? = null
}
