/*
 * Base activity for the app's screens. onCreate styles the status bar from overridable hooks,
 * registers the activity with AppManager, and connects the view model's LiveData to a loading
 * dialog and to onNavigate. The isResumed flag gates showLoading. onResume and onPause report page
 * start and end to PageTracker under the class's simple name. On API 26 only, a translucent or
 * floating window has its orientation reset by reflection before super.onCreate, and later
 * setRequestedOrientation calls are ignored. Subclasses add observers by overriding
 * observeViewModel and calling super, which keeps the loading and navigation wiring.
 */
package com.zenrivo.blackpearl.ui.base

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.Postcard
import com.zenrivo.blackpearl.ui.customview.LoadingDialog
import com.zenrivo.blackpearl.util.AppManager
import com.lovenovel.read.R
import com.zenrivo.blackpearl.analytics.PageTracker
import java.lang.reflect.Method

abstract class BaseActivity : AppCompatActivity() {

    /**
     * True from onCreate until onPause, and again after each onResume. So showLoading works during
     * creation but drops requests while paused.
     */
    private var isResumed: Boolean = false
    private var loadingDialog: LoadingDialog? = null
    /**
     * Subclasses override this to supply their model. While it stays null, observeViewModel adds
     * no loading or navigation observers.
     */
    protected open val viewModel: BaseViewModel? = null

    protected fun setResumed(resumed: Boolean) {
        this.isResumed = resumed
    }

    open fun isStatusBarTransparent(): Boolean = false
    /**
     * Zero means no override. Any non-zero value replaces the colour onCreate chose earlier.
     * Color.TRANSPARENT is 0, so it cannot be requested through this hook.
     */
    open fun getStatusBarColor(): Int = 0

    /**
     * 状态栏 深色字体
     */
    protected open fun isLightStatusBarEnabled(): Boolean = true

    /**
     * Writes SCREEN_ORIENTATION_UNSPECIFIED into the Activity's private mActivityInfo field by
     * reflection. If the field cannot be reached, it prints the stack trace and returns false.
     */
    private fun releaseOrientation(): Boolean {
        var result = false
        try {
            val mActivityInfo = Activity::class.java.getDeclaredField("mActivityInfo")
            mActivityInfo.isAccessible = true
            val activityInfo: ActivityInfo = mActivityInfo.get(this) as ActivityInfo
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            mActivityInfo.isAccessible = false
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun getDefaultStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.colorWhite)
    }

    /**
     * Reads the theme's internal Window styleable attributes and passes them to the hidden
     * ActivityInfo.isTranslucentOrFloating. Any reflection failure yields false. The TypedArray is
     * recycled in finally, even when invoke throws.
     */
    private fun isTranslucentOrFloating(): Boolean {
        var result = false
        try {
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowField = styleableClass.getField("Window")
            val windowAttr = windowField.get(null) as IntArray
            val ta = obtainStyledAttributes(windowAttr)
            try {
                val m: Method = ActivityInfo::class.java
                    .getMethod("isTranslucentOrFloating", TypedArray::class.java)
                m.isAccessible = true
                result = m.invoke(null, ta) as Boolean
                m.isAccessible = false
            } finally {
                ta.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the orientation is already unspecified when the base
        // class creates the activity. The check is made only on API 26.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            releaseOrientation()
        }
        super.onCreate(savedInstanceState)

        // 状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            if (isStatusBarTransparent()) {
                // 状态栏 不要系统black bar
                /**
                 * 官方文档：
                 *   当您使用此标志时，如果您正在使用AppBar类的情况实现包fitsSystemWindows = true子视图，它会自动适应，以考虑新的边界插入。
                 *   如果您正在实现自己的自定义布局，并想自己处理内边距改变，您可以handle OnApplyWindowInsetsCallback adjust内边距在您的观点根据触发
                 */
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // 状态栏 透明
                window.statusBarColor = Color.TRANSPARENT
            } else {
                // 状态栏
                window.statusBarColor = getDefaultStatusBarColor()
            }
            // Dark status bar icons are applied only on an opaque bar. On API 23 and up, this
            // assignment replaces every other visibility flag. That loses nothing here, because
            // the fullscreen flag is set only on the transparent branch. Below 23 the
            // light-status-bar flag is not available, so a light grey bar is used instead.
            if (isLightStatusBarEnabled() && !isStatusBarTransparent()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 6.0
                    // 状态栏 字颜色
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {// 6.0
                    // 状态栏 字颜色
                    // 5.0 用灰色
                    window.statusBarColor = ContextCompat.getColor(this, R.color.colorLightGray)

                }
            }
            // Example: a subclass returning true from isStatusBarTransparent and a red colour here
            // keeps the layout-fullscreen flag, but the bar ends up red, not transparent.
            if (getStatusBarColor() != 0) {
                window.statusBarColor = getStatusBarColor()
            }
        }
        setResumed(true)
        AppManager.addActivity(this)
        // Runs at the end of the base onCreate, so in a subclass it runs before the subclass's own
        // onCreate body. LiveData delivers only once the owner is started, so observers fire after
        // that body has finished.
        observeViewModel()
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy tears the activity down.
        dismissLoading()
        super.onDestroy()
        AppManager.removeActivity(this)
    }

    override fun onPause() {
        super.onPause()
        setResumed(false)
        PageTracker.getInstance().onPageEnd(javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        setResumed(true)
        PageTracker.getInstance().onPageStart(javaClass.simpleName)
    }

    /**
     * On API 26, a translucent or floating activity ignores every orientation request. On all
     * other versions the request is passed through.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                return
            }
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * When not resumed, the request is logged and dropped, not queued. A dialog that is already
     * showing is left alone. One that exists but is hidden is discarded and replaced by a new
     * LoadingDialog. The new dialog is shown only if the activity is not finishing.
     */
    open fun showLoading() {
        if (!isResumed) {
            Log.i("PAY","showLoading isShowing:true");
            return
        }
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            return
        }
        if (loadingDialog != null) {
            dismissLoading()
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this@BaseActivity)
        }
        if (loadingDialog != null) {
            if (!isFinishing && !loadingDialog!!.isShowing) {
                loadingDialog!!.show()
            }
        }
    }

    /**
     * Dismisses the dialog and drops the reference, so the next showLoading builds a fresh one.
     * Does nothing when no dialog exists.
     */
    open fun dismissLoading() {
        loadingDialog?.let {
            it.dismiss()
            loadingDialog = null
        }
    }

    protected open fun observeViewModel() {
        // Null values are ignored. True shows the dialog and false dismisses it.
        viewModel?.loadingStatus?.observe(this) { show ->
            if (show != null) {
                if (show) {
                    Log.i("PAY","onPurchasesUpdated dialogStatus showLoading start");

                    showLoading()
                    Log.i("PAY","onPurchasesUpdated dialogStatus showLoading end");

                } else {
                    dismissLoading()
                }
            }
        }
        // Each non-null Postcard is handed to onNavigate.
        viewModel?.navigationEvent?.observe(this) { postcard ->
            if (postcard != null) {
                onNavigate(postcard)
            }
        }
    }

    open fun back(view: View) {
        finish()
    }

    /**
     * The base implementation throws, so any subclass whose view model posts navigationEvent has
     * to override this.
     */
    open fun onNavigate(postcard: Postcard) {
        throw NullPointerException()
    }
}
