/*
 * Shows a reply box at the bottom of the screen. It opens the soft keyboard on its input, restyles
 * the send control as text appears or is cleared, and hands trimmed non-empty text to an optional
 * OnSubmitListener. The window is sized in init, the data-bound layout is inflated in onCreate,
 * and dismiss hides the keyboard before the dialog closes.
 */
package com.zenrivo.blackpearl.ui.evaluation

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.databinding.ViewReplayDialogBinding
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DisplayUtils
import com.lovenovel.read.R

class ReplayDialog(context: Context, private val listener: OnSubmitListener?) : Dialog(context, R.style.CustomDialogStyle) {

    /**
     * Assigned in onCreate, which runs on first show; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewReplayDialogBinding

    /**
     * Window attributes are set here, before onCreate, so the dialog first appears at the bottom
     * with full width and content height; the side padding is dp2px of 0 and the vertical padding
     * is 0.
     */
    init {
        window?.run {
            setGravity(Gravity.BOTTOM)
            decorView?.setPadding(
                    DisplayUtils.dp2px(context, 0f),
                    0,
                    DisplayUtils.dp2px(context, 0f),
                    0
            )
            val params = attributes
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            setAttributes(params)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.view_replay_dialog, null, false)
        setContentView(binding.root)
        // Exposes the dialog itself to the layout under the replayViewModel variable.
        binding.replayViewModel = this
        binding.rlReplay.isClickable = false
        setupInput()
    }

    private fun setupInput() {
        val typeface = Typeface.createFromAsset(context.assets, context.getString(R.string.regular_font_path))
        binding.input.typeface = typeface
        binding.input.isFocusable = true
        binding.input.isFocusableInTouchMode = true
        binding.input.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first so that the forced show has a focused target; the toggle call
        // follows as a second request.
        imm.showSoftInput(binding.input, InputMethodManager.SHOW_FORCED)
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Text made only of spaces counts as non-empty, so the control looks active even
                // though the click handler sends nothing.
                if (s!!.isNotEmpty()) {
                    binding.rlReplay.isClickable = true
                    binding.tvReplay.setBackgroundResource(R.drawable.publish_frame)
                    binding.tvReplay.setTextColor(CommonUtil.getColor(R.color.color_3b3b3b))
                } else {
                    binding.rlReplay.isClickable = false
                    binding.tvReplay.setBackgroundResource(R.drawable.publish_no_frame)
                    binding.tvReplay.setTextColor(CommonUtil.getColor(R.color.color_9a9a9a))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the length over a fixed 500, so 12 characters read 12/500.
                binding.tvCount.text = "${s?.length}/500"
            }
        })

        binding.rlReplay.setOnClickListener {
            // Trimming sends "  ok " as "ok" and drops blank input; this handler never dismisses
            // the dialog itself.
            val text = binding.input.text.toString().trim()
            if (text.isNotEmpty()) {
                listener?.onSubmit(text)
            }
        }
    }

    override fun dismiss() {
        // Hides the keyboard while the focused view still has its window token, before
        // super.dismiss tears the window down; the is check also rules out null.
        val focus = currentFocus
        if (focus != null && focus is TextView) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(focus.windowToken, 0)
        }
        super.dismiss()
    }

    interface OnSubmitListener {
        fun onSubmit(content: String)
    }
}
