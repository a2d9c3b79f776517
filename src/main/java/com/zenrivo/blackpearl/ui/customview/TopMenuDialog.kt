/*
 * Shows a small popup menu at the top right with three options and hands each pick to a
 * TopMenuListener. The layout is bound to this dialog through its topMenu variable, so the option
 * methods are invoked from layout bindings. Each option method forwards to the listener and then
 * closes the dialog.
 */
package com.zenrivo.blackpearl.ui.customview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.databinding.ViewTopMenuDialogBinding
import com.lovenovel.read.R

class TopMenuDialog(
    context: Context,
    private val itemClickListener: TopMenuListener,
    private val showIcon: Boolean
) : Dialog(context, R.style.TopMenuDialogStyle) {

    init {
        this.window?.setGravity(Gravity.TOP or Gravity.RIGHT)
        window?.decorView?.setPadding(0, 0, 0, 0)
        val layoutParams = this.window?.attributes
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.window?.attributes = layoutParams
    }

    /**
     * The listener is called before dismiss, so it runs while the dialog is still showing.
     */
    fun onFirstOption() {
        itemClickListener.onFirstOption()
        dismiss()
    }

    fun onSecondOption() {
        itemClickListener.onSecondOption()
        dismiss()
    }

    fun onThirdOption() {
        itemClickListener.onThirdOption()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ViewTopMenuDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_top_menu_dialog,
            null,
            false
        )
        setContentView(binding.root)
        binding.topMenu = this
        // Only a true showIcon changes layoutMenu's visibility; otherwise it keeps the layout's
        // own setting.
        if (showIcon) {
            binding.layoutMenu.visibility = View.VISIBLE
        }
    }

    /**
     * Callbacks matching the three option methods, one per menu entry.
     */
    interface TopMenuListener {
        fun onFirstOption()

        fun onSecondOption()

        fun onThirdOption()
    }
}
