/*
 * Serializable holder of a single nullable status that starts at 0.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class InviteConfigVo : Serializable {
    var status: Int? = 0
}
