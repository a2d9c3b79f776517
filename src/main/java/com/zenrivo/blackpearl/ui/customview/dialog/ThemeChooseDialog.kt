/*
 * Shows a centered chooser whose layout, bound through themeChooser, calls selectTheme with an
 * integer theme. That value is forwarded to the optional listener and the dialog closes. The
 * texts, icon and cancelability come from constructor arguments and are applied in onCreate.
 */
package com.zenrivo.blackpearl.ui.customview.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.databinding.ViewThemeChooseDialogBinding
import com.zenrivo.blackpearl.util.DisplayUtils
import com.lovenovel.read.R

class ThemeChooseDialog(context: Context,
    private val message: SpannableString? = null,
    private val title: String? = null,
    private val subtitle: String? = null,
    private val buttonText: String? = null,
    private val cancelable: Boolean = true,
    private val iconRes: Int = 0,
    private val listener: ThemeListener? = null
) : Dialog(context, R.style.CustomDialogStyle) {

    /**
     * Same window setup as the share dialog, but with 40 dp of side padding.
     */
    init {
        window?.setGravity(Gravity.CENTER)
        window?.decorView?.setPadding(DisplayUtils.dp2px(context, 40f), 0, DisplayUtils.dp2px(context, 40f), 0)
        val layoutParams = window?.attributes
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
    }

    interface ThemeListener {
        fun onThemeSelected(theme: Int)
    }

    /**
     * The listener runs before dismiss, and dismiss happens even when there is no listener.
     */
    fun selectTheme(theme: Int) {
        listener?.onThemeSelected(theme)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var binding = DataBindingUtil.inflate<ViewThemeChooseDialogBinding>(
            LayoutInflater.from(context), R.layout.view_theme_choose_dialog, null, false
        )
        setContentView(binding.root)
        // A non-null message wins over title, so a styled SpannableString replaces the plain
        // title.
        if (message != null) {
            binding.tvTitle.text = message
        } else {
            binding.tvTitle.text = title
        }
        binding.themeChooser = this
        setCancelable(cancelable)
        if (subtitle != null) {
            binding.tvOptionOne.visibility = View.VISIBLE
            binding.tvOptionOne.text = subtitle
        } else {
            binding.tvOptionOne.visibility = View.GONE
        }

        // A null buttonText leaves whatever text the layout gives tvOptionTwo.
        if (buttonText != null) {
            binding.tvOptionTwo.text = buttonText
        }

        // An iconRes of 0 means no icon, so the image is hidden rather than set.
        if (iconRes != 0) {
            binding.imgIcon.setImageResource(iconRes)
            binding.imgIcon.visibility = View.VISIBLE
        } else {
            binding.imgIcon.visibility = View.GONE
        }
    }

    companion object
}
