/*
 * Button and text labels for a pop-up dialog's style, all nullable.
 */
package com.zenrivo.blackpearl.inapp.dialog.model

class AppPopDialogStyleBean {
    var close: String? = null
    var go: String? = null
    var title: String? = null
    var desc: String? = null
}
