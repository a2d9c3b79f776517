/*
 * Wrapper for the list of pop-up dialog entries, which may be null.
 */
package com.zenrivo.blackpearl.inapp.dialog.model

class AppPopDialogResultData {
    var data: List<AppPopDialogDataBean>? = null
}
