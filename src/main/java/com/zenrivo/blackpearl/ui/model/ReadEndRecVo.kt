/*
 * Wraps a nullable status code, a message and a ReadEndResultVo result.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class ReadEndRecVo : Serializable {
    var status: Int? = null
    var msg: String? = null
    var result: ReadEndResultVo? = null
}
