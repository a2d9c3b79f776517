/*
 * Link target of a pop-up dialog, held as two nullable strings.
 */
package com.zenrivo.blackpearl.inapp.dialog.model

class AppPopDialogLinkBean {
    var jump: String? = null
    var wid: String? = null
}
