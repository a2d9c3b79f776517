/*
 * Hosts a WebView showing the author page, whose URL comes from the GetAuthorUrl preferences or,
 * if that is empty, from PopupDialogViewModel.fetchAuthorUrl, delivered through observeViewModel.
 * The WebView is set up the first time the fragment becomes user-visible, and set up again after
 * an RxAuthorEventBean containing LoginAuthor resets needsInit. A JavaScript bridge named
 * AndroidWebView lets the page query night mode, device info, version, keyboard state and the
 * login token, and start login for visitors. Web file-chooser requests wait in filePathCallback
 * until a gallery pick, a camera capture, a permission refusal or a cancel answers them.
 */
package com.zenrivo.blackpearl.ui.author

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.zenrivo.blackpearl.databinding.FragmentAuthorBinding
import com.zenrivo.blackpearl.reader.settings.ReadTheme
import com.zenrivo.blackpearl.reader.settings.ReadingSettings
import com.zenrivo.blackpearl.ui.base.BaseFragment
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.popupdialog.PopupDialogViewModel
import com.zenrivo.blackpearl.util.CustomToast
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.ScreenUtil
import com.zenrivo.blackpearl.util.SystemUtils
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.dialog.CustomDialog
import com.zenrivo.blackpearl.util.obtainViewModel
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.Disposable

class AuthorFragment : BaseFragment(), ViewTreeObserver.OnGlobalLayoutListener {
    override val viewModel by lazy { obtainViewModel(PopupDialogViewModel::class.java) }

    private lateinit var binding: FragmentAuthorBinding
    /**
     * True at start and after a LoginAuthor event; ensureWebViewInitialized clears it and runs
     * initWebView, so each reset causes one more full setup.
     */
    private var needsInit = true
    /**
     * Only ever set to true, in setUserVisibleHint; reloadWebPage checks it.
     */
    private var pageVisible = false
    private var userVisible = false
    /**
     * Computed in onGlobalLayout and read by the page through getShowKeyBoard.
     */
    private var keyboardShown = false
    /**
     * Guards onGlobalLayout against running again while it is already running.
     */
    private var inLayoutCheck = false
    private var lastWindowHeight = 0

    private var authorUrl: String? = null
    private var dialog: CustomDialog? = null
    private var authorEvents: Disposable? = null

    /**
     * The pending WebView file-chooser callback; it is answered once, with null meaning cancel,
     * and is then cleared.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var cameraPhotoUri: Uri? = null
    /**
     * The file: URI string of the last camera target, set by launchCamera and handed to the page
     * when the camera succeeds.
     */
    private var cameraPhotoPath: String? = ""
    /**
     * lateinit, so a result branch must assign it before it is passed to the callback.
     */
    private lateinit var zoomUri: Array<Uri>

    /**
     * These codes let onActivityResult tell login, camera and gallery results apart; the camera
     * permission request uses 1003 instead.
     */
    private var loginRequestCode = 100
    private val cameraRequestCode = 1000
    private val galleryRequestCode = 2000

