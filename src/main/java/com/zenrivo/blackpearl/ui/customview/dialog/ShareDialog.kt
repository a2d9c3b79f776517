/*
 * Shows a centered share panel whose layout calls back into this dialog, and hands a link,
 * optionally preceded by a text, to a chosen app. onCreate builds one reusable ACTION_SEND
 * plain-text intent. Each per-app method checks that its target package is installed and then
 * points that intent at it. The Facebook path instead uses the SDK share dialog hosted on the
 * activity, and the messaging path opens a send URI. The optional listener hears onShared just
 * before each launch, a show clears the shared flag and a share sets it, and dismissAfterShare
 * closes the dialog after a launch.
 */
package com.zenrivo.blackpearl.ui.customview.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.util.DebugLogger
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog as FacebookShareDialog
import com.zenrivo.blackpearl.databinding.ViewShareDialogBinding
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DisplayUtils
import com.zenrivo.blackpearl.util.Toaster
import com.lovenovel.read.R
import java.net.URLEncoder

/**
 * activity is passed to Dialog as its context and also kept in a field, because the SDK share
 * dialog in shareToFacebook needs an Activity as its host.
 */
class ShareDialog(activity: Activity,
    private val shareUrl: String,
    private val shareText: String? = null,
    private val listener: ShareListener? = null,
    private val dismissAfterShare: Boolean = false,
    private val dismissMessage: String? = null
) : Dialog(activity, R.style.CustomDialogStyle) {

    private lateinit var binding: ViewShareDialogBinding
    private val activity: Activity
    /**
     * Set true by the share methods and reset to false by the show listener, so it only reflects
     * shares made since the dialog was last shown.
     */
    private var shared = false
    /**
     * Shared by all package launches: prepareShareIntent fills in the action, type and text once,
     * and launchPackage only changes its target package.
     */
    private val shareIntent: Intent = Intent()

    private val facebookLitePackage = "com.facebook.lite"
    private val facebookPackage = "com.facebook.katana"
    private val linePackage = "jp.naver.line.android"
    private val whatsappPackage = "com.whatsapp"
    private val instagramPackage = "com.instagram.android"

    /**
     * Centers the window at full width minus 24 dp of padding on each side, with height following
     * the content.
     */
    init {
        this.activity = activity
        window?.setGravity(Gravity.CENTER)
        window?.decorView?.setPadding(DisplayUtils.dp2px(context, 24f), 0, DisplayUtils.dp2px(context, 24f), 0)
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
    }

    /**
     * Scans every installed package and compares names ignoring case; the loop keeps going after a
     * match, and an empty list yields false.
     */
    private fun isAppInstalled(packageName: String): Boolean {
        val pm: PackageManager = context.getPackageManager()
        val apps: List<PackageInfo> = pm.getInstalledPackages(0)
        var installed = false
        for (ri in apps) {
            if (ri.packageName.equals(packageName, true)) {
                installed = true
            }
        }
        return installed
    }

    /**
     * Example: shareText "Read this" and shareUrl "u" give the text "Read this\nu", while a null
     * or empty shareText sends "u" alone. This runs in onCreate, before any launchPackage call.
     */
    private fun prepareShareIntent() {
        shareIntent.setAction(Intent.ACTION_SEND)
        shareIntent.setType("text/plain")
        if (TextUtils.isEmpty(shareText)) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)
        } else {
            shareIntent.putExtra(Intent.EXTRA_TEXT, "$shareText\n$shareUrl")
        }
    }

    private fun launchPackage(packageName: String) {
        shareIntent.setPackage(packageName)
        try {
            // onShared fires before startActivity, so the listener is notified even when the
            // launch then fails and the catch shows the failure toast.
            listener?.onShared()

            //Why the specific intent flag has to be added here, but not for sharing facebook?
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(shareIntent)

            if (dismissAfterShare) {
                dismiss()
            }
        } catch (ex: ActivityNotFoundException) {
            DebugLogger.d("ActivityNotFoundException")
            Toaster.toast(CommonUtil.getString(R.string.share_failed))
        }
    }


    interface ShareListener {
        fun onShared()
    }

    /**
     * There is no install check here; the SDK dialog decides how to share. setQuote receives
     * shareText as is, possibly null.
     */
    fun shareToFacebook() {
        listener?.onShared()
        val linkContent = ShareLinkContent.Builder()
            .setQuote(shareText)
            .setContentUrl(Uri.parse(shareUrl))
            .build()
        FacebookShareDialog(activity).show(linkContent)
        shared = true
        if (dismissAfterShare) {
            dismiss()
        }
    }

    fun shareToInstagram() {
        if (!isAppInstalled(instagramPackage)) {
            Toaster.toast(CommonUtil.getString(R.string.no_instagram))
        } else {
            // shared is set before the launch attempt, so it stays true even if launchPackage ends
            // in its failure branch.
            shared = true
            launchPackage(instagramPackage)
        }
    }

    fun shareToLine() {
        if (!isAppInstalled(linePackage)) {
            Toaster.toast(CommonUtil.getString(R.string.no_line))
        } else {
            shared = true
            launchPackage(linePackage)
        }
    }

    fun shareToWhatsapp() {
        if (!isAppInstalled(whatsappPackage)) {
            Toaster.toast(CommonUtil.getString(R.string.no_whatsapp))
        } else {
            shared = true
            try {
                // The text is URL-encoded into the query of a send URI opened with ACTION_VIEW;
                // for example "Hi there\nu" becomes "Hi+there%0Au".
                var text = if (TextUtils.isEmpty(shareText)) {
                    URLEncoder.encode(shareUrl)
                } else {
                    URLEncoder.encode("$shareText\n$shareUrl")
                }
                var uri: Uri? = Uri.parse("whatsapp://send?text=$text")
                val sendIntent = Intent(Intent.ACTION_VIEW, uri)
                listener?.onShared()
                context.startActivity(sendIntent)

                if (dismissAfterShare) {
                    dismiss()
                }
            } catch (ex: ActivityNotFoundException) {
                DebugLogger.d("ActivityNotFoundException")
                Toaster.toast(CommonUtil.getString(R.string.share_failed))
            }
        }
    }

    /**
     * show() must run first, because binding is only assigned in onCreate, which the first show()
     * triggers. A null or true notNight (day mode, as the reader's notNightLive) picks the light
     * background; only an explicit false picks the dark one.
     */
    fun showWithTheme(notNight: Boolean?) {
        show()
        if (notNight != null && !notNight) {
            binding.viewDialog.setBackgroundResource(R.drawable.bg_dialog_dark)
        } else {
            binding.viewDialog.setBackgroundResource(R.drawable.bg_dialog_light)
        }
    }

    /**
     * Inflates the layout and registers this dialog as its callback, so the layout's buttons can
     * reach the share methods. It then builds the share intent and clears shared on each showing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_share_dialog, null, false)
        binding.setCallback(this);
        this.setContentView(binding.root)
        prepareShareIntent()
        setOnShowListener {
            shared = false
        }
        setOnDismissListener {
            if (!shared) {
                if (!TextUtils.isEmpty(dismissMessage)) {
                }
            }
        }
    }

    fun onShareComplete() {
    }


}
