/*
 * Shows a dialog-styled activity whose body is a WebView loading a server-supplied page, and lets
 * that page close the dialog, resize it, start coin purchases and open other screens through a
 * JavaScript bridge. The companion launchers serialize a DialogInfoVo to JSON and pass it with
 * optional novel, chapter, entrance and request-code extras. onCreate parses these back, positions
 * the window and inflates the layout, then initFromIntent sizes and configures the WebView and
 * loads the page. User-initiated closes go through requestClose, which asks the page's
 * isDialogClosable() first; closeDialog then finishes and reports the close to the view model.
 * Bridge methods read the same fields (novelId, chapterId, chapterPayInfo, autoBuy, entrance) that
 * onCreate and initFromIntent fill in.
 */
package com.zenrivo.blackpearl.ui.popupdialog

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.annotation.RequiresApi

import com.zenrivo.baselib.net.TokenManager
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.ActivityWebPopupdialogBinding
import com.zenrivo.blackpearl.inapp.popup.InAppDialogManager
import com.zenrivo.blackpearl.reader.settings.ReadTheme
import com.zenrivo.blackpearl.reader.settings.ReadingSettings
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.ActiveInfoVo
import com.zenrivo.blackpearl.ui.model.ChapterPayInfoQuery
import com.zenrivo.blackpearl.ui.model.ChapterPayInfoVo
import com.zenrivo.blackpearl.ui.model.CoinPriceVo
import com.zenrivo.blackpearl.ui.model.DialogVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.pay.PayActivity
import com.zenrivo.blackpearl.ui.pay.PayListActivity
import com.zenrivo.blackpearl.ui.topup.activity.TopUpActivity
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.AppManager
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DisplayUtils
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.LoginUtils
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.SystemUtils
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.UriUtil
import com.zenrivo.blackpearl.util.UrlUtil
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.DialogInfoVo
import com.zenrivo.novel.server.api.vo.OrderVo
import com.zenrivo.novel.server.api.vo.PaymentMethodVo
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.squareup.moshi.Moshi


import java.io.File
import java.io.FileInputStream
import java.util.HashMap

import org.json.JSONObject

/**
 * The window is given full width, wrap-content height and bottom or centre gravity in onCreate, so
 * the activity appears as a bottom sheet or a centred card depending on showStyle.
 */
