/*
 * Serializable holder of nullable strings, all null until set, with no methods; `is` is backquoted
 * because it is a Kotlin keyword.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class AdvertiseData : Serializable {
    var novel_id: String? = null
    var homeindex: String? = null
    var readflag: String? = null
    var ht: String? = null
    var path: String? = null
    var ps: String? = null
    var `is`: String? = null
    var su: String? = null
    var st: String? = null
    var ifreash: String? = null
    var url: String? = null
}
