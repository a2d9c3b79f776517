/*
 * Carries a nullable Long param together with the SDTopUpVo tracking data.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class VipOrderQuery :Serializable{
    var param: Long? = null
    var sensorsData: SDTopUpVo? = null
}
