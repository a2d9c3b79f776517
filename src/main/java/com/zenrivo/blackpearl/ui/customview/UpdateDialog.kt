/*
 * Shows a centered update dialog that cannot be cancelled, with the version name and update note
 * from the given AppVersionVo. The layout is bound as updateAction and calls confirm, which
 * notifies listener but does not dismiss the dialog.
 */
package com.zenrivo.blackpearl.ui.customview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.databinding.ViewUpdateDialogBinding
import com.zenrivo.novel.server.api.vo.AppVersionVo
import com.lovenovel.read.R

/**
 * 升级弹窗
 */
class UpdateDialog(context: Context, private val versionInfo: AppVersionVo):
    Dialog(context, R.style.CustomDialogStyle) {

    interface OnUpdateConfirmListener {
        fun onConfirm()
    }

    init {
        window?.run {
            setGravity(Gravity.CENTER)
            decorView?.setPadding(120, 0, 120, 0)
        }
        val windowAttr = window?.attributes
        windowAttr?.run {
            height = WindowManager.LayoutParams.WRAP_CONTENT
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        // The dialog fills the width less 120 pixels of padding per side, and its height wraps the
        // content.
        window?.attributes = windowAttr
    }

    var listener: OnUpdateConfirmListener? = null

    fun confirm() {
        listener?.onConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<ViewUpdateDialogBinding>(
            LayoutInflater.from(context), R.layout.view_update_dialog, null, false
        )
        setContentView(binding.root)
        binding.updateAction = this
        setCancelable(false)
        binding.tvVersionContent.text = versionInfo.updateNote
        // versionName must not be null, or this line throws when the dialog is created.
        binding.tvVersionName.text = versionInfo.versionName!!

    }
}
