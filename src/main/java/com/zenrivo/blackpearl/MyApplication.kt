/*
 * Prepares the application process at startup: onCreate turns logging off, installs error and
 * crash handlers, configures the shared AndroidBase builder and the Facebook and Sensors SDKs, and
 * starts tracking the resumed activity. The builder is created once in the constructor and may be
 * initialised twice: first from onCreate on the main thread, and again from a background thread
 * when a stored adid exists. Both paths lock the application instance, so they never overlap. The
 * companion instance is assigned during construction, so other code can reach the application
 * through it before onCreate runs.
 */
package com.zenrivo.blackpearl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import b.d.a.a.c_2
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenrivo.baselib.AndroidBase
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.app.AppContextProvider
import com.zenrivo.blackpearl.util.AppUtils
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.util.LogUtils
import com.zenrivo.blackpearl.util.MyActivityManager
import com.zenrivo.blackpearl.util.NetworkFeedbackUtil
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.SystemUtils
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.cockroach.Cockroach
import com.zenrivo.blackpearl.util.cockroach.ExceptionHandler
import com.zenrivo.blackpearl.util.crashlog.AppCrashHandler
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

class MyApplication : AppContextProvider() {
    /**
     * Shared by onCreate and the adid thread; every change to it in this class happens while
     * holding this instance's monitor.
     */
    private val builder: AndroidBase.AndroidBaseBuilder

    init {
        // Set during construction, before onCreate; reading instance before any MyApplication
        // exists throws UninitializedPropertyAccessException.
        instance = this
        builder = AndroidBase.AndroidBaseBuilder(this, Constant.getServerAddress())
    }

    /**
     * A plain new thread reads the stored adid off the main thread. It is started just before
     * onCreate's own initAndroidBase call, so the two can reach the lock in either order.
     */
    fun loadAdidAsync() {
        object : Thread() {
            override fun run() {
                restoreAdid(this@MyApplication)
            }
        }.start()
    }

