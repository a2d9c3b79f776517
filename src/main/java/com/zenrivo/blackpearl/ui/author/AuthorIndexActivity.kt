/*
 * Hosts the author web page in a WebView and lets that page call into the app through a JavaScript
 * bridge for the token, device and version details, night mode, keyboard state and login. The page
 * URL comes from shared preferences or, when none is stored, from the view model's authorUrl
 * LiveData, which loadUrl receives along with the analytics helper. File inputs on the page are
 * answered by a dialog that leads to the gallery or the camera; the WebView's pending callback is
 * kept in a field until onActivityResult or the permission result resolves it. onCreate and
 * onResume both call loadWebViewOnce, which runs initWebView only while needsLoad is true. A
 * global layout listener keeps keyboardVisible current for the bridge.
 */
package com.zenrivo.blackpearl.ui.author

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.zenrivo.baselib.net.TokenManager
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.data.RxAuthorEventBean
import com.zenrivo.blackpearl.databinding.ActivityAuthorIndexBinding
import com.zenrivo.blackpearl.reader.settings.ReadTheme
import com.zenrivo.blackpearl.reader.settings.ReadingSettings
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.popupdialog.PopupDialogViewModel
import com.zenrivo.blackpearl.util.CustomToast
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.SystemUtils
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.dialog.CustomDialog
import com.zenrivo.blackpearl.util.obtainViewModel
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.File
import io.reactivex.disposables.Disposable

class AuthorIndexActivity : BaseActivity(), ViewTreeObserver.OnGlobalLayoutListener {

    override val viewModel by lazy {
        obtainViewModel(PopupDialogViewModel::class.java)
    }
    private lateinit var binding: ActivityAuthorIndexBinding

    /**
     * Home URL of the author site, read from preferences or set by the view model; isAuthorPage,
     * the back key handler and the login result all compare against or reload it.
     */
    private var authorUrl: String? = null
    /**
     * Holds a "file:" prefixed path to the last camera output so onActivityResult can hand it to
     * the page.
     */
    private var mCameraPhotoPath: String? = ""
    private lateinit var zoomUri: Array<Uri>
    private var cameraPhotoUri: Uri? = null
    /**
     * Pending WebView file chooser callback; it must receive exactly one value, real or null,
     * before it is dropped, or the page's file input stays waiting.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var loginRequestCode = 100
    /**
     * Starts true so the first loadWebViewOnce initialises the WebView; the LoginAuthor event sets
     * it again to force a fresh initWebView on the next resume.
     */
    private var needsLoad: Boolean = true
    private var needsReload: Boolean = false
    private var lastVisibleHeight: Int = 0
    private var keyboardVisible: Boolean = false
    private var layoutInProgress: Boolean = false
    private var authorEvents: Disposable? = null
    /**
     * Written by onPageStarted on the UI thread and read by JsBridge methods, which WebView calls
     * on its own background thread, hence volatile.
     */
    @Volatile
    private var currentPageUrl: String? = null

    private fun isAuthorPage(url: String?): Boolean {
        val base = authorUrl
        if (url.isNullOrEmpty() || base.isNullOrEmpty()) return false
        val page = Uri.parse(url)
        val home = Uri.parse(base)
        val host = page.host ?: return false
        return host.equals(home.host, true) &&
            (page.scheme.equals(home.scheme, true) || page.scheme.equals("https", true))
    }

    /**
     * Loads the URL only when the LiveData emits a non-null value, which happens after
     * fetchAuthorUrl in initWebView finds nothing stored.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.authorUrl.observe(this, androidx.lifecycle.Observer {
            it?.let {
                authorUrl = it
                binding.webview.loadUrl(authorUrl.toString())
                SensorsDataAutoTrackHelper.loadUrl2(
                    binding.webview,
                    authorUrl.toString())
            }
        })
        if (shouldTrackPage) {
            // Tracking errors are caught and printed so they cannot break observer setup.
            try {
                EventTracker.getInstance().trackKeyPageView("writer_page")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Registered as the page object "AndroidWebView"; each annotated method is callable from page
     * scripts.
     */
    private inner class JsBridge {
        @JavascriptInterface
        fun jsToast(message: String?) {
            message?.let { Toaster.toast0(it, true, false) }
        }

        @JavascriptInterface
        fun getPackageName(): String {
            return "com.lovenovel.read"
        }

        @JavascriptInterface
        fun getVersionCode(): String {
            val versionCode = SystemUtils.getVersionCode()
            return versionCode.toString()
        }

        @JavascriptInterface
        fun getToken(): String? {
            // The login token is handed out only while the current page passes isAuthorPage; any
            // other page gets null.
            if (!isAuthorPage(currentPageUrl)) return null
            return TokenManager.getToken(MyApplication.instance)
        }

        @JavascriptInterface
        fun getDeviceToken(): String {
            return SystemUtils.getDeviceInfo()
        }

        @JavascriptInterface
        fun jsIsNightMode(): Boolean {
            // Night mode means the reader's background theme index equals that of ReadTheme.NIGHT.
            return ReadingSettings.getInstance().background.index ==
                ReadTheme.NIGHT.index
        }

        @JavascriptInterface
        fun setWebViewHeight(height: Int) {}

        @JavascriptInterface
        fun getShowKeyBoard(): Boolean {
            // Returns the flag kept up to date by onGlobalLayout.
            return keyboardVisible
        }

        @JavascriptInterface
        fun evokeLogin() {
            // The login dialog is opened only for visitors; the result comes back under
            // loginRequestCode and reloads the home page.
            if (SPUtils.isVisitor(MyApplication.instance, true)) {
                val login = LoginDialogActivity.newIntent(MyApplication.instance)
                startActivityForResult(login, loginRequestCode)
            }
        }
    }

