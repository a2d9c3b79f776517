/*
 * Serializable pair of nullable RecmmendVo values, center_rec and start_rec.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class WelcomeVo : Serializable {


    var center_rec: RecmmendVo? = null
    var start_rec: RecmmendVo? = null


}