    override fun getPageName(): String = "AuthorFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuthorBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.author = this
        return binding.root
    }

    /**
     * Passing null tells the WebView the choice was cancelled; clearing the field keeps the
     * callback from being invoked twice.
     */
    private fun cancelFileChooser() {
        val callback = filePathCallback
        if (callback != null) {
            callback.onReceiveValue(null)
            filePathCallback = null
        }
    }

    private fun isSameOrigin(pageUrl: String?, baseUrl: String?): Boolean {
        if (pageUrl.isNullOrEmpty() || baseUrl.isNullOrEmpty()) return false
        val page = Uri.parse(pageUrl)
        val base = Uri.parse(baseUrl)
        return !base.host.isNullOrEmpty()
                && page.scheme.equals(base.scheme, true)
                && page.host.equals(base.host, true)
                && page.port == base.port
    }

    /**
     * JavaScript interface calls run off the main thread, but WebView.getUrl must be read on the
     * UI thread. The check is therefore posted to the WebView as a FutureTask, and this thread
     * waits up to 2 seconds; a timeout or any failure counts as not shown.
     */
    private fun isAuthorPageShown(): Boolean {
        val task = FutureTask(Callable { isSameOrigin(binding.webView.url, authorUrl) })
        binding.webView.post(task)
        return try {
            task.get(2, TimeUnit.SECONDS)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Falls back to the internal cache when externalCacheDir is null, i.e. external storage is not
     * available.
     */
    private fun getImageCacheDir(): File {
        val application = MyApplication.instance
        return application.externalCacheDir ?: application.cacheDir
    }

    /**
     * Back steps through the WebView history only when there is history and the current page is
     * not authorUrl, not authorUrl/index.html, and has no "reg" in its URL; otherwise it returns
     * false so the activity gets the key.
     */
    private fun setupKeyListener() {
        binding.webView.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                val webView = binding.webView
                val webBackForwardList = webView.copyBackForwardList()
                // If the history has no current item, the key is left unhandled.
                val currentUrl = webBackForwardList.currentItem?.originalUrl ?: return@setOnKeyListener false
                if (webView.canGoBack()
                    && currentUrl != authorUrl
                    && currentUrl != "$authorUrl/index.html"
                    && !currentUrl.contains("reg")
                ) {
                    webView.goBack()
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    /**
     * Runs through ensureWebViewInitialized, so the settings, bridge, clients, URL load and RxBus
     * subscription are repeated after each needsInit reset.
     */
    private fun initWebView() {
        binding.webView.settings.apply {
            // 如果访问的页面中有Javascript，则webView必须设置支持Javascript
            javaScriptEnabled = true
            // 设置可以访问文件
            allowFileAccess = true
            // 开启 Application Caches 功能
            setAppCacheEnabled(true)
            domStorageEnabled = true
            useWideViewPort = true
            // 缩放至屏幕的大小
            loadWithOverviewMode = true
            // 支持缩放
            setSupportZoom(true)
            // 设置内置缩放控件
            builtInZoomControls = false
            // 隐藏原生的缩放控件
            displayZoomControls = false
            mediaPlaybackRequiresUserGesture = false
            // 设置适应屏幕
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            textZoom = 100
        }
        // Page scripts reach the JsBridge methods as window.AndroidWebView.
        binding.webView.addJavascriptInterface(JsBridge(), "AndroidWebView")
        binding.webView.webViewClient = WebClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress < 100) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = newProgress
                } else {
                    binding.progressBar.visibility = View.GONE
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                fileChooserCallback: ValueCallback<Array<Uri>>,
                params: FileChooserParams?
            ): Boolean {
                // Only one chooser can be pending, so an unanswered earlier one is cancelled
                // first. Returning true means this code will answer the callback itself.
                val callback = filePathCallback
                if (callback != null) {
                    callback.onReceiveValue(null)
                }
                filePathCallback = fileChooserCallback
                showPickerDialog()
                return true
            }

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources.
            binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        val sharedPreferences = MyApplication.instance.getSharedPreferences("GetAuthorUrl", Context.MODE_PRIVATE)
        // A missing or empty stored URL triggers fetchAuthorUrl; the result arrives through the
        // observer in observeViewModel, which loads it.
        authorUrl = sharedPreferences.getString("AuthorUrl", "")
        if (TextUtils.isEmpty(authorUrl)) {
            viewModel.fetchAuthorUrl()
        } else {
            binding.webView.loadUrl(authorUrl.toString())
            SensorsDataAutoTrackHelper.loadUrl2(binding.webView, authorUrl.toString())
        }

        setupKeyListener()
        // Disposes any subscription from an earlier setup so that repeated calls do not pile up
        // handlers.
        authorEvents?.dispose()
        authorEvents = RxBus.getDefault().toObservable(RxAuthorEventBean::class.java).subscribe { authorEventBean ->
            if (authorEventBean.str.contains("LoginAuthor", true)) {
                needsInit = true
                binding.webView.clearHistory()
                binding.webView.reload()
                WebStorage.getInstance().deleteAllData()
                binding.webView.removeAllViews()
            }
        }
    }

    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val imageCacheDir = getImageCacheDir()
        // The photo file is named after the current time in milliseconds and placed in the image
        // cache directory.
        val file = File(imageCacheDir, System.currentTimeMillis().toString() + ".jpg")
        // Above API 23, file URIs given to other apps throw, so a FileProvider content URI is used
        // with read permission granted, and the package name serves as the authority.
        if (Build.VERSION.SDK_INT > 23) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cameraPhotoUri = FileProvider.getUriForFile(MyApplication.instance, MyApplication.instance.packageName.toString(), file)
        } else {
            cameraPhotoUri = Uri.fromFile(file)
        }
        // The page later receives this file: path string, not the content URI given to the camera.
        cameraPhotoPath = "file:" + file.absolutePath
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri)
        startActivityForResult(intent, cameraRequestCode)
    }

    private fun checkCameraPermissionAndLaunch() {
        // The 1003 request is answered in onRequestPermissionsResult; before API 23 permissions
        // are granted at install, so the camera starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val checkPermissionResult = ContextCompat.checkSelfPermission(
                MyApplication.instance, android.Manifest.permission.CAMERA
            )
            if (checkPermissionResult != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(android.Manifest.permission.CAMERA), 1003)
            } else {
                launchCamera()
            }
        } else {
            launchCamera()
        }
    }

    /**
     * Called each time the fragment becomes visible to the user, but runs the setup only while
     * needsInit is set.
     */
    fun ensureWebViewInitialized() {
        if (needsInit) {
            needsInit = false
            initWebView()
        }
    }

    fun openGalleryPicker() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*" // 设置Intent类型为图片，调用外部API
        startActivityForResult(intent, galleryRequestCode)
    }

    /**
     * Each button leads to filePathCallback being answered: tv_cancel here through
     * cancelFileChooser, tv_female later in onActivityResult, and tv_male in onActivityResult or
     * onRequestPermissionsResult. Touching outside the dialog does not dismiss it.
     */
    fun showPickerDialog() {
        dialog = CustomDialog(activity, "type") { v ->
            when (v.id) {
                R.id.tv_cancel -> {
                    dialog?.dismiss()
                    cancelFileChooser()
                }
                R.id.tv_female -> {
                    dialog?.dismiss()
                    openGalleryPicker()
                }
                R.id.tv_male -> {
                    dialog?.dismiss()
                    checkCameraPermissionAndLaunch()
                }
            }
        }
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.show()

        val window = dialog!!.window!!
        window.setGravity(Gravity.CENTER)

        // The attributes are read and written back unchanged after the background is made
        // transparent.
        val dialogParams = dialog!!.window!!.attributes

        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window?.attributes = dialogParams
    }

    private inner class JsBridge {
        @JavascriptInterface
        fun jsIsNightMode(): Boolean {
            return ReadingSettings.getInstance().background.index ==
                    ReadTheme.NIGHT.index
        }

        @JavascriptInterface
        fun jsToast(msg: String?) {
            if (msg != null) {
                Toaster.toast0(msg, true, false)
            }
        }

        @JavascriptInterface
        fun getDeviceToken(): String {
            return SystemUtils.getDeviceInfo()
        }

        @JavascriptInterface
        fun getToken(): String? {
            // The token is returned only while the WebView's current URL has the same origin as
            // authorUrl; any other page gets null.
            if (!isAuthorPageShown()) return null
            return TokenManager.getToken(MyApplication.instance)
        }

        @JavascriptInterface
        fun getPackageName(): String {
            return "com.lovenovel.read"
        }

        @JavascriptInterface
        fun setWebViewHeight(height: Int) {}

        @JavascriptInterface
        fun getVersionCode(): String {
            return SystemUtils.getVersionCode().toString()
        }

        @JavascriptInterface
        fun evokeLogin() {
            // Opens login only for visitors; when it returns, onActivityResult reloads authorUrl
            // whatever the resultCode.
            if (SPUtils.isVisitor(MyApplication.instance, true)) {
                startActivityForResult(
                    LoginDialogActivity.newIntent(MyApplication.instance),
                    loginRequestCode
                )
            }
        }

        @JavascriptInterface
        fun getShowKeyBoard(): Boolean {
            return keyboardShown
        }
    }

    /**
     * Returning false keeps every navigation inside this WebView instead of handing it to another
     * app.
     */
    class WebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(webView: WebView, currentUrl: String?): Boolean {
            return false
        }
    }

    /**
     * Setup runs here rather than in onCreateView, so the WebView loads only once the fragment is
     * actually shown to the user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (isVisibleToUser) {
            if (activity != null) {
                ScreenUtil.setStatusBarColor(activity, R.color.color_00FFFFFF)
                ScreenUtil.setStatusBarDark(activity, false)
            }
            pageVisible = isVisibleToUser
            ensureWebViewInitialized()
            try {
                EventTracker.getInstance().trackKeyPageView("writer_page")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A login result reloads authorUrl. A successful camera or gallery result passes zoomUri to a
     * pending chooser and returns early. Anything else, including a cancelled pick, reaches
     * cancelFileChooser so the page is not left waiting.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == loginRequestCode) {
            binding.webView.loadUrl(authorUrl.toString())
            SensorsDataAutoTrackHelper.loadUrl2(binding.webView, authorUrl.toString())
        }
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            if (cameraPhotoPath != null) {
                // The stored file: string is turned back into a Uri for the page.
                val result = Uri.parse(cameraPhotoPath)
                zoomUri = arrayOf(result)
            }
            filePathCallback?.let {
                it.onReceiveValue(zoomUri)
                filePathCallback = null
                return
            }
        } else if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // For a gallery pick, the picked image's content URI string becomes the single result.
            val dataString = data.dataString
            if (dataString != null) {
                zoomUri = arrayOf(Uri.parse(dataString))
            }
            filePathCallback?.let {
                it.onReceiveValue(zoomUri)
                filePathCallback = null
                return
            }
        }
        cancelFileChooser()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Stores whatever non-null URL the view model delivers, because the back key, login reload
        // and token check all compare against authorUrl.
        viewModel.authorUrl.observe(this) { s ->
            s?.let {
                authorUrl = it
                binding.webView.loadUrl(authorUrl.toString())
                SensorsDataAutoTrackHelper.loadUrl2(binding.webView, authorUrl.toString())
            }
        }
        // Tracks the page view here as well when the fragment was already visible before its view
        // model was observed.
        if (userVisible) {
            try {
                EventTracker.getInstance().trackKeyPageView("writer_page")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1003) {
            // A denial, or an empty result from an interrupted request, shows a toast and cancels
            // the chooser so the page's file input is released.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera()
            } else {
                CustomToast.showToast(activity, getString(R.string.refused_camera))
                cancelFileChooser()
            }
        }
    }

    /**
     * Counts the keyboard as shown when the visible window frame is shorter than the container by
     * more than a quarter of the container, e.g. a container of 2000 px and a visible height of
     * 1200 px give 800 > 500, so keyboardShown becomes true.
     */
    override fun onGlobalLayout() {
        if (inLayoutCheck) return
        inLayoutCheck = true

        val r = Rect()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            binding.webView.getWindowVisibleDisplayFrame(r)
        }
        val windowHeight = r.bottom - r.top

        if (windowHeight != lastWindowHeight) {
            val rootHeight = binding.container.measuredHeight
            val softKeyboardHeight = rootHeight - windowHeight
            val heightThreshold = rootHeight / 4
            keyboardShown = softKeyboardHeight > heightThreshold
        }

        inLayoutCheck = false
    }

    fun reloadWebPage() {
        // Does nothing until the page has been shown at least once.
        if (pageVisible) {
            binding.webView.reload()
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered only while resumed, so keyboard state is not updated while
        // paused.
        binding.webView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onPause() {
        binding.webView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onPause()
    }

    override fun onDestroyView() {
        // Ends the RxBus subscription so later events do not touch the binding of a destroyed
        // view.
        authorEvents?.dispose()
        authorEvents = null
        super.onDestroyView()
    }
}
