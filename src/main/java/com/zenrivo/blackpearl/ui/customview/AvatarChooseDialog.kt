/*
 * Shows a centered dialog with two choices. The layout is bound to the dialog as its chooser and
 * calls selectOptionZero or selectOptionOne, and each reports 0 or 1 to the callback and then
 * dismisses. Window size is set in the constructor, before onCreate inflates the content.
 */
package com.zenrivo.blackpearl.ui.customview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.databinding.ViewAvatarChooseDialogBinding
import com.lovenovel.read.R

class AvatarChooseDialog(context: Context, val callback: OnAvatarChooseListener): Dialog(
    context, R.style.CustomDialogStyle
) {
    companion object {
        private const val OPTION_ZERO = 0
        private const val OPTION_ONE = 1
    }

    init {
        window?.run {
            setGravity(Gravity.CENTER)
            // Padding is in pixels on the decor view, so with MATCH_PARENT width the dialog spans
            // the screen less 120 on each side.
            decorView?.setPadding(120, 0, 120, 0)
        }
        val windowAttr = window?.attributes
        windowAttr?.run {
            height = WindowManager.LayoutParams.WRAP_CONTENT
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        // Writing the attributes back makes the window apply the new size.
        window?.attributes = windowAttr
    }

    interface OnAvatarChooseListener {
        fun onChoose(option: Int)
    }

    fun selectOptionOne() {
        callback.onChoose(OPTION_ONE)
        dismiss()
    }

    fun selectOptionZero() {
        callback.onChoose(OPTION_ZERO)
        dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<ViewAvatarChooseDialogBinding>(
            LayoutInflater.from(context), R.layout.view_avatar_choose_dialog, null, false
        )
        setContentView(binding.root)
        binding.chooser = this

    }

}
