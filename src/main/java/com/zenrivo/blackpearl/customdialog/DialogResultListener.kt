/*
 * Callback through which a dialog reports its result, which may be null.
 */
package com.zenrivo.blackpearl.customdialog

interface DialogResultListener {
    fun onResult(result: Boolean?)
}
