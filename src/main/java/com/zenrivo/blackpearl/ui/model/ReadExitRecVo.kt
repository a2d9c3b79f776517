/*
 * Holds two optional recommendation slots, one for reading and one for leaving the reader.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class ReadExitRecVo : Serializable {
    /** 阅读推荐位 */
    var read_rec: RecmmendVo? = null

    /** 退出阅读页返回推荐位 */
    var exit_rec: RecmmendVo? = null
}
