/*
 * Dialog that is shown centered with side padding and cannot be canceled by the user. It renders a
 * data-bound invite layout over a background image loaded from resources. Window setup runs at
 * construction, and the content is built in onCreate. The dialog itself is bound as the layout's
 * model, so layout expressions can reach openInviteTask. That method clears the invite red dot,
 * opens WebViewActivity on the invite task address and dismisses the dialog.
 */
package com.zenrivo.blackpearl.ui.customview.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.databinding.ViewInviteDialogBinding
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DisplayUtils
import com.zenrivo.blackpearl.util.ShareAddressUtil
import com.zenrivo.blackpearl.util.imageloader.ImageLoader
import com.lovenovel.read.R

class InviteDialog(contex: Context) : Dialog(contex, R.style.CustomDialogStyle) {


    /**
     * This is assigned only in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewInviteDialogBinding

    init {
        // Centered, full width with 24dp side padding, height wrapping the content
        window?.setGravity(Gravity.CENTER)
        window?.decorView?.setPadding(DisplayUtils.dp2px(contex, 24f), 0, DisplayUtils.dp2px(contex, 24f), 0)
        val layoutParams = window?.attributes
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
    }

    fun openInviteTask() {
        CommonUtil.disableInviteRedDot()
        context.startActivity(Intent(context, WebViewActivity::class.java).apply {
            putExtra("url", ShareAddressUtil.makeInviteTaskAddress())
            // NEW_TASK is required because the dialog's context may not be an Activity, and
            // starting an activity from a non-Activity context needs this flag.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_invite_dialog, null, false)
        setContentView(binding.root)
        binding.model = this
        // With this set, neither the back key nor a tap outside the window closes the dialog.
        setCancelable(false)
        ImageLoader.with(context).res(R.mipmap.bg_invite_dialog).into(binding.backgroundImage)
    }

}
