/*
 * Bottom-anchored, full-width exit dialog with confirm and cancel buttons and one banner image.
 * Each button dismisses the dialog before reporting through ExitDialogListener, and back does the
 * same through onKeyBack. The view binding is built in onCreate, which runs when the dialog is
 * first shown, so updateBanners must be called after show. updateBanners stores the banner list
 * and picks selectedIndex, and the image click later reads that same pair to log the click and
 * open the chosen banner's link.
 */
package com.zenrivo.blackpearl.ui.index

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.databinding.IndexBackDialogBinding
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.zenrivo.blackpearl.ui.topup.activity.TopUpActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.DisplayUtils
import com.zenrivo.blackpearl.util.LoginUtils
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.UriUtil
import com.zenrivo.novel.server.api.vo.LogoutInterceptionInfoVo
import com.lovenovel.read.R

class ExitRecommendDialog(
    context: Context,
    private val listener: ExitDialogListener?,
) : Dialog(context, R.style.CustomDialogStyle) {

    interface ExitDialogListener {
        fun onConfirm()
        fun onCancel()
        fun onKeyBack()
    }

    /**
     * Set in onCreate. Touching it before the dialog is shown fails as an uninitialized lateinit.
     */
    private lateinit var binding: IndexBackDialogBinding
    /**
     * Replaced wholesale by updateBanners. The image click reads it through selectedIndex.
     */
    private var banners = ArrayList<LogoutInterceptionInfoVo>()
    /**
     * -1 means no banner is chosen yet, so the image click only dismisses.
     */
    private var selectedIndex = -1

    init {

        // Anchors the window to the bottom with zero horizontal padding, so the content can span
        // the full screen width.
        window?.setGravity(Gravity.BOTTOM)
        window?.decorView?.setPadding(
            DisplayUtils.dp2px(context, 0f),
            0,
            DisplayUtils.dp2px(context, 0f),
            0
        )

        // The attributes are edited and then assigned back, because the window applies layout
        // changes on that assignment.
        val attrs = window?.attributes
        attrs?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attrs?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = attrs
    }

    /**
     * Called from onCreate once binding exists.
     */
    private fun initListeners() {
        binding.tvOk.setOnClickListener { _ ->
            dismiss()
            listener?.onConfirm()
        }
        binding.tvCancel.setOnClickListener { _ ->
            dismiss()
            listener?.onCancel()
        }
        binding.image.setOnClickListener { _ ->
            dismiss()
            // Dismisses first, then stops when there is no valid selection, e.g. selectedIndex 3
            // with two banners.
            if (banners.isEmpty() || selectedIndex < 0 || selectedIndex > banners.size - 1) return@setOnClickListener
            // Banners whose type contains "novel" log their targetId. Every other type logs "0" in
            // that slot, and the remaining event fields are identical.
            if (banners[selectedIndex].type.contains("novel")) {
                DeepLinkUtil.addPermanent(
                    MyApplication.instance,
                    "app_exit_recommend_clicked",
                    "\u70b9\u51fb\u5f39\u7a97",
                    "\u9996\u9875\u9000\u51fa\u65f6\u5f39\u7a97",
                    "",
                    banners[selectedIndex].targetId.toString(),
                    "",
                    "",
                    "",
                    ""
                )
            } else {
                DeepLinkUtil.addPermanent(
                    MyApplication.instance,
                    "app_exit_recommend_clicked",
                    "\u70b9\u51fb\u5f39\u7a97",
                    "\u9996\u9875\u9000\u51fa\u65f6\u5f39\u7a97",
                    "",
                    "0",
                    "",
                    "",
                    "",
                    ""
                )
            }
            // The link is first offered to UriUtil.openUri. The fallback below runs only when that
            // call returns false, and an empty link opens nothing.
            val linkStr = banners[selectedIndex].linkUrl.toString()
            if (!TextUtils.isEmpty(linkStr) && !UriUtil.openUri(
                    context,
                    linkStr,
                    "value_banner"
                )
            ) {
                // Recharge links under either prefix go to top-up instead of a generic view
                // intent.
                if (linkStr.startsWith("bookapp://publisher.example/recharge")
                    || linkStr.startsWith("bookapp://bookapp.example/recharge")
                ) {
                    //先判断游客 如果是游客 直接到注Q登录页面 充值需要登录
                    if (SPUtils.getBoolean(context, "isVisitor")) {
                        // Visitors have the isVisitor flag cleared before LoginUtils.reLogin is
                        // called, while signed-in users go straight to TopUpActivity.
                        val application = MyApplication.instance
                        SPUtils.putBoolean(application, "isVisitor", false)
                        LoginUtils.reLogin(application, true, false)
                    } else {
                        context.startActivity(TopUpActivity.createClearTopIntent(context))
                    }
                } else {
                    // Any other link is opened as an ACTION_VIEW intent tagged with key_from,
                    // started through CommonUtil.startActivitySafety with a message that includes
                    // the link.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkStr))
                    intent.putExtra("key_from", "value_banner")
                    CommonUtil.startActivitySafety(context, intent, "====banner wrong data$linkStr")
                }
            }
        }

    }

    /**
     * Uses binding, so call it only after show. selectedPos -2 asks for the banner flagged
     * defaultSelect, and any position at or past the list end falls back to that same search.
     */
    fun updateBanners(list: ArrayList<LogoutInterceptionInfoVo>, selectedPos: Int) {
        banners = list
        // An empty list still replaces banners but leaves selectedIndex and the image as they
        // were.
        if (list.isEmpty()) return
        // Example: with three banners, selectedPos 1 selects and loads banner 1, while selectedPos
        // 5 or -2 goes to the defaultSelect scan.
        if (selectedPos != -2 && selectedPos < list.size) {
            if (selectedPos < list.size) {
                selectedIndex = selectedPos
                // Loads the banner at a fixed 1080 by 220 size, caches the source data on disk,
                // and shows the default banner until the image arrives.
                Glide.with(context)
                    .load(list[selectedPos].bannerUrl)
                    .placeholder(R.mipmap.bg_default_banner)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(1080, 220)
                    .into(binding.image)
            }
        } else {
            // Every banner with defaultSelect true is loaded in turn into the same view, so the
            // last flagged banner ends up selected and shown. If none is flagged, selectedIndex
            // keeps its previous value.
            for (i in list.indices) {
                val vo = list[i]
                if (vo.defaultSelect == true) {
                    selectedIndex = i
                    Glide.with(context)
                        .load(vo.bannerUrl)
                        .placeholder(R.mipmap.bg_default_banner)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .override(1080, 220)
                        .into(binding.image)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the window settings made in init govern the size.
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.index_back_dialog,
                null,
                false
            )
        setContentView(binding.root)
        // Exposes the dialog to the layout's data-binding expressions as handler.
        binding.handler = this
        // Not cancelable, so touches outside do not close it. Back is still caught by onKeyDown
        // below.
        setCancelable(false)
        initListeners()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back closes the dialog and then tells the listener; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            listener?.onKeyBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * The reader's exit prompt: confirm runs [onConfirm], cancel and back run [onCancel].
         * The reader's recommendations are no banners, so the dialog's image stays its placeholder.
         */
        fun show(
            context: Context,
            recList: List<RecListVo>?,
            num: String,
            onConfirm: View.OnClickListener,
            onCancel: View.OnClickListener
        ): ExitRecommendDialog {
            val dialog = ExitRecommendDialog(context, object : ExitDialogListener {
                // The wrapped click listeners receive a null view.
                override fun onConfirm() = onConfirm.onClick(null)
                override fun onCancel() = onCancel.onClick(null)
                override fun onKeyBack() = onCancel.onClick(null)
            })
            // show runs onCreate, so the returned dialog already has its binding.
            dialog.show()
            return dialog
        }
    }
}
