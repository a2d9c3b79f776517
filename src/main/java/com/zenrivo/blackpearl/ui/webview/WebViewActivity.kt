/*
 * Hosts an H5 page in a WebView: the URL comes from the "url" extra, gets a version query when it
 * has none, and is loaded with locally cached assets served where a stored path exists. Non-http
 * links are routed to the reader screen, to UriUtil or to an external app. Pages call the activity
 * through JsBridge, registered as AndroidWebView, to start payment, login, sharing or other
 * activities, and token reads are gated on the page still being on the start host. A file-chooser
 * request is parked in filePathCallback until the gallery, camera or permission flow answers it
 * with a URI or with null. Share requests from JS reach the main thread through HostHandler.
 */
package com.zenrivo.blackpearl.ui.webview

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.facebook.share.model.ShareLinkContent
import com.zenrivo.baselib.net.TokenManager
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.data.RxCoinCountDownEvent
import com.zenrivo.blackpearl.databinding.ActivityWebViewBinding
import com.zenrivo.blackpearl.reader.settings.ReadTheme
import com.zenrivo.blackpearl.reader.settings.ReadingSettings
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.dialog.ShareDialog
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.pay.PayActivity
import com.zenrivo.blackpearl.ui.pay.PayListActivity
import com.zenrivo.blackpearl.ui.popupdialog.PopupDialog
import com.zenrivo.blackpearl.ui.popupdialog.PopupDialogViewModel
import com.zenrivo.blackpearl.ui.topup.activity.TopUpActivity
import com.zenrivo.blackpearl.ui.xread.XReadActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.CustomToast
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.LoginUtils
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.SystemUtils
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.UriUtil
import com.zenrivo.blackpearl.util.dialog.CustomDialog
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.novel.server.api.vo.OrderVo
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.util.UrlUtil

import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.HashMap

import org.json.JSONObject
import io.reactivex.disposables.Disposable

/**
 * 加载 H5 页面的 WebView 页面，并向页面提供 AndroidWebView JS 接口
 */
