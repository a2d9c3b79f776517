/*
 * Serializable holder for two nullable string identifiers; toString prints both, showing an unset
 * value as the text null.
 */
package com.zenrivo.blackpearl.data

import java.io.Serializable

class AppsflyerQuery : Serializable {
    /**
     * appsflyer的id
     */
    var appsflyer_id: String? = null

    var cuid: String? = null

    override fun toString(): String {
        return "AppsflyerQuery(appsflyer_id=$appsflyer_id, cuid=$cuid)"
    }
}