    private fun restoreAdid(application: MyApplication) {
        try {
            val adid = SPUtils.getString(
                instance,
                "key_adid"
            )
            // An empty stored value means there is nothing to restore, and the builder keeps the
            // device info set by onCreate. A non-empty value is handed to SystemUtils before
            // getDeviceInfo is read again, and then AndroidBase is initialised a second time.
            if (adid.isNotEmpty()) {
                LogUtils.e("adid", "adid111 ===== --->$adid")
                SystemUtils.setADID(adid)
                // Uses the same monitor as the @Synchronized initAndroidBase, so this
                // setDeviceInfo and the re-init cannot interleave with the main thread's call.
                synchronized(application) {
                    application.builder.setDeviceInfo(SystemUtils.getDeviceInfo())
                    application.initAndroidBase()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // 通过反射读取 WebViewFactory 的 sProviderInstance
    fun fixWebViewFactory() {
        try {
            val factoryClass =
                Class.forName("android.webkit.WebViewFactory")
            val field =
                factoryClass.getDeclaredField("sProviderInstance")
            field.isAccessible = true
            // The value read is discarded, so only the reflective access itself takes place. A
            // missing class or field, or a refused access, ends up in the catch and is printed
            // rather than rethrown.
            field[null]
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }
    }

    /**
     * Reached from onCreate and possibly from restoreAdid, so createAndroidBase().init() can run
     * twice per process. Each call rewrites every setting and reads device info again.
     */
    @Synchronized
    fun initAndroidBase() {
        builder.setAESToken("YOUR_AES_TOKEN")
        builder.setDebug(false)
        builder.setDeviceInfo(SystemUtils.getDeviceInfo())
        builder.setSaveToLocal(true)
        builder.setTag("blackpearl")
        builder.setNetworkStatusInfoListener { category, action, label, value ->
            sendNetworkEvent(
                category,
                action,
                label,
                value
            )
        }
        builder.setPackageName(packageName)
        builder.createAndroidBase().init()
    }

    private fun sendNetworkEvent(category: String, action: String, label: String, value: Long) {
        // label is dropped here; only category, action and value reach NetworkFeedbackUtil.
        NetworkFeedbackUtil.sendEvent(category, action, value)
    }

    /**
     * An empty hook, called as the final step of onCreate.
     */
    fun onAppReady() {}
    override fun onCreate() {
        super.onCreate()
        // 禁用log日志
        disableLog()
        fixWebViewFactory()

        //程序崩溃日志记录
        if (AppUtils.getAppName(this).contains("Debug")) {
            AppCrashHandler.getInstance().init(this)
        }
        loadAdidAsync()
        initAndroidBase()
        // 第三方 SDK 配置，渠道为 Google
        c_2.k().q(false)
        c_2.k().p("Google")
        c_2.k().r(false)
        c_2.k().m(
            this,
            "2",
            "YOUR_SDK_APP_KEY"
        )


        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID")
        FacebookSdk.sdkInitialize(applicationContext)

        registerActivityCallbacks()

        AppEventsLogger.activateApp(this)


        RxJavaPlugins.setErrorHandler { e ->
            logPreloadException(e)
        }

        // Set before installCrashHandler runs, so that method captures this lambda as its
        // defaultExceptionHandler; swapping these two steps would change where the black-screen
        // path forwards.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            handleUncaughtException(t, e)
        }

        installCrashHandler()

        initSensorsData()

        onAppReady()
    }


    private fun handleUncaughtException(t: Thread, e: Throwable) {
        e.printStackTrace();
    }

    private fun installCrashHandler() {
            // Read before Cockroach.install, so it holds the lambda that onCreate just set.
            val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()

            Cockroach.install( applicationContext,  object : ExceptionHandler() {
                override fun onUncaughtExceptionHappened(thread: Thread, throwable: Throwable?) {
                    LogUtils.e(
                        "AndroidRuntime",
                        "--->onUncaughtExceptionHappened:" + thread + "<---",
                        throwable
                    )
                    EventTracker.getInstance().trackAppCrash(throwable)
                    // Posted to the main looper because this callback may arrive on any thread and
                    // the toast must be shown from the main thread.
                    Handler(Looper.getMainLooper()).post { Toaster.toast0(applicationContext.getString(R.string.app_crash_error)) }

                }

                override fun onBandageExceptionHappened(throwableOnBandageThread: Throwable) {
                    throwableOnBandageThread.printStackTrace()
                    // Unlike the uncaught case, the toast here is shown directly, without a post
                    // to the main looper.
                    Toaster.toast0(applicationContext.getString(R.string.app_crash_error))
                }

                override fun onEnterSafeMode() {
                    Toaster.toast0(applicationContext.getString(R.string.app_crash_error))
                }

                override fun onMayBeBlackScreen(e: Throwable) {
                    val thread = Looper.getMainLooper().thread
                    LogUtils.e(
                        "AndroidRuntime",
                        "--->onUncaughtExceptionHappened:" + thread + "<---",
                        e
                    )
                    Toaster.toast0(applicationContext.getString(R.string.app_crash_error))
                    //上传到Firebase后台
                    FirebaseCrashlytics.getInstance()
                        .log("--->onUncaughtExceptionHappened:" + thread + "<---" + e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    EventTracker.getInstance().trackAppCrash(e)
                    // A fresh RuntimeException is passed instead of e, and the handler captured
                    // above only prints its stack trace.
                    defaultExceptionHandler.uncaughtException(thread, RuntimeException("black screen"));
                }
            })
    }

    private fun logPreloadException(e: Throwable) {
        e.printStackTrace()
        // Every error is printed. Only UndeliverableException is also written to DebugLogger, and
        // a null message is written as the text "null".
        if (e is UndeliverableException) {
            DebugLogger.f("Preload exception")
            DebugLogger.f(e.message.toString())
        }
    }

    private fun initSensorsData() {
        val sensorsAnalytics = SAConfigOptions("http://sensors.example/sa?project=wangwen")
            .setAutoTrackEventType(3)
            //是否控制台打印
            .enableLog(false) //Application 中初始化
        sensorsAnalytics.enableTrackAppCrash()

        SensorsDataAPI.startWithConfigOptions(this, sensorsAnalytics)
        // The EventTracker steps run only after startWithConfigOptions has started the SDK with
        // these options.
        EventTracker.getInstance()
            .initTracker()

        EventTracker.getInstance().registerUserSuperProperties()

        EventTracker.getInstance().updateLoginState()
    }

    class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            // Only onActivityResumed does anything, so currentActivity keeps the last resumed
            // activity even after it is paused or destroyed.
            MyActivityManager.getInstance().currentActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    private fun registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(
            ActivityLifecycleListener()
        )
    }

    private fun disableLog() {
        // This class only ever sets the switch to false and never turns it back on.
        LogUtils.LOG_SWITCH = false
    }

    companion object {
        lateinit var instance: MyApplication

    }
}