    private fun initWebView() {
        val webSettings = binding.webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.setAppCacheEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // Fixes text scale at 100 percent so the system font size does not resize page text.
        webSettings.textZoom = 100
        binding.webview.addJavascriptInterface(JsBridge(), "AndroidWebView")
        binding.webview.webViewClient = AuthorWebViewClient()
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress < 100) {
                    binding.progressbar.visibility = View.VISIBLE
                    binding.progressbar.progress = newProgress
                } else {
                    binding.progressbar.visibility = View.GONE
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // A chooser opened again before the last one finished releases the older callback
                // with null, so only one callback is ever pending.
                this@AuthorIndexActivity.filePathCallback?.onReceiveValue(null)
                this@AuthorIndexActivity.filePathCallback = filePathCallback
                showImageChooserDialog()
                // Returning true tells the WebView the app will answer through the stored
                // callback.
                return true
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // An empty stored value makes the view model fetch the URL; observeViewModel then loads
        // it.
        authorUrl =
            MyApplication.instance
                .getSharedPreferences("GetAuthorUrl", Context.MODE_PRIVATE)
                .getString("AuthorUrl", "")
        if (TextUtils.isEmpty(authorUrl)) {
            viewModel.fetchAuthorUrl()
        } else {
            binding.webview.loadUrl(authorUrl.toString())
            SensorsDataAutoTrackHelper.loadUrl2(
                binding.webview,
                authorUrl.toString())
        }
        setupBackKeyListener()

        // Disposes any earlier subscription because initWebView can run again after needsLoad is
        // reset.
        authorEvents?.dispose()
        authorEvents = RxBus.getDefault().toObservable(RxAuthorEventBean::class.java).subscribe {
            // On a LoginAuthor event (case-insensitive) the page history and all web storage are
            // cleared and the page reloaded, so it starts over with the new login.
            if (it.str.equals("LoginAuthor", true)) {
                needsLoad = true
                binding.webview.clearHistory()
                binding.webview.reload()
                WebStorage.getInstance().deleteAllData()
                binding.webview.removeAllViews()
            }
        }
    }

    private fun setupBackKeyListener() {
        // Back navigates inside the web page unless it is on the start page or a registration page
        binding.webview.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                // With no current history entry the key is not consumed.
                val url = binding.webview.copyBackForwardList().currentItem?.originalUrl ?: return@setOnKeyListener false
                if (binding.webview.canGoBack() && url != authorUrl && url != "$authorUrl/index.html" && !url.contains("reg")) {
                    binding.webview.goBack()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
            false
        }
    }

    private val cameraRequestCode = 1000
    private val galleryRequestCode = 2000
    private var mCustomDialog: CustomDialog? = null
    fun showImageChooserDialog() {
        // The view with id tv_female leads to the gallery, tv_male to the camera, and tv_cancel
        // releases the callback with null.
        mCustomDialog = CustomDialog(this, "type") {
            when (it.id) {
                R.id.tv_cancel -> {
                    mCustomDialog?.dismiss()
                    cancelFileChooser()
                }
                R.id.tv_female -> {
                    mCustomDialog?.dismiss()
                    pickImageFromGallery()
                }
                R.id.tv_male -> {
                    mCustomDialog?.dismiss()
                    checkCameraPermissionAndLaunch()
                }
            }
        }
        // Touching outside does not dismiss the dialog, leaving the pending callback to be
        // resolved through the buttons.
        mCustomDialog!!.setCanceledOnTouchOutside(false)
        mCustomDialog!!.show()
        mCustomDialog!!.window!!.setGravity(Gravity.CENTER)
        val lp = mCustomDialog!!.window!!.attributes
        mCustomDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mCustomDialog!!.window?.attributes = lp
    }

