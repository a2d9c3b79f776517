/*
 * Shows a CustomToast2 built on the application context, with options for size and top position;
 * toast and toast0 take the same steps.
 */
package com.zenrivo.blackpearl.util

import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.ui.customview.CustomToast2

object Toaster {
    fun toast(message: String, isBigSize: Boolean = false, isTopPosition: Boolean = false) {
        val toast = CustomToast2(MyApplication.instance)
        toast.setDarkStyle(isBigSize)
        toast.setTopPosition(isTopPosition)
        val view = toast.view
        // The message is set in a task posted to the toast view's queue rather than right away,
        // and when there is no view no message is set.
        view?.post { toast.setMessage(message) }
        toast.show()
    }

    fun toast0(message: String, isBigSize: Boolean = false, isTopPosition: Boolean = false) {
        val toast = CustomToast2(MyApplication.instance)
        toast.setDarkStyle(isBigSize)
        toast.setTopPosition(isTopPosition)
        val view = toast.view
        view?.post { toast.setMessage(message) }
        toast.show()
    }
}
