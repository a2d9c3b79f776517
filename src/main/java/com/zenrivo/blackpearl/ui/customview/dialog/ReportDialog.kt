/*
 * Shows a centered report dialog with five mutually exclusive options and a free-text box, and
 * passes the user's choice to a ReportDialogListener. The views come from a data-binding layout
 * inflated in onCreate, which Dialog runs on the first show(). So showReport and showReportForUser
 * call show() before touching binding, and selectReportType and submit rely on the dialog having
 * been shown. reportType is shared state: selectReportType sets it, the show methods reset it to
 * 0, and submit routes on it.
 */
package com.zenrivo.blackpearl.ui.customview.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.databinding.ViewReportDialogBinding
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DisplayUtils
import com.zenrivo.blackpearl.util.Toaster
import com.lovenovel.read.R

/**
 * When fromComment is false, onCreate overwrites the five option labels with fixed text; otherwise
 * the layout's own labels stay.
 */
class ReportDialog(context: Context, private val fromComment: Boolean, private val listener: ReportDialogListener?) :
    Dialog(context, R.style.CustomDialogStyle) {

    /**
     * 0 means nothing is chosen; 1 to 5 match the five state indicators in the layout.
     */
    private var reportType = 0
    private var userId = 0L
    /**
     * Starts true, so a first showReport(true) skips restyling and keeps the colors the inflated
     * layout already has.
     */
    private var isLight = true

    private lateinit var binding: ViewReportDialogBinding

    /**
     * Widens the window to full width with 24dp side padding, so the dialog sits 24dp in from each
     * screen edge and is only as tall as its content.
     */
    init {
        window?.setGravity(Gravity.CENTER)
        window?.decorView?.setPadding(
            DisplayUtils.dp2px(context, 24f),
            0,
            DisplayUtils.dp2px(context, 24f),
            0
        )
        val layoutParams = window?.attributes
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
    }

    /**
     * Choosing the type that is already chosen returns early, so a second tap never clears the
     * choice. Exactly one indicator is set per case; for example, type 3 leaves only
     * stateImageThree true. A type outside 1 to 5 is still stored, but no indicator changes.
     */
    fun selectReportType(type: Int) {
        if (this.reportType == type) {
            return
        }

        this.reportType = type
        when (type) {
            1 -> {
                binding.stateImageOne.status = true
                binding.stateImageTwo.status = false
                binding.stateImageThree.status = false
                binding.stateImageFour.status = false
                binding.stateImageFive.status = false
            }
            2 -> {
                binding.stateImageOne.status = false
                binding.stateImageTwo.status = true
                binding.stateImageThree.status = false
                binding.stateImageFour.status = false
                binding.stateImageFive.status = false
            }
            3 -> {
                binding.stateImageOne.status = false
                binding.stateImageTwo.status = false
                binding.stateImageThree.status = true
                binding.stateImageFour.status = false
                binding.stateImageFive.status = false
            }
            4 -> {
                binding.stateImageOne.status = false
                binding.stateImageTwo.status = false
                binding.stateImageThree.status = false
                binding.stateImageFour.status = true
                binding.stateImageFive.status = false
            }
            5 -> {
                binding.stateImageOne.status = false
                binding.stateImageTwo.status = false
                binding.stateImageThree.status = false
                binding.stateImageFour.status = false
                binding.stateImageFive.status = true
            }
        }
    }

    /**
     * Dismisses nothing itself; any closing is up to the listener, and with a null listener only
     * the empty-choice toast can appear.
     */
    fun submit() {
        if (reportType == 0) {
            Toaster.toast(context.getString(R.string.tip_no_report_content))
            return
        } else if (reportType == 5) {
            // type 5 is the delete option rather than a report reason
            listener?.onDelete()
            return
        } else {
            // Types 1 to 4, and any other nonzero value, reach here with the current input text.
            listener?.onSubmit(reportType, binding.input.text.toString())
        }
    }

    /**
     * Clears the text, the chosen type and all indicators on every call, so a reused dialog never
     * shows the last report.
     */
    fun showReport(light: Boolean?) {
        show()

        binding.input.setText("")
        reportType = 0
        binding.stateImageOne.status = false
        binding.stateImageTwo.status = false
        binding.stateImageThree.status = false
        binding.stateImageFour.status = false
        binding.stateImageFive.status = false

        // The theme is only reapplied when it differs from the last applied one. light must
        // therefore be non-null whenever it differs from isLight, because the next line unwraps
        // it.
        if (isLight == light) {
            return
        }

        isLight = light!!

        // Light and dark paths set the same views: the background plus four labels and the input.
        // The fifth label is left unchanged.
        if (light) {
            binding.layoutSecond.setBackgroundResource(R.drawable.bg_dialog_light)
            binding.textFirst.setTextColor(CommonUtil.getColor(R.color.colorBlack))
            binding.textSecond.setTextColor(CommonUtil.getColor(R.color.colorBlack))
            binding.textThird.setTextColor(CommonUtil.getColor(R.color.colorBlack))
            binding.textFourth.setTextColor(CommonUtil.getColor(R.color.colorBlack))
            binding.input.setTextColor(CommonUtil.getColor(R.color.colorBlack))
        } else {
            binding.layoutSecond.setBackgroundResource(R.drawable.bg_dialog_dark)
            binding.textFirst.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.textSecond.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.textThird.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.textFourth.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.input.setTextColor(CommonUtil.getColor(R.color.colorWhite))
        }
    }

    fun showReportForUser(light: Boolean?, userId: Long) {
        show()

        // The first layout block stays visible only when a logged-in user exists and their id
        // equals userId. With no logged-in user it is always hidden.
        val currentUserId = Constant.getUser()?.id
        if (currentUserId == null || userId != currentUserId) {
            binding.layoutFirst.visibility = View.GONE
        } else {
            binding.layoutFirst.visibility = View.VISIBLE
        }

        binding.input.setText("")
        reportType = 0
        // Stored on each call alongside the reset of the choice, so it reflects the most recent
        // call.
        this.userId = userId
        binding.stateImageOne.status = false
        binding.stateImageTwo.status = false
        binding.stateImageThree.status = false
        binding.stateImageFour.status = false
        binding.stateImageFive.status = false

        // Same theme rule as showReport; a null light reaching the unwrap below throws.
        if (isLight == light) {
            return
        }

        isLight = light!!

        if (light) {
            binding.layoutSecond.setBackgroundResource(R.drawable.bg_dialog_light)
            binding.textFirst.setTextColor(CommonUtil.getColor(R.color.colorBlack))
            binding.textSecond.setTextColor(CommonUtil.getColor(R.color.colorBlack))
            binding.textThird.setTextColor(CommonUtil.getColor(R.color.colorBlack))
            binding.textFourth.setTextColor(CommonUtil.getColor(R.color.colorBlack))
            binding.input.setTextColor(CommonUtil.getColor(R.color.colorBlack))
        } else {
            binding.layoutSecond.setBackgroundResource(R.drawable.bg_dialog_dark)
            binding.textFirst.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.textSecond.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.textThird.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.textFourth.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.input.setTextColor(CommonUtil.getColor(R.color.colorWhite))
        }
    }

    /**
     * Starts the activity from the application context, so FLAG_ACTIVITY_NEW_TASK is required;
     * Android rejects a non-activity context starting an activity without it. The page address
     * travels in the "url" extra.
     */
    fun openTermsOfUse() {
        val context = MyApplication.instance
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", "https://h5.reader.example/static/TermsOfUse.html")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Same launch pattern as openTermsOfUse; only the url extra differs.
     */
    fun openPrivacyPolicy() {
        val context = MyApplication.instance
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", "https://h5.reader.example/static/PrivacyPolicy.html?v=5.2.0")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Same launch pattern; only the url extra differs.
     */
    fun openRefundPolicy() {
        val context = MyApplication.instance
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(
            "url",
            "https://share.reader.example/refundPolicy.html"
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with a null parent and then set as content, so the window's size settings from
        // init decide the dialog's width.
        binding = DataBindingUtil.inflate<ViewReportDialogBinding>(layoutInflater, R.layout.view_report_dialog, null, false)
        setContentView(binding.root)
        // Hands this dialog to the layout's binding expressions, so the layout can call its public
        // methods such as selectReportType and submit.
        binding.reportViewModel = this

        if (!fromComment) {
            binding.textFirst.text = "Penghinaan"
            binding.textSecond.text = "Iklan"
            binding.textThird.text = "Pornografi"
            binding.textFourth.text = "Lainnya"
            binding.textFifth.text = "Hapus"
        }

        // The font is read from assets on each onCreate, using the path held in a string resource,
        // and is applied only to the input field.
        val typeface =
            Typeface.createFromAsset(context.assets, context.getString(R.string.regular_font_path))
        binding.input.typeface = typeface
    }

    /**
     * onSubmit receives the chosen type and the typed text; onDelete is called when the fifth
     * option is submitted.
     */
    interface ReportDialogListener {
        fun onSubmit(type: Int, content: String)
        fun onDelete()
    }
}