    fun pickImageFromGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, galleryRequestCode)
    }

    private fun cancelFileChooser() {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    /**
     * Falls back to internal cache when external storage is not available.
     */
    private fun getCacheDirectory(): File {
        return MyApplication.instance.externalCacheDir ?: MyApplication.instance.cacheDir
    }

    private fun launchCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val dir = getCacheDirectory()
        // The millisecond timestamp gives each capture its own file name.
        val outputPhoto = File(dir, "${System.currentTimeMillis()}.jpg")
        // From API 24 on the camera app receives a FileProvider content URI whose authority is the
        // package name; older versions get a plain file URI.
        cameraPhotoUri = if (Build.VERSION.SDK_INT > 23) {
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(
                MyApplication.instance,
                MyApplication.instance.packageName.toString(), outputPhoto)
        } else {
            Uri.fromFile(outputPhoto)
        }
        mCameraPhotoPath = "file:" + outputPhoto.absolutePath
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri)
        startActivityForResult(cameraIntent, cameraRequestCode)
    }

    /**
     * Camera permission is a runtime request from API 23; the answer arrives in
     * onRequestPermissionsResult under code 1003.
     */
    private fun checkCameraPermissionAndLaunch() {
        //版本判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(MyApplication.instance,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 1003)
            } else {
                launchCamera()
            }
        } else {
            launchCamera()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The home URL is reloaded after the login screen returns whatever its result code, so the
        // page picks up the new token.
        if (requestCode == loginRequestCode) {
            binding.webview.loadUrl(authorUrl.toString())
            SensorsDataAutoTrackHelper.loadUrl2(
                binding.webview,
                authorUrl.toString())
        }
        if (requestCode == cameraRequestCode) {
            if (resultCode == RESULT_OK) {
                if (mCameraPhotoPath != null) {
                    // The page receives the file path built in launchCamera, not the content URI
                    // given to the camera app.
                    zoomUri = arrayOf(Uri.parse(mCameraPhotoPath))
                }
                if (filePathCallback != null) {
                    filePathCallback!!.onReceiveValue(zoomUri)
                    filePathCallback = null
                    return
                }
            }
        } else if (requestCode == galleryRequestCode) {
            if (resultCode == RESULT_OK && data != null) {
                val dataString = data.dataString
                if (dataString != null) {
                    zoomUri = arrayOf(Uri.parse(dataString))
                }
                if (filePathCallback != null) {
                    filePathCallback!!.onReceiveValue(zoomUri)
                    filePathCallback = null
                    return
                }
            }
        }
        // Reached when the result is not OK, the request code is unknown, or no callback is
        // pending; the callback, if any, gets null so the page's chooser is released.
        cancelFileChooser()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_author_index)
        binding = ActivityAuthorIndexBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        binding.webview.viewTreeObserver.addOnGlobalLayoutListener(this)
        loadWebViewOnce()
    }

    /**
     * The guard stops a nested layout pass from re-entering while the frame is measured.
     */
    override fun onGlobalLayout() {
        if (layoutInProgress) return
        layoutInProgress = true
        val r = Rect()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            binding.webview.getWindowVisibleDisplayFrame(r)
        }
        val visibleHeight: Int = (r.bottom - r.top)
        if (visibleHeight != lastVisibleHeight) {
            // The keyboard counts as shown when it hides more than a quarter of the root height
            val rootHeight = binding.rootLayout.measuredHeight
            // Example: a 2000 px root with 1200 px visible leaves 800 hidden, above 2000 / 4 =
            // 500, so the keyboard counts as shown.
            keyboardVisible = rootHeight - visibleHeight > rootHeight / 4
        }
        layoutInProgress = false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1003) {
            // An empty grant array, which happens when the request is interrupted, counts as
            // refusal and releases the callback.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera()
            } else {
                CustomToast.showToast(this, getString(R.string.refused_camera))
                cancelFileChooser()
            }
        }
    }

    private inner class AuthorWebViewClient : WebViewClient() {
        /**
         * Returning false lets the WebView load every URL itself, so onPageStarted sees each
         * navigation.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String?): Boolean {
            return false
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            // Records the page being loaded so the bridge can check it before returning the token.
            currentPageUrl = url
            super.onPageStarted(view, url, favicon)
        }
    }

    override fun onResume() {
        super.onResume()
        // Marks that the page may be reloaded; the reload itself happens only through refresh.
        needsReload = true
        loadWebViewOnce()
        try {
            EventTracker.getInstance().trackKeyPageView("writer_page")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var shouldTrackPage = false

    /**
     * Initialises the WebView at most once per needsLoad reset; onCreate and onResume both call
     * it.
     */
    fun loadWebViewOnce() {
        if (needsLoad) {
            needsLoad = false
            initWebView()
        }
    }

    fun reloadIfNeeded() {
        if (needsReload) {
            binding.webview.reload()
        }
    }

    /**
     * The view argument is ignored; it reloads once onResume has set needsReload.
     */
    fun refresh(view: View) {
        reloadIfNeeded()
    }

    override fun onDestroy() {
        // The RxBus subscription and layout listener are released before super so neither fires
        // into a destroyed activity.
        authorEvents?.dispose()
        authorEvents = null
        binding.webview.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDestroy()
    }
}