open class WebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityWebViewBinding
    private var pageUrl: String? = null
    /**
     * One-element array handed to filePathCallback. onActivityResult fills it from the camera path
     * or from the picked image's data string just before it is passed on.
     */
    private lateinit var zoomUri: Array<Uri>
    /**
     * Reused for every text share: setShareText fills action, type and text, then startShareIntent
     * sets the target package, so the text must be set before a share is started.
     */
    private val shareIntent = Intent()
    private val linepackage = "jp.naver.line.android"
    private val whatsappPackage = "com.whatsapp"
    private val instagramPackage = "com.instagram.android"
    private val loginRequestCode = 100
    private val cameraRequestCode = 1000
    private val pickImageRequestCode = 2000
    /**
     * Holds "file:" plus the absolute path of the last photo file. On a camera result it is parsed
     * back into the Uri given to the page, so the page gets a file: URI rather than the
     * FileProvider URI handed to the camera.
     */
    private var mCameraPhotoPath: String? = ""
    /**
     * URI given to the camera app as EXTRA_OUTPUT, so the photo is written to the cache file named
     * in launchCamera.
     */
    private var cameraPhotoUri: Uri? = null
    private var mCustomDialog: CustomDialog? = null
    /**
     * Pending answer for the page's file input. It is set in onShowFileChooser and cleared after
     * exactly one onReceiveValue in onActivityResult or clearFilePathCallback.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var busSubscription: Disposable? = null
    /**
     * Written by onPageStarted on the main thread and read by JsBridge methods, which the WebView
     * calls on another thread, so writes must be visible across threads.
     */
    @Volatile
    private var currentPageUrl: String? = null
    private val shareMessageWhat = 1
    /**
     * Moves share requests from JsBridge calls onto the main looper.
     */
    private val handler = HostHandler(this)
    /**
     * The view model is created on first use, so reading viewModel before the activity is set up
     * is not required by anything here.
     */
    private val popupViewModelLazy = lazy {
        this@WebViewActivity.obtainViewModel(PopupDialogViewModel::class.java)
    }

    override val viewModel: PopupDialogViewModel get() = popupViewModelLazy.value

    /**
     * Keeps only a weak reference to the activity. A share message still queued after the activity
     * is collected is dropped instead of keeping the activity alive.
     */
    class HostHandler(host: WebViewActivity) : Handler(Looper.getMainLooper()) {

        private val activityRef = WeakReference<WebViewActivity>(host)

        /**
         * Runs in the activity's scope through apply, so shareMessageWhat and showShareCard
         * resolve against the live host. The bundle keys match those written by showShareDialog.
         */
        override fun handleMessage(msg: Message) {
            activityRef.get()?.apply {
                when (msg.what) {
                    shareMessageWhat -> {
                        val data = msg.data
                        showShareCard(data.getString("title"), data.getString("url"))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Builds the intent onCreate reads: the URL travels under the "url" extra consumed by
         * getPageUrlExtra.
         */
        fun createIntent(ctx: Context, payUrl: String): Intent {
            val intent = Intent(ctx, WebViewActivity::class.java)
            intent.putExtra("url", payUrl)
            return intent
        }

        fun parseParams(param: String?): HashMap<String, String>? {
            return param?.let { _ ->
                val paramsStr = param.replace("{", "").replace("}", "").replace("\"", "").split(",")

                val paramsMap = HashMap<String, String>()
                try {
                    for (pair in paramsStr) {
                        val keyValue = pair.split(":")
                        paramsMap[keyValue[0]] = keyValue[1]
                    }
                } catch (e: Exception) {
                    DebugLogger.d("====convertStringToMap failed")
                    return null
                }
                return paramsMap
            }
        }
    }

    /**
     * Answering null tells the WebView the chooser was dismissed. Nulling the field afterwards
     * keeps a later path from answering the same request twice.
     */
    private fun clearFilePathCallback() {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    /**
     * Compares the URL the activity started with against the URL last reported by onPageStarted
     * through UrlUtil.isOnStartHost. JsBridge uses it to decide whether the token, device info or
     * activity launch is released.
     */
    private fun isOnStartOrigin() = UrlUtil.isOnStartHost(pageUrl, currentPageUrl)

    private fun getImageCacheDir() = MyApplication.instance.externalCacheDir ?: MyApplication.instance.cacheDir

    /**
     * Consumes only the BACK key-down, and only while the WebView has history. Otherwise it
     * returns false and the activity's default back handling closes the screen. onCreate installs
     * it only for pages other than the policy pages.
     */
    private fun setupBackKeyListener() {
        binding.webview.setOnKeyListener { _, keyCode, event ->
            if ((event.action == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_BACK) {
                return@setOnKeyListener binding.webview.run {
                    if (canGoBack()) {
                        goBack()
                        true
                    } else false
                }
            }
            false
        }
    }

    /**
     * Click handler for the chooser dialog: tv_female opens the gallery, tv_male goes through the
     * camera permission check, and tv_cancel answers the pending callback with null. Each branch
     * dismisses the dialog first.
     */
    private fun onChooserClick(view: View) {
        when (view.id) {
            R.id.tv_female -> {
                mCustomDialog?.dismiss()
                openGallery()
            }
            R.id.tv_male -> {
                mCustomDialog?.dismiss()
                checkCameraPermissionAndLaunch()
            }
            R.id.tv_cancel -> {
                mCustomDialog?.dismiss()
                clearFilePathCallback()
            }
        }
    }

    /**
     * Scans the full installed-package list with a case-insensitive comparison, once for every
     * share attempt.
     */
    private fun isPackageInstalled(packageName: String): Boolean {
        val packageManager = packageManager
        return packageManager.getInstalledPackages(0).any { it.packageName.equals(packageName, true) }
    }

    private fun setShareText(subject: String?, text: String?) {
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        if (TextUtils.isEmpty(subject)) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        } else {
            shareIntent.putExtra(Intent.EXTRA_TEXT, subject + "\n" + text)
        }
    }

    /**
     * Fed by the RxBus string subscription set up in onCreate: the message "close_pay_page" closes
     * this screen and any other string is ignored.
     */
    private fun onPayPageMessage(message: String) {
        if (message == "close_pay_page") {
            finish()
        }
    }

    /**
     * Names the photo after the current millisecond time inside the external cache, or the
     * internal cache if there is none. From API 24 the camera gets a FileProvider URI whose
     * authority is the package name, plus read permission; older versions get a plain file URI.
     */
    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoFile = File(getImageCacheDir(), "${System.currentTimeMillis()}.jpg")
        cameraPhotoUri = if (Build.VERSION.SDK_INT > 23) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(
                MyApplication.instance,
                MyApplication.instance.packageName.toString(),
                photoFile
            )
        } else {
            Uri.fromFile(photoFile)
        }
        mCameraPhotoPath = "file:" + photoFile.absolutePath
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri)
        startActivityForResult(intent, cameraRequestCode)
    }

    /**
     * Pins the shared intent to one package so only that app can take it. If the app has no
     * matching activity, a share-failed toast is shown instead of crashing.
     */
    private fun startShareIntent(packageName: String) {
        shareIntent.setPackage(packageName)
        try {
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(shareIntent)
        } catch (ex: ActivityNotFoundException) {
            DebugLogger.d("ActivityNotFoundException")
            Toaster.toast(CommonUtil.getString(R.string.share_failed))
        }
    }

    /**
     * From API 23 the camera needs a runtime grant. Without it, the request is made with code
     * 1003, and onRequestPermissionsResult either launches the camera or releases the pending
     * callback.
     */
    private fun checkCameraPermissionAndLaunch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val hasCameraPermission = ContextCompat.checkSelfPermission(
                MyApplication.instance,
                Manifest.permission.CAMERA
            )
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 1003)
                return
            }
        }
        launchCamera()
    }

    /**
     * The result comes back in onActivityResult under pickImageRequestCode, where the picked
     * content URI is passed to the page.
     */
    fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, pickImageRequestCode)
    }

    /**
     * Open so subclasses can supply their own start URL. A missing extra yields the text "null"
     * through toString rather than a null value.
     */
    open fun getPageUrlExtra(): String = intent.getStringExtra("url").toString()

    /**
     * Touching outside does not dismiss the dialog, so the user has to press one of its buttons,
     * and each button settles the pending file callback. The window is centred with a transparent
     * background.
     */
    fun showChooserDialog() {
        mCustomDialog = CustomDialog(this, "type") { onChooserClick(it) }.apply {
            setCanceledOnTouchOutside(false)
            show()
            window!!.setGravity(Gravity.CENTER)
            val lp = this.window!!.attributes
            this.window?.setBackgroundDrawable(ColorDrawable(0))
            this.window?.setAttributes(lp)
        }
    }

    /**
     * Privacy-policy, terms and refund pages close straight away. Other pages step back through
     * WebView history and close only when there is none.
     */
    fun goBack(view: View) {
        pageUrl.toString().apply {
            if (contains("NovelMePrivacyPolicy.html") || pageUrl.toString().contains("NovelMeTermsOfUse.html") || pageUrl.toString()
                    .contains("refundPolicy.html")
            ) {
                this@WebViewActivity.finish()
            } else {
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * After login (loginRequestCode) the start URL is reloaded. A successful camera or gallery
     * result answers the pending callback and returns early. Every other outcome, including
     * cancellation and the login result, falls through to clearFilePathCallback, which does
     * nothing when no request is pending.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 成功登录之后进入H5页面
        if (requestCode == loginRequestCode) {
            pageUrl.toString().let {
                binding.webview.apply {
                    loadUrl(it)
                    SensorsDataAutoTrackHelper.loadUrl2(this, it)
                }
            }
        }
        if (requestCode == cameraRequestCode) {
            if (resultCode == RESULT_OK) {
                mCameraPhotoPath?.let {
                    zoomUri = arrayOf(Uri.parse(it))
                }
                filePathCallback?.apply {
                    onReceiveValue(zoomUri)
                    filePathCallback = null
                    return
                }
            }
        } else if (requestCode == pickImageRequestCode) {
            if (resultCode == RESULT_OK && data != null) {
                data.dataString?.let {
                    zoomUri = arrayOf(Uri.parse(it))
                }
                filePathCallback?.apply {
                    onReceiveValue(zoomUri)
                    filePathCallback = null
                    return
                }
            }
        }
        clearFilePathCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        pageUrl = getPageUrlExtra()
        if (pageUrl == null) {
            finish()
            return
        }
        if (pageUrl?.contains('?') == false) {
            // 链接不带参数时追加版本号
            pageUrl += "?ver=${SystemUtils.getVersionCode()}"
        }
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // Disposed in onDestroy, so finished instances stop reacting to "close_pay_page".
        busSubscription = RxBus.getDefault().toObservable(String::class.java).subscribe { message ->
            onPayPageMessage(message)
        }

        with(binding.webview.settings) {
            // 设置与JS交互的权限
            javaScriptEnabled = true
            domStorageEnabled = true
            setSupportZoom(true)
            builtInZoomControls = false
            allowFileAccess = true
            useWideViewPort = true
            // 设置html自适应
            loadWithOverviewMode = true
            mediaPlaybackRequiresUserGesture = false
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            textZoom = 100
        }

        // Exposes JsBridge to page scripts as window.AndroidWebView. JavaScript must be enabled
        // above for these calls to work.
        binding.webview.addJavascriptInterface(JsBridge(), "AndroidWebView")
        binding.webview.webViewClient = object : WebViewClient() {

            // Looks up a stored local file path under the key "v2_" plus the request URL. The
            // first extension substring found in that path (.js, .css, .png, .jpg, .json, checked
            // in that order) picks the MIME type. A path that is missing or unreadable throws
            // inside the try, and the request falls back to the network.
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldInterceptRequest(
                view: WebView?, request: WebResourceRequest?,
            ): WebResourceResponse? {
                val url = request?.url.toString()
                try {
                    // 本地缓存的资源文件路径
                    val file = SPUtils.getString(this@WebViewActivity, "v2_$url")
                    when {
                        file.isNotEmpty() && file.contains(".js") -> {
                            return WebResourceResponse(
                                "text/javascript", "utf-8",
                                FileInputStream(File(file))
                            )
                        }
                        file.isNotEmpty() && file.contains(".css") -> {
                            return WebResourceResponse(
                                "text/css", "utf-8",
                                FileInputStream(File(file))
                            )
                        }
                        file.isNotEmpty() && file.contains(".png") -> {
                            return WebResourceResponse(
                                "image/png", "utf-8",
                                FileInputStream(File(file))
                            )
                        }
                        file.isNotEmpty() && file.contains(".jpg") -> {
                            return WebResourceResponse(
                                "image/jpg", "utf-8",
                                FileInputStream(File(file))
                            )
                        }
                        file.isNotEmpty() && file.contains(".json") -> {
                            return WebResourceResponse(
                                "application/json", "utf-8",
                                FileInputStream(File(file))
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return super.shouldInterceptRequest(view, request)
            }

            // Records each navigation start so isOnStartOrigin sees the page currently being
            // loaded.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                currentPageUrl = url
                super.onPageStarted(view, url, favicon)
            }

            // Always returns true, so the WebView never navigates by itself. http(s) URLs are
            // reloaded explicitly through loadUrl plus the analytics hook. readChapter deep links
            // open XReadActivity with chapterId converted to Long, and a parse failure is
            // swallowed. Other schemes go to UriUtil first and fall back to an ACTION_VIEW intent
            // tagged key_from=value_promotion.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (Uri.parse(url).scheme != "http" && Uri.parse(url).scheme != "https") {
                    if (url!!.startsWith("novelme://zenrivo.com/readChapter") || url.startsWith("novelme://novelme.com/readChapter")) {
                        try {
                            val intent = Intent(this@WebViewActivity, XReadActivity::class.java)
                            intent.putExtra("chapterId", Uri.parse(url).getQueryParameter("chapterId")?.toLong())
                            startActivity(intent)
                        } catch (e: Exception) {
                        }
                    } else {
                        if (!UriUtil.openUri(this@WebViewActivity, url, "value_web")) {
                            CommonUtil.startActivitySafety(this@WebViewActivity, Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                                putExtra("key_from", "value_promotion")
                            }, "====promotion wrong data$url")
                        }
                    }
                } else {
                    view?.let {
                        val target = url.toString()
                        it.loadUrl(target)
                        SensorsDataAutoTrackHelper.loadUrl2(it, target)
                    }
                }
                return true
            }
        }
        binding.webview.webChromeClient = object : WebChromeClient() {
            // The bar tracks progress below 100 and is hidden once loading completes.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress < 100) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = newProgress
                } else {
                    binding.progressBar.visibility = View.GONE
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                binding.tvTitle.text = title
                super.onReceivedTitle(view, title)
            }

            // An earlier unanswered request is given null before it is replaced, so the WebView is
            // not left waiting on it. Returning true claims the request, and the chooser dialog
            // then settles the new callback.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                if (this@WebViewActivity.filePathCallback != null) {
                    this@WebViewActivity.filePathCallback?.onReceiveValue(null)
                }
                this@WebViewActivity.filePathCallback = filePathCallback
                showChooserDialog()

                return true
            }
        }
        // Lets an https page load http subresources where the WebView allows it in compatibility
        // mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        pageUrl.toString().let {
            binding.webview.apply {
                loadUrl(it)
                SensorsDataAutoTrackHelper.loadUrl2(this, it)
            }
        }
        // Paired with trackActiveInfo("exitActivePage") in onDestroy to time the page visit.
        EventTracker.getInstance().startActivePageTimer()
        // The policy pages get no back-key listener, so BACK closes them without walking WebView
        // history, in line with goBack(view).
        if (!pageUrl.toString().contains("NovelMePrivacyPolicy.html") && !pageUrl.toString().contains("NovelMeTermsOfUse.html") && !pageUrl.toString().contains("refundPolicy.html")) {
            setupBackKeyListener()
        }
    }

    /**
     * The RxBus subscription is dropped first. The WebView's child views are then removed before
     * destroy, and the binding is not used after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        busSubscription?.dispose()
        busSubscription = null
        // 在H5页面退出的时候调用
        EventTracker.getInstance().trackActiveInfo("exitActivePage")
        binding.webview.reload()
        binding.webview.removeAllViews()
        binding.webview.destroy()
    }

    /**
     * Only code 1003 (camera) is handled. An empty grant array, for example from an interrupted
     * request, counts as a refusal, which shows a toast and answers the page with null.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1003 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera()
                } else {
                    CustomToast.showToast(this, getString(R.string.refused_camera))
                    clearFilePathCallback()
                }
            }
        }
    }

    /**
     * Uses the Facebook SDK share dialog with the title as quote and the URL as link content. It
     * does not use shareIntent.
     */
    fun shareToFacebook(title: String?, url: String?) {
        val shareLinkContent = ShareLinkContent.Builder()
            .setQuote(title)
            .setContentUrl(Uri.parse(url))
            .build()
        com.facebook.share.widget.ShareDialog(this).show(shareLinkContent)
    }

    /**
     * Relies on inviteShare having filled shareIntent through setShareText before this call.
     */
    fun shareToInstagram() {
        if (!isPackageInstalled(instagramPackage)) {
            Toaster.toast(CommonUtil.getString(R.string.no_instagram))
            return
        }
        startShareIntent(instagramPackage)
    }

    /**
     * Same flow as the Instagram share, aimed at the LINE package.
     */
    fun shareToLine() {
        if (!isPackageInstalled(linepackage)) {
            Toaster.toast(CommonUtil.getString(R.string.no_line))
            return
        }
        startShareIntent(linepackage)
    }

    fun shareToWhatsApp(title: String?, url: String?) {
        if (!isPackageInstalled(whatsappPackage)) {
            Toaster.toast(CommonUtil.getString(R.string.no_whatsapp))
            return
        }
        try {
            val paramUri = Uri.parse("whatsapp://send?text=" + if (TextUtils.isEmpty(title)) {
                URLEncoder.encode(url)
            } else {
                URLEncoder.encode("$title\n$url")
            })
            startActivity(Intent(Intent.ACTION_VIEW, paramUri))
        } catch (e: ActivityNotFoundException) {
            DebugLogger.d("ActivityNotFoundException")
            Toaster.toast(CommonUtil.getString(R.string.share_failed))
        }
    }

    /**
     * A null url means no dialog is shown. The title may be null and is passed as is.
     */
    fun showShareCard(title: String?, url: String?) {
        url?.apply {
            ShareDialog(this@WebViewActivity, this, title).show()
        }
    }

    private inner class JsBridge {
        @JavascriptInterface
        fun getPackageName(): String {
            return "com.lovenovel.read"
        }

        @JavascriptInterface
        fun jsToast(str: String?) {
            str?.apply {
                Toaster.toast0(this, true, false)
            }
        }

        /**
         * Night mode is reported when the reader's current background matches the NIGHT theme
         * index.
         */
        @JavascriptInterface
        fun jsIsNightMode(): Boolean = ReadingSettings.getInstance().background.index == ReadTheme.NIGHT.index

        /**
         * finish is requested first. The optional init-info refresh and the
         * RxCoinCountDownEvent(true) post still run after it in the same call.
         */
        @JavascriptInterface
        fun jsClosePayWebActivity(isRefreshData: Boolean) {
            // 关闭充值的 web 页面
            finish()
            if (isRefreshData) {
                CommonUtil.updateInitInfo()
            }
            RxBus.getDefault().post(RxCoinCountDownEvent(true))
        }

        /**
         * 由 h5 调用 android 方法触发分享弹窗
         * @param title：分享文字描述
         * @param url: 分享链接
         */
        @JavascriptInterface
        fun showShareDialog(title: String?, url: String?) {
            // The Bundle keys "title" and "url" must match those read in
            // HostHandler.handleMessage.
            val msg = Message()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("url", url)
            msg.data = bundle
            msg.what = shareMessageWhat
            handler.sendMessage(msg)
        }

        /**
         * If either JSON argument fails to parse through PopupDialog's helpers, the screen closes.
         * A visitor is sent to login under loginRequestCode, which reloads the page afterwards.
         * Otherwise loading is shown, a pay-evoke event is recorded with the payment method's
         * identify, a coin order is fetched, and PayActivity opens with that method.
         */
        @JavascriptInterface
        fun openPayWithPayment(strCoinPriceVo: String, strPaymentMethodVo: String) {
            val coinPriceVo = PopupDialog.parseCoinPrice(strCoinPriceVo)
            val paymentMethodVo = PopupDialog.parsePaymentMethod(strPaymentMethodVo)
            if (coinPriceVo != null && paymentMethodVo != null) {
                if (SPUtils.isVisitor(this@WebViewActivity, true)) {
                    startActivityForResult(LoginDialogActivity.newIntent(this@WebViewActivity), loginRequestCode)
                } else {
                    viewModel.loadingStatus.postValue(true)
                    // 统计充值按钮的点击数
                    DeepLinkUtil.addPermanent(
                        this@WebViewActivity,
                        "event_pay_evoke",
                        paymentMethodVo.identify,
                        "充值页",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
                    viewModel.fetchCoinOrder(coinPriceVo, null, 0, null, object : BaseRepository.CommonCallback<OrderVo> {
                        override fun onLoaded(result: OrderVo) {
                            viewModel.loadingStatus.postValue(false)
                            val context = binding.webview.context
                            startActivity(PayActivity.createIntent(context, result, paymentMethodVo, coinPriceVo.identify.toString(), null, null, "coin"))
                        }

                        override fun onError(e: Throwable?) {
                            e?.printStackTrace()
                            viewModel.loadingStatus.postValue(false)
                            ExceptionHandler.handleException(e)
                        }
                    })
                }
            } else {
                this@WebViewActivity.finish()
            }
        }

        /**
         * A null or unparsable argument does nothing. Otherwise it follows openPayWithPayment but
         * without a preset method: the fetched order opens PayListActivity, and identify is
         * asserted non-null.
         */
        @JavascriptInterface
        fun openPay(strCoinPriceVo: String?) {
            val coinPriceVo = strCoinPriceVo?.let { PopupDialog.parseCoinPrice(it) }
            if (coinPriceVo != null) {
                if (SPUtils.isVisitor(this@WebViewActivity, true)) {
                    // 是游客
                    startActivityForResult(LoginDialogActivity.newIntent(this@WebViewActivity), loginRequestCode)
                } else {
                    showLoading()
                    viewModel.fetchCoinOrder(coinPriceVo, null, 0, null, object : BaseRepository.CommonCallback<OrderVo> {
                        override fun onLoaded(result: OrderVo) {
                            dismissLoading()
                            val context = binding.webview.context
                            startActivity(PayListActivity.createIntent(context, result, coinPriceVo.identify!!, 3, null, null, "coin"))
                        }

                        override fun onError(e: Throwable?) {
                            e?.printStackTrace()
                            dismissLoading()
                            ExceptionHandler.handleException(e)
                        }
                    })
                }
            }
        }

        /**
         * Does nothing for logged-in users. For visitors the login result reloads the start URL in
         * onActivityResult.
         */
        @JavascriptInterface
        fun evokeLogin() {
            if (SPUtils.isVisitor(this@WebViewActivity, true)) {
                startActivityForResult(LoginDialogActivity.newIntent(this@WebViewActivity), loginRequestCode)
            }
        }

        /**
         * UriUtil gets the first attempt. Only when it declines are the two recharge prefixes
         * handled here: a visitor has the isVisitor flag cleared and is logged in again, and a
         * logged-in user opens TopUpActivity. The screen finishes in every case, including a null
         * url.
         */
        @JavascriptInterface
        fun openUri(url: String?) {
            url?.apply {
                if (!UriUtil.openUri(this@WebViewActivity, url, "value_web")) {
                    // 跳转至充值页面，不能用UriUtil.openUri来跳转
                    val recharge = "novelme://zenrivo.com/recharge"
                    val altRecharge = "novelme://novelme.com/recharge"
                    if (url.startsWith(recharge) || url.startsWith(altRecharge)) {
                        if (SPUtils.isVisitor(this@WebViewActivity, true)) {
                            // 是游客
                            SPUtils.putBoolean(MyApplication.instance, "isVisitor", false)
                            LoginUtils.reLogin(MyApplication.instance, true, false)
                        } else {
                            // 登陆用户
                            val intent = Intent(TopUpActivity.createIntent(this@WebViewActivity))
                            startActivity(intent)
                        }
                    }
                }
            }
            this@WebViewActivity.finish()
        }

        @JavascriptInterface
        fun setWebViewHeight(height: Int) {
        }

        /**
         * Outside the start host an empty string is returned instead of device info.
         */
        @JavascriptInterface
        fun getDeviceToken(): String = if (isOnStartOrigin()) SystemUtils.getDeviceInfo() else ""

        @JavascriptInterface
        fun getVersionCode(): String = SystemUtils.getVersionCode().toString()

        /**
         * @param action 分享action
         * 1 -> ins
         * 2 -> line
         * 3 -> whatsApp
         * 4 -> facebook
         * @param title 标题内容
         * @param url 分享链接
         */
        @JavascriptInterface
        fun inviteShare(action: String?, title: String?, url: String?) {
            // 设置分享内容
            setShareText(title, url)
            // Share text is set before the action is checked, even for unknown actions. "1" and
            // "2" send shareIntent to Instagram and LINE, "3" builds its own WhatsApp link, "4"
            // uses the Facebook dialog, and any other value or null does nothing.
            action?.apply {
                when (this) {
                    "1" -> shareToInstagram()
                    "2" -> shareToLine()
                    "3" -> shareToWhatsApp(title, url)
                    "4" -> shareToFacebook(title, url)
                }
            }
        }

        /**
         * @param type 事件类型
         * @param param 事件参数，形如 {"label1":"...","label2":"..."}
         */
        @JavascriptInterface
        fun sendEvent(type: String?, param: String?) {
            if (!TextUtils.isEmpty(param)) {
                parseParams(param)?.let {
                    val paramsMap = HashMap<String, Any>()
                    for (key in it.keys) {
                        when (key) {
                            "label1", "label2", "label", -> continue
                            else -> {
                                it[key]?.apply {
                                    paramsMap[key] = this
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Gated like getDeviceToken: an empty string is returned once the page has left the start
         * host.
         */
        @JavascriptInterface
        fun getToken(): String = if (isOnStartOrigin()) TokenManager.getToken(MyApplication.instance) else ""

        /**
         * Expects JSON with pkgName and activityClsName, an optional action that defaults to
         * ACTION_MAIN, and an optional param object passed on as a JSON string under the extra
         * "param". It returns true only after a launch succeeds. A null or invalid string, missing
         * names, an off-host page or a failed launch all return false.
         */
        @JavascriptInterface
        fun jsOpenActivity(json: String?): Boolean {
            if (!isOnStartOrigin()) {
                return false
            }
            try {
                with(JSONObject(json)) {
                    // 包名
                    val pkgName = this.optString("pkgName", "")
                    // Activity类名
                    val activityClsName = optString("activityClsName", "")
                    if (TextUtils.isEmpty(pkgName) || TextUtils.isEmpty(activityClsName)) {
                        return false
                    }
                    val comp = ComponentName(pkgName, activityClsName)
                    // 启动Activity时使用的Action，默认值为“android.intent.action.MAIN”
                    val action = optString("action", Intent.ACTION_MAIN)
                    // 启动Activity时使用的参数
                    val param = optJSONObject("param")
                    val intent = Intent()
                    intent.component = comp
                    intent.action = action
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    param?.let {
                        intent.putExtra("param", it.toString())
                    }
                    try {
                        startActivity(intent)
                        return true
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        return false
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
    }
}