class PopupDialog : BaseActivity() {
    /**
     * Each start method stores the dialog as JSON under "dialog_data" and adds
     * FLAG_ACTIVITY_NEW_TASK; they differ only in the extras that follow. When a requestCode is
     * given, it is both stored as an extra and used with startActivityForResult, so closeDialog
     * knows to set RESULT_CANCELED.
     */
    companion object Launcher {
        fun startForNovel(
            ctx: Activity,
            vo: DialogInfoVo,
            novelId: Long?,
            requestCode: Int? = null
        ) {
            val intent = Intent(ctx, PopupDialog::class.java)
            val dialogStr = serializeDialogInfo(vo)
            intent.putExtra("dialog_data", dialogStr)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (novelId != null) {
                intent.putExtra("novelId", novelId)
                intent.putExtra("chapterId", 0)
            }
            if (requestCode != null) {
                intent.putExtra("requestCode", requestCode)
                ctx.startActivityForResult(intent, requestCode)
            } else {
                ctx.startActivity(intent)
            }
        }

        fun startFromSource(
            ctx: Activity,
            vo: DialogInfoVo,
            from: String,
            requestCode: Int? = null
        ) {
            val intent = Intent(ctx, PopupDialog::class.java)
            val dialogStr = serializeDialogInfo(vo)
            intent.putExtra("dialog_data", dialogStr)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("from", from)
            // Marks an in-app popup as showing before the launch; closeDialog and
            // jsClosePayWebActivity later call InAppDialogManager.reset().
            InAppDialogManager.setPopShowing(true)
            if (requestCode != null) {
                intent.putExtra("requestCode", requestCode)
                ctx.startActivityForResult(intent, requestCode)
            } else {
                ctx.startActivity(intent)
            }
        }

        fun startWithEntrance(
            ctx: Activity,
            vo: DialogInfoVo,
            entrance: Int,
            novelId: Long?,
            chapterId: Long?,
            autobuy: Boolean,
            requestCode: Int? = null
        ) {
            val intent = Intent(ctx, PopupDialog::class.java)
            val dialogStr = serializeDialogInfo(vo)
            intent.putExtra("dialog_data", dialogStr)
            intent.putExtra("entrance", entrance)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (novelId != null) {
                intent.putExtra("novelId", novelId)
                // chapterId is only written when novelId is non-null. If chapterId itself is null,
                // the extra still exists, and Bundle.getLong then hands initFromIntent its default
                // of 0.
                intent.putExtra("chapterId", chapterId)
            }
            intent.putExtra("autobuy", autobuy)
            if (requestCode != null) {
                intent.putExtra("requestCode", requestCode)
                ctx.startActivityForResult(intent, requestCode)
            } else {
                ctx.startActivity(intent)
            }
        }

        /**
         * Builds a fresh Moshi adapter on every call. Malformed JSON is logged and becomes null,
         * which openPay and openPayWithPayment treat as a parameter error.
         */
        fun parseCoinPrice(strJson: String): CoinPriceVo? {
            val jsonAdapter = Moshi.Builder().build().adapter(CoinPriceVo::class.java)
            return try {
                jsonAdapter.fromJson(strJson)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * A null result makes onCreate finish at once, unless a "pay_data" extra supplies the
         * dialog instead.
         */
        fun parseDialogInfo(strJson: String): DialogInfoVo? {
            val jsonAdapter = Moshi.Builder().build().adapter(DialogInfoVo::class.java)
            return try {
                jsonAdapter.fromJson(strJson)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Inverse of parseDialogInfo, used by all three launchers. It has no try/catch, so any
         * serialization exception reaches the caller.
         */
        fun serializeDialogInfo(vo: DialogInfoVo): String {
            return Moshi.Builder().build().adapter(DialogInfoVo::class.java).toJson(vo)
        }

        /**
         * Reads the "pay_data" extra in onCreate; none of the launchers above set that extra.
         */
        fun parseChapterPayInfo(strJson: String): ChapterPayInfoVo? {
            val jsonAdapter = Moshi.Builder().build().adapter(ChapterPayInfoVo::class.java)
            return try {
                jsonAdapter.fromJson(strJson)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Only openPayWithPayment uses this; a null result aborts that purchase with a toast.
         */
        fun parsePaymentMethod(strJson: String): PaymentMethodVo? {
            val jsonAdapter = Moshi.Builder().build().adapter(PaymentMethodVo::class.java)
            return try {
                jsonAdapter.fromJson(strJson)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override val viewModel: PopupDialogViewModel by lazy {
        obtainViewModel(PopupDialogViewModel::class.java)
    }

    private lateinit var binding: ActivityWebPopupdialogBinding
    /**
     * Comes from "dialog_data", or is replaced by chapterPayInfo.priceSelectDialogInfo in
     * onCreate. After onCreate's null check, the rest of the class dereferences it with !!.
     */
    protected var dialogInfo: DialogInfoVo? = null
        private set
    private var novelId: Long? = null
    private var chapterId: Long? = null
    protected var chapterPayInfo: ChapterPayInfoVo? = null
        private set
    /**
     * Stays true unless an "autobuy" extra is present. It is copied into the ChapterPayInfoQuery
     * built by the purchase bridge methods.
     */
    private var autoBuy = true
    /**
     * Defaults to 0 when no "entrance" extra is sent, and is passed unchanged to fetchCoinOrder.
     */
    private var entrance = 0
    private var novel: NovelVo? = null
    private var requestCode: Int? = null
    private var from: String? = null
    /**
     * Raised just before the alert-based closable check so that onJsAlert can tell that alert
     * apart from ordinary page alerts. It is cleared by the first alert that arrives afterwards.
     */
    private var closableCheckPending = false
    /**
     * The fully built URL the popup first loaded, including the ver, coin and novelId parameters.
     * isOnStartOrigin compares it against currentPageUrl.
     */
    private var startPageUrl: String? = null
    /**
     * Written in onPageStarted on the UI thread and read by bridge methods, which WebView invokes
     * on its own background thread.
     */
    @Volatile
    private var currentPageUrl: String? = null

    /**
     * Fallback for releases without evaluateJavascript. The page's answer is sent back through
     * alert(), and onJsAlert catches it because closableCheckPending is set first.
     */
    private fun loadClosableCheck() {
        closableCheckPending = true
        binding.webview.loadPageUrl("javascript:alert(isDialogClosable())")
    }

    /**
     * Observed from viewModel.novelVo. It keeps the novel so that the close tracking in
     * requestClose can attach it, and it logs a popWindowClick event for it; tracking exceptions
     * are only printed.
     */
    private fun onNovelLoaded(vo: NovelVo?) {
        if (vo != null) {
            novel = vo
            try {
                EventTracker.getInstance().trackBookEvent("popWindowClick", novel)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Must run after binding is inflated and dialogInfo is set, since it uses both without null
     * checks. The intent parameter is non-null, so the ?. guards on it always take the non-null
     * branch.
     */
    private fun initFromIntent(intent: Intent) {
        entrance = intent?.getIntExtra("entrance", 0) ?: 0
        if (intent?.hasExtra("novelId") == true) {
            novelId = intent.getLongExtra(
                "novelId",
                0
            )
        }
        if (intent?.hasExtra("chapterId") == true) {
            chapterId = intent.getLongExtra("chapterId", 0)
        }
        if (intent?.hasExtra("autobuy") == true) {
            autoBuy = intent.getBooleanExtra("autobuy", true)
        }
        //设置高度
        val layoutParams = binding.webview.layoutParams as LinearLayout.LayoutParams
        // A non-zero showStyle gives the edge-to-edge bottom style: no side margins, background
        // image shown, close icon hidden. Zero keeps the margins and shows the close icon. This
        // visibility choice also decides the height cap below and in applyWebHeight.
        if (dialogInfo!!.showStyle != 0) {
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
            binding.ivClose.visibility = View.GONE
            binding.ivBackground.visibility = View.VISIBLE
        } else {
            binding.ivClose.visibility = View.VISIBLE
            binding.ivBackground.visibility = View.GONE
        }
        // contentHeight must be non-null because of the !!. Only positive values replace the
        // layout's own height.
        if (dialogInfo!!.contentHeight!! > 0) {
            // Reserves 120dp when the background image is shown and 90dp otherwise. For example,
            // if the screen is 2000 px and dp2px(90f) gives 270 px, the cap is 1730. A
            // contentHeight of 2500 is then cut to 1730, while 900 is kept as it is.
            val remainRange = if (binding.ivBackground.visibility != View.VISIBLE) {
                90f
            } else {
                120f
            }
            val webViewHeight =
                Math.min(
                    dialogInfo!!.contentHeight!!,
                    DisplayUtils.getScreenHeightPixels(this) - DisplayUtils.dp2px(remainRange)
                )
            layoutParams.height = webViewHeight
        }
        binding.webview.setLayoutParams(layoutParams)
        binding.llContainer.requestLayout()
        val webSettings = binding.webview.getSettings()
        // JavaScript must be on for the AndroidWebView bridge and for the isDialogClosable() calls
        // in requestClose.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.setSupportZoom(false)
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.builtInZoomControls = false
        webSettings.allowFileAccess = true
        // The page reaches JsBridge methods as AndroidWebView.methodName(...).
        binding.webview.addJavascriptInterface(JsBridge(), "AndroidWebView")
        binding.webview.setWebViewClient(object : android.webkit.WebViewClient() {
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldInterceptRequest(
                view: WebView,
                request: android.webkit.WebResourceRequest?
            ): android.webkit.WebResourceResponse? {
                // Looks up a locally stored file path under the key "v2_" plus the full request
                // URL. A path ending in .js, .css, .png, .jpg or .json is served from disk with
                // the matching MIME type. An empty path, any other extension, or an exception such
                // as a missing file falls through to the normal network load.
                val url = request?.url.toString()
                try {
                    val localPath = SPUtils.getString(this@PopupDialog, "v2_$url")
                    if (localPath.isNotEmpty() && localPath.endsWith(".js")) {
                        val inputStream = FileInputStream(File(localPath))
                        return android.webkit.WebResourceResponse(
                            "text/javascript",
                            "utf-8",
                            inputStream
                        )
                    } else if (localPath.isNotEmpty() && localPath.endsWith(".css")) {
                        val inputStream = FileInputStream(File(localPath))
                        return android.webkit.WebResourceResponse("text/css", "utf-8", inputStream)
                    } else if (localPath.isNotEmpty() && localPath.endsWith(".png")) {
                        val inputStream = FileInputStream(File(localPath))
                        return android.webkit.WebResourceResponse("image/png", "utf-8", inputStream)
                    } else if (localPath.isNotEmpty() && localPath.endsWith(".jpg")) {
                        val inputStream = FileInputStream(File(localPath))
                        return android.webkit.WebResourceResponse("image/jpg", "utf-8", inputStream)
                    } else if (localPath.isNotEmpty() && localPath.endsWith(".json")) {
                        val inputStream = FileInputStream(File(localPath))
                        return android.webkit.WebResourceResponse(
                            "application/json",
                            "utf-8",
                            inputStream
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return super.shouldInterceptRequest(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Records each page the WebView starts loading, so isOnStartOrigin sees
                // navigations made after the first load.
                currentPageUrl = url
                super.onPageStarted(view, url, favicon)
            }

            // A URL with any scheme other than http or https is handed to the system as
            // ACTION_VIEW, and the dialog closes with promotion=false. http and https URLs are
            // loaded in this same WebView. Returning true in both cases stops the WebView from
            // also handling the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView?, s: String?): Boolean {
                if (Uri.parse(s).scheme != "http" && Uri.parse(s).scheme != "https") {
                    val url = Uri.parse(s)
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    intent.putExtra("key_from", "value_promotion")
                    CommonUtil.startActivitySafety(this@PopupDialog, intent, "====promotion wrong data$s")
                    closeDialog(promotion = false)
                } else if (view != null) {
                    view.loadUrl(s.toString())
                    SensorsDataAutoTrackHelper.loadUrl2(view, s.toString())
                }
                return true
            }
        })
        binding.webview.setWebChromeClient(object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // An alert is consumed only while a closable check is pending. confirm() is called
                // so the page's alert() returns. A message containing "false" keeps the dialog
                // open; any other text closes it with promotion=true. All other alerts get the
                // default handling.
                if (closableCheckPending) {
                    closableCheckPending = false
                    result?.confirm()
                    if (message?.contains("false") == true) {
                        //禁止关闭
                    } else {
                        closeDialog(promotion = true)
                    }
                    return true
                }
                return super.onJsAlert(view, url, message, result)
            }
        })
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Returning true consumes the long click, so text-selection and context menus only appear
        // on editable fields.
        binding.webview.setOnLongClickListener { v ->
            shouldBlockLongClick(v)
        }
        // Without a contentUri, the dialog closes before anything loads, and notifyDialogShown is
        // never called.
        val url = dialogInfo!!.contentUri ?: run {
            closeDialog(promotion = false)
            return
        }
        var webUrl = UrlUtil.appUrlParam(url, "ver", SystemUtils.getVersionCode().toString())
        if (chapterPayInfo != null) {
            // The coin gap is the discounted price minus the user's coin balance, and 0 if the
            // user, balance or price is null. For example, price 120 and balance 50 give coin=70,
            // while price 30 and balance 50 give coin=-20.
            var coinGap: Int = if (Constant.getUser() != null && Constant.getUser().coin != null && chapterPayInfo!!.discountPrice != null && Constant.getUser().coin != null) chapterPayInfo!!.discountPrice!! - Constant.getUser().coin!! else 0
            // Appended by hand with ? or & depending on whether the URL already has a query
            // string.
            webUrl += if (!webUrl.contains('?')) {
                "?coin=$coinGap"
            } else {
                "&coin=$coinGap"
            }
        }
        // novelId is appended only when it is positive, so a default 0 from the intent adds
        // nothing.
        if (novelId != null && novelId!! > 0) {
            webUrl = UrlUtil.appUrlParam(webUrl, "novelId", novelId.toString())
        }
        // Stored before the load so that later origin checks compare against the exact URL that
        // was requested.
        startPageUrl = webUrl
        binding.webview.loadPageUrl(webUrl)
        viewModel.notifyDialogShown(dialogInfo!!.id, novelId)
    }

    /**
     * Delegates the comparison of the first-loaded URL and the current URL to
     * UrlUtil.isOnStartHost. When this is false, getToken and getDeviceToken return an empty
     * string, and jsOpenActivity returns false.
     */
    private fun isOnStartOrigin() = UrlUtil.isOnStartHost(startPageUrl, currentPageUrl)

    // Consumes long clicks except on editable text fields
    private fun shouldBlockLongClick(v: View): Boolean {
        // A null hit result is treated like a non-editable target, so the long click is consumed.
        val hit = binding.webview.getHitTestResult()
        return hit == null || hit.getType() != WebView.HitTestResult.EDIT_TEXT_TYPE
    }

    /**
     * The promotion flag is forwarded to notifyDialogClosed. The closable-check paths and
     * closeDialogWithCancelState pass true; the bridge's action paths, URL handoff and
     * missing-content case pass false.
     */
    fun closeDialog(promotion: Boolean) {
        finish()
        if (requestCode != null) {
            setResult(RESULT_CANCELED)
        }
        // The close is reported only when a dialog id exists; chapterId may be null here.
        if (dialogInfo != null && dialogInfo!!.id != null) {
            viewModel.notifyDialogClosed(dialogInfo!!.id!!.toLong(), promotion, chapterId)
        }
        // 重置 IaDialog 状态
        InAppDialogManager.reset()
    }

    /**
     * Asks the page whether it may close. On KitKat and later, the answer arrives in the
     * ValueCallback. Older releases post loadClosableCheck to the UI thread, and that path closes
     * without recording the DialogVo close event below.
     */
    fun requestClose() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webview.evaluateScript(
                "javascript:isDialogClosable()",
                object : ValueCallback<String> {
                    override fun onReceiveValue(s: String?) {
                        // evaluateJavascript delivers a JSON-encoded value. "false" keeps the
                        // dialog open, but "null" (for example, when the page defines no
                        // isDialogClosable) or any other value closes it.
                        if (s?.contains("false") == true) {
                            //禁止关闭
                        } else {
                            closeDialog(promotion = true)
                            try {
                                // Stores a native close event for analytics, with the page it came
                                // from taken from the "from" extra, then logs popWindowClick for
                                // the novel, if one was loaded.
                                val dialogVo = DialogVo()
                                dialogVo.pop_window_type = "native"
                                dialogVo.pop_window_ID = dialogInfo?.id.toString()
                                dialogVo.pop_window_content = dialogInfo?.linkUri
                                dialogVo.operation_type = "close"
                                dialogVo.button_name = "close"
                                dialogVo.pop_window_current_page = from
                                Constant.setDialogVo(dialogVo)
                                EventTracker.getInstance().trackBookEvent("popWindowClick", novel)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                })
        } else {
            binding.webview.post {
                loadClosableCheck()
            }
        }
    }

    /**
     * Back presses do not finish directly; they go through the same page check as the close
     * buttons.
     */
    override fun onBackPressed() {
        requestClose()
    }

    /**
     * The order matters: extras are parsed and the early exit is taken before any view exists; the
     * window is shaped before setContentView; and initFromIntent runs only after binding is
     * assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("dialog_data")) {
            val dialogString = intent.getStringExtra("dialog_data")
            // A missing or unparseable value leaves dialogInfo null.
            dialogInfo = parseDialogInfo(dialogString.toString())
        }
        if (intent.hasExtra("pay_data")) {
            val paydata = intent.getStringExtra("pay_data")
            chapterPayInfo = parseChapterPayInfo(paydata.toString())
        }

        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from")
        }

        if (intent?.hasExtra("requestCode") == true) {
            // -1 is only a fallback; any request code present makes requestCode non-null, so the
            // cancel result is set.
            requestCode = intent.getIntExtra("requestCode", -1)
        }

        // With neither dialog nor pay data there is nothing to show, so the activity finishes
        // before inflating anything and returns a cancelled result if one was expected.
        if (dialogInfo == null && chapterPayInfo == null) {
            if (requestCode != null) {
                setResult(RESULT_CANCELED)
            }
            finish()
            return
        }
        //包含付费弹窗的,覆盖dialogInfo
        if (chapterPayInfo != null) {
            // Paid-chapter data takes priority: its price-selection dialog replaces whatever came
            // in "dialog_data".
            dialogInfo = chapterPayInfo!!.priceSelectDialogInfo
        }
        val windowParams: WindowManager.LayoutParams
        // This gravity choice mirrors the showStyle branch in initFromIntent, which sets the
        // margins and images to match.
        if (dialogInfo!!.showStyle != 0) {
            window.setGravity(Gravity.BOTTOM)
        } else {
            window.setGravity(Gravity.CENTER)
        }
        // Removing the decor padding and using wrap-content height with full width lets the
        // WebView's own height decide the window's size.
        window.decorView.setPadding(0, 0, 0, 0)
        windowParams = window.attributes
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window.setAttributes(windowParams)
        binding = ActivityWebPopupdialogBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        binding.popupDialog = this
        binding.viewModel = viewModel
        // Both the background image and the close icon go through requestClose, so the page can
        // veto the close.
        binding.ivBackground.setOnClickListener(closeListener)
        binding.ivClose.setOnClickListener(closeListener)
        observeViewModel()
        // Registered with AppManager here and removed again in onDestroy.
        AppManager.addActivity(this)
        initFromIntent(getIntent())
        viewModel.novelVo.observe(this, { vo ->
            onNovelLoaded(vo)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.removeActivity(this)
    }

    /**
     * Besides requesting a close, it reports the tapped view to the analytics auto-track helper.
     */
    private val closeListener: View.OnClickListener? = View.OnClickListener { v ->
        requestClose()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun observeViewModel() {
    }

    /**
     * The page calls these methods on a WebView background thread. setWebViewHeight therefore hops
     * to the UI thread before touching views, and the purchase paths use postValue for LiveData.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun closeDialogWithOkState() {
            closeDialog(false)
        }

        @JavascriptInterface
        fun closeDialogWithCancelState() {
            closeDialog(true)
        }

        @JavascriptInterface
        fun setWebViewHeight(value: Int) {
            runOnUiThread { applyWebHeight(value) }
        }

        private fun applyWebHeight(value: Int) {
            // Non-positive heights are ignored. Positive ones get the same 90dp/120dp screen cap
            // as initFromIntent, based on whether the background image is visible.
            if (value <= 0) {
                return
            }
            val remainRange = if (binding.ivBackground.visibility != View.VISIBLE) {
                90f
            } else {
                120f
            }
            val webViewHeight =
                Math.min(
                    value,
                    DisplayUtils.getScreenHeightPixels(this@PopupDialog) - DisplayUtils.dp2px(remainRange)
                )
            val layoutParams = binding.webview.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = webViewHeight
            binding.webview.setLayoutParams(layoutParams)
            binding.llContainer.requestLayout()
        }

        @JavascriptInterface
        fun openPay(strCoinPriceVo: String?) {
            val pd: PopupDialog = this@PopupDialog
            val coinPriceVo: CoinPriceVo? = if (strCoinPriceVo == null) null else parseCoinPrice(strCoinPriceVo!!)
            if (coinPriceVo == null) {
                Toaster.toast("param error!", false, false)
                pd.closeDialog(false)
                return
            }
            // When SPUtils reports a visitor, no order is placed. The visitor flag is cleared and
            // LoginUtils.reLogin is called instead.
            if (SPUtils.isVisitor(pd, true)) {
                SPUtils.putBoolean(MyApplication.instance, "isVisitor", false)
                LoginUtils.reLogin(MyApplication.instance, true, false)
                pd.closeDialog(false)
                return
            }
            var buyQuery: ChapterPayInfoQuery? = null
            // The query is built only when chapter, novel and pay info are all present, so the
            // order can also buy that chapter. The discounted price, count, type and autoBuy are
            // copied from this popup's state.
            if (pd.chapterId != null && pd.novelId != null && pd.chapterPayInfo != null) {
                buyQuery = ChapterPayInfoQuery()
                buyQuery.novelId = pd.novelId
                buyQuery.chapterId = pd.chapterId
                buyQuery.discountPrice = pd.chapterPayInfo!!.discountPrice
                buyQuery.count = pd.chapterPayInfo!!.count
                buyQuery.type = pd.chapterPayInfo!!.type
                buyQuery.autoBuy = pd.autoBuy
            }
            // postValue is used because this runs on the bridge thread; the flag is cleared again
            // in both callbacks.
            pd.viewModel.loadingStatus.postValue(true)
            pd.viewModel.fetchCoinOrder(coinPriceVo,
                pd.novelId,
                pd.entrance,
                buyQuery,
                object : BaseRepository.CommonCallback<OrderVo> {
                    override fun onLoaded(result: OrderVo) {
                        pd.viewModel.loadingStatus.postValue(false)
                        pd.startActivity(
                            PayListActivity.createIntent(
                                pd.binding.webview.getContext(),
                                result,
                                coinPriceVo.identify!!, 3,
                                pd.novelId,
                                pd.chapterId,
                                "coin"
                            )
                        )
                        pd.closeDialog(false)
                    }

                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        pd.viewModel.loadingStatus.postValue(false)
                        ExceptionHandler.handleException(e)
                        pd.closeDialog(false)
                    }
                })
        }

        @JavascriptInterface
        fun openPayWithPayment(strCoinPriceVo: String, strPaymentMethodVo: String) {
            val pd: PopupDialog = this@PopupDialog
            val coinPriceVo = parseCoinPrice(strCoinPriceVo)
            val payment = parsePaymentMethod(strPaymentMethodVo)
            if (coinPriceVo == null || payment == null) {
                Toaster.toast("param error!", false, false)
                pd.closeDialog(false)
                return
            }
            if (SPUtils.isVisitor(pd, true)) {
                SPUtils.putBoolean(MyApplication.instance, "isVisitor", false)
                LoginUtils.reLogin(MyApplication.instance, true, false)
                pd.closeDialog(false)
                return
            }
            var buyQuery: ChapterPayInfoQuery? = null
            if (pd.chapterId != null && pd.novelId != null && pd.chapterPayInfo != null) {
                buyQuery = ChapterPayInfoQuery()
                buyQuery.novelId = pd.novelId
                buyQuery.chapterId = pd.chapterId
                buyQuery.discountPrice = pd.chapterPayInfo!!.discountPrice
                buyQuery.count = pd.chapterPayInfo!!.count
                buyQuery.type = pd.chapterPayInfo!!.type
                buyQuery.autoBuy = pd.autoBuy
            }
            pd.viewModel.loadingStatus.postValue(true)
            pd.viewModel.fetchCoinOrder(coinPriceVo,
                pd.novelId,
                pd.entrance,
                buyQuery,
                object : BaseRepository.CommonCallback<OrderVo> {
                    override fun onLoaded(result: OrderVo) {
                        pd.viewModel.loadingStatus.postValue(false)
                        pd.startActivity(
                            PayActivity.createIntent(pd.binding.webview.getContext(),
                                result,
                                payment,
                                coinPriceVo.identify.toString(), pd.novelId, pd.chapterId, "coin"
                            )
                        )
                        pd.closeDialog(false)
                    }

                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        pd.viewModel.loadingStatus.postValue(false)
                        ExceptionHandler.handleException(e)
                        pd.closeDialog(false)
                    }
                })
        }

        @JavascriptInterface
        fun openUri(uri: String?) {
            val pd: PopupDialog = this@PopupDialog
            if (uri == null) {
                pd.closeDialog(false)
                return
            }

            if (uri.startsWith("novelme://studio.example/novelDetail") || uri.startsWith("novelme://reader.example/novelDetail")) {
                val map = UrlUtil.parse(uri)
                val novelIdStr = map["novelId"]
                if (novelIdStr != null) {
                    pd.viewModel.loadNovelByIdQuiet(novelIdStr.toLong())
                }
            } else if (uri.startsWith("novelme://studio.example/readChapter") || uri.startsWith("novelme://reader.example/readChapter")) {
                val map = UrlUtil.parse(uri)
                val chapterIdStr = map["chapterId"]
                if (chapterIdStr != null) {
                    pd.viewModel.loadNovelByChapterQuiet(chapterIdStr.toLong())
                }
            } else if (uri.startsWith("novelme://studio.example/browser") || uri.startsWith("novelme://reader.example/browser")) {
                // Fills exposure fields for a browser link opened from this pop-up. Both ids use
                // the dialog id as text, which is "null" when dialogInfo is missing.
                val info = ActiveInfoVo()
                info.active_type = ""
                info.active_name = ""
                info.active_ID = dialogInfo?.id.toString()
                info.tab_bar1 = ""
                info.tab_bar2 = ""
                info.exposure_way = "pop-up"
                info.pop_window_ID = dialogInfo?.id.toString()
                info.pop_window_name = "pop-up"
                info.exposure_position = pd.from
                Constant.setActiveInfoVo(info)
                EventTracker.getInstance().trackActiveInfo("activeExposure")
            }

            val ret = UriUtil.openUri(pd, uri, "value_windows")
            // The recharge link is handled here only when UriUtil.openUri reports it did not open
            // the uri. Visitors are sent to the login dialog, and everyone else to TopUpActivity.
            if (!ret) {
                // 充值
                if (uri.startsWith("novelme://studio.example/recharge") || uri.startsWith("novelme://reader.example/recharge")) {
                    if (SPUtils.isVisitor(pd, true)) {
                        val intent = Intent(MyApplication.instance,
                            LoginDialogActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        pd.startActivity(intent)
                    } else {
                        val intent = Intent(TopUpActivity.createIntent(pd,
                            2,
                            pd.novelId))
                        pd.startActivity(intent)
                    }
                }
            }
            pd.closeDialog(false)
        }

        @JavascriptInterface
        fun sendEvent(event: String?, params: String?) {
            if (TextUtils.isEmpty(params)) {
                return
            }
            val map = WebViewActivity.parseParams(params!!) ?: return
            val data: MutableMap<String, Any> = HashMap()
            for (key in map.keys) {
                when (key) {
                    "label1" -> {
                        val label1 = map[key]
                    }
                    "label2" -> {
                        val label2 = map[key]
                    }
                    "label" -> {
                        val label = map[key]
                    }
                    else -> {
                        if (map[key] != null) {
                            data[key] = map[key]!!
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        fun getToken(): String? {
            return if (isOnStartOrigin()) TokenManager.getToken(MyApplication.instance) else ""
        }

        @JavascriptInterface
        fun getDeviceToken(): String {
            // Device info is released under the same start-host check as the token.
            return if (isOnStartOrigin()) SystemUtils.getDeviceInfo() else ""
        }

        @JavascriptInterface
        fun getVersionCode(): String {
            return SystemUtils.getVersionCode().toString()
        }

        @JavascriptInterface
        fun getPackageName(): String {
            // Returns a fixed literal rather than reading the context's package name.
            return "com.lovenovel.read"
        }

        @JavascriptInterface
        fun jsOpenActivity(json: String?): Boolean {
            if (!isOnStartOrigin()) {
                return false
            }
            var jsonObject: JSONObject? = null
            try {
                jsonObject = JSONObject(json)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
            jsonObject?.let {
                val pkgName = jsonObject.optString("pkgName", "")
                val activityClsName = jsonObject.optString("activityClsName", "")
                if (TextUtils.isEmpty(pkgName) || TextUtils.isEmpty(activityClsName)) {
                    return false
                }
                val cn = ComponentName(pkgName, activityClsName)
                val i = Intent()
                val action: String = jsonObject.optString("action", "android.intent.action.MAIN")
                val param = jsonObject.optJSONObject("param")
                i.component = cn
                i.action = action
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                param?.let {
                    i.putExtra("param", param.toString())
                }
                try {
                    startActivity(i)
                    return true
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    return false
                }
            }
            return false
        }

        @JavascriptInterface
        fun jsToast(text: String?) {
            text?.let {
                Toaster.toast0(it, true, false)
            }
        }

        @JavascriptInterface
        fun jsIsNightMode(): Boolean {
            // Night mode means the reader's background setting has the same index as
            // ReadTheme.NIGHT.
            return ReadingSettings.getInstance().background.index == ReadTheme.NIGHT.getIndex()
        }

        @JavascriptInterface
        fun jsClosePayWebActivity(isRefresh: Boolean) {
            finish()
            InAppDialogManager.reset()
            if (isRefresh) {
                CommonUtil.updateInitInfo()
            }
        }
    }
}
