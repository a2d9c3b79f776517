/*
 * Runs the splash screen: it asks the view model for start-up content, shows a recommended image
 * with a seconds counter, and opens IndexActivity when the counter reaches zero or the user skips.
 * observeViewModel handles first-open and per-install tracking, then either starts CountdownThread
 * at once or shows a non-cancelable PolicyDialog whose agree button starts it. CountdownThread
 * posts what=1 messages to a main-thread handler that updates the counter, and countdown is shared
 * between the two threads under a lock on the activity. handleWelcomeData can reset countdown and
 * schedules a delayed what=6 message that reports exposure events for the first recommendation.
 */
package com.zenrivo.blackpearl.ui.welcome

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.facebook.applinks.AppLinkData
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.ad.cache.AdProjectCache
import com.zenrivo.blackpearl.databinding.ActivityWelcomeBinding
import com.zenrivo.blackpearl.inapp.popup.InAppDialogManager
import com.zenrivo.blackpearl.reader.settings.ReadingSettings
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.ui.model.ActiveInfoVo
import com.zenrivo.blackpearl.ui.model.CardInfoVo
import com.zenrivo.blackpearl.ui.model.OtherInfoVo
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.zenrivo.blackpearl.ui.model.RecmmendVo
import com.zenrivo.blackpearl.ui.model.WelcomeVo
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.CustomIntent
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.SystemUtils
import com.zenrivo.blackpearl.util.dialog.PolicyDialog
import com.zenrivo.blackpearl.util.obtainViewModel
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONObject

import kotlin.system.exitProcess

class WelcomeActivity : BaseActivity() {
    companion object

    private lateinit var binding: ActivityWelcomeBinding

    override val viewModel: WelcomeViewModel by lazy { obtainViewModel(WelcomeViewModel::class.java) }

    /**
     * Extras of the launching intent, captured in observeViewModel; when non-null, goToIndex
     * forwards them as push_data and ignores both deep-link URIs.
     */
    private var pushExtras: Bundle? = null
    private var firstOpenUri: String? = null
    /**
     * Deferred Facebook app link target set by handleFacebookLink; goToIndex forwards it only when
     * neither pushExtras nor firstOpenUri is set and its path is non-empty.
     */
    private var facebookUri: Uri? = null
    /**
     * First entry of the start recommendation list; it feeds the what=6 exposure tracking and is
     * passed on by onSkipClicked.
     */
    private var startRec: RecListVo? = null
    private var startImage: String? = null
    private var recImage: String? = null
    @Volatile
    private var countdown: Int = 3
    /**
     * Non-null once started; the null checks before creating it keep a single thread running, and
     * the skip paths interrupt it and clear it.
     */
    private var countdownThread: CountdownThread? = null

    private var policyDialog: PolicyDialog? = null

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // what=1 comes from CountdownThread with the remaining seconds in arg1; what=6 is
            // scheduled by handleWelcomeData after Constant.SD_COUNTDOWN ms.
            when (msg.what) {
                1 -> {
                    binding.secondsView.text = msg.arg1.toString()
                    // The thread's last message carries 0; starting from 3 it sends 3, 2, 1, 0.
                    // goToIndex finishes the activity, so the isFinishing check prevents a second
                    // navigation when a skip already ran.
                    if (msg.arg1 <= 0 && !isFinishing) {
                        goToIndex()
                    }
                }
                6 -> {
                    if (null != startRec) {
                        try {
                            val item: RecListVo = startRec!!
                            val otherInfoVo = OtherInfoVo().apply {
                                exposure_content = "floor"
                                content_details = viewModel.startRecTitle
                                operate_position = viewModel.startRecTitle
                                // toString() plus an empty string never yields an empty string (a
                                // null rec_id becomes "null"), so this check passes and the IDs
                                // are set.
                                if (!TextUtils.isEmpty(item.rec_id.toString() + "")) {
                                    content_ID = item.rec_id.toString() + ""
                                    operate_position_ID = item.rec_id.toString() + ""
                                }
                                operate_position_sort = 1
                            }
                            // Each info object is stored in Constant just before its tracker call,
                            // and that call receives only an event name or the item.
                            Constant.setOtherInfoVo(otherInfoVo)
                            EventTracker.getInstance().trackEvent("otherExposure")

                            val cardInfoVo = CardInfoVo().apply {
                                if (!TextUtils.isEmpty(item.rec_id.toString() + "")) {
                                    card_ID = item.id.toString() + ""
                                    operate_position_ID = item.rec_id.toString() + ""
                                    card_name = item.name
                                }
                                tab_bar1 = ""
                                tab_bar2 = ""
                                operate_position = viewModel.startRecTitle
                                operate_position_sort = 1
                                exposure_position_sort = 1
                            }
                            Constant.setCardInfoVo(cardInfoVo)
                            EventTracker.getInstance().trackCardEvent("cardExposure", item, null)

                            val advertiseType = item.advertise_type.toString()
                            // Active-exposure reporting is added only when advertise_type,
                            // compared as a string, is "2" or "3".
                            if ("2" == advertiseType || "3" == advertiseType) {
                                val activeInfoVo = ActiveInfoVo().apply {
                                    active_type = ""
                                    active_name = item.name
                                    active_ID = item.id.toString() + ""
                                    exposure_way = "floor"
                                    pop_window_ID = ""
                                    pop_window_name = ""
                                    operate_position_ID = item.rec_id.toString() + ""
                                    operate_position = viewModel.startRecTitle
                                    exposure_position = "splash_screen"
                                }
                                Constant.setActiveInfoVo(activeInfoVo)
                                EventTracker.getInstance().trackActiveInfo("activeExposure")
                            }

                        } catch (e: java.lang.Exception) {
                            // A failure while building or sending these events is logged and
                            // dropped, so the splash flow continues.
                            e.printStackTrace()
                        }

                    }
                }
            }
        }
    }

    private fun initData() {
        initTracking()
    }


    private fun handleWelcomeData(result: WelcomeVo) {
        // Assumes start_rec and rec_list are non-null; a null here throws NullPointerException
        // inside the observer.
        val startData: RecmmendVo = result.start_rec!!
        // Only the first recommendation is kept; an empty list leaves startRec and startImage
        // null.
        if (startData.rec_list!!.isNotEmpty()) {
            this.startRec = startData.rec_list!![0]
            startImage = this.startRec?.recimg
        }

        if (startData.rec_info != null) {
            recImage = startData.rec_info?.rec_img
            // length is text in seconds. For example, " 5 " is shown untrimmed and sets countdown
            // to 5 after trim, while a non-numeric value throws NumberFormatException.
            val length = startData.rec_info?.length
            if (TextUtils.isEmpty(length)) {
                binding.secondsView.text = "3"
                synchronized(this) { countdown = 3 }
            } else {
                binding.secondsView.text = length
                synchronized(this) { countdown = length!!.trim().toInt() }
            }
        }

        // With neither image present, the fallback layoutAd is shown and no exposure report is
        // scheduled.
        if (TextUtils.isEmpty(recImage) && TextUtils.isEmpty(startImage)) {
            binding.layoutAd.visibility = View.VISIBLE
            binding.adLayout.visibility = View.GONE
        } else {
            // recImage takes priority, and the image is clickable only when the start image is
            // shown on its own.
            if (TextUtils.isEmpty(recImage)) {
                binding.skipImage.isClickable = true
                Glide.with(this)
                    .load(startImage)
                    .into(binding.skipImage)
            } else {
                binding.skipImage.isClickable = false
                Glide.with(this)
                    .load(recImage)
                    .into(binding.skipImage)
            }
            // goToIndex and onDestroy remove this message, so leaving before the delay ends
            // cancels the exposure report.
            handler.sendEmptyMessageDelayed(6, Constant.SD_COUNTDOWN.toLong())
            binding.layoutAd.visibility = View.GONE
            binding.adLayout.visibility = View.VISIBLE
            binding.secondsView.visibility = View.VISIBLE
        }
    }

    /**
     * This only stores facebookUri, so a link that arrives after goToIndex has run is not
     * forwarded.
     */
    private fun handleFacebookLink(versionCode: Int, appLinkData: AppLinkData?) {
        if (appLinkData == null) {
            return
        }
        //判断是否是第一次使用facebook deeplink
        if (versionCode == 0) {
            DeepLinkUtil.addPermanent(this,
                "event_facebook_deep_link",
                "点击深链",
                "facebook",
                appLinkData.targetUri.toString(),
                "",
                "",
                "",
                "",
                "")
        }

        // The Intent serves only to hold the target URI and is not started.
        val intent = Intent()
        intent.data = appLinkData.targetUri
        facebookUri = intent.data
    }

    private fun initTracking() {
        try {
            val install = JSONObject()
            EventTracker.getInstance().trackAppInstall()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // handleWelcomeData runs for each welcomeData emission while this activity is at least
        // started.
        viewModel.welcomeData.observe(this, Observer { handleWelcomeData(it) })
        pushExtras = intent.extras
        // 首次打开应用时初始化游客
        if (ReadingSettings.getInstance().isFirstOpenApp) {
            viewModel.initVisitor()
            ReadingSettings.getInstance().isFirstOpenApp = false
        }
        // The stored value differs from the running app's version on first install and after an
        // upgrade; storing appVersion at the end of the block makes it run once per version.
        val versionCode = SPUtils.getInt(this, "version_code")
        val appVersion = SystemUtils.getVersionCode()
        if (versionCode != appVersion) {
            viewModel.trackFirstOpen(this)

            // 用户每次安装都首先查找facebook deeplink
            val callback = AppLinkData.CompletionHandler { appLinkData -> handleFacebookLink(versionCode, appLinkData) }
            AppLinkData.fetchDeferredAppLinkData(this, callback)

            if (versionCode == 0) {
                //第一次安装，设置当前是付费用户和购买用户和评论用户都为“否”
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                firebaseAnalytics.setUserProperty("paying_user", "0")
                firebaseAnalytics.setUserProperty("buy_user", "0")
                firebaseAnalytics.setUserProperty("comment_user", "0")
                firebaseAnalytics.setUserProperty("recharge_user", "0")
                firebaseAnalytics.setUserProperty("read_user", "0")
                firebaseAnalytics.setUserProperty("reward_user", "0")
            }
            SPUtils.putInt(this, "version_code", appVersion)
        }

        viewModel.trackSessionStart(this)
        // The countdown does not start until the policy is accepted, so the splash stays on screen
        // behind the dialog.
        val isAgreePolicy = SPUtils.getParam("is_agree_policy", false) as Boolean
        if (isAgreePolicy) {
            if (null == countdownThread) {
                countdownThread = CountdownThread()
                countdownThread?.start()
            }
        } else {
            policyDialog = PolicyDialog(this, PolicyDialog.OnDialogClickListener { v ->
                onPolicyClick(v)
            })
            // The dialog cannot be dismissed with back or an outside touch, so the user must pick
            // agree or disagree.
            policyDialog!!.setCancelable(false)
            policyDialog!!.setCanceledOnTouchOutside(false)
            policyDialog!!.show()
        }

        initData()
        EventTracker.getInstance().onForeground()
    }

    private fun onPolicyClick(view: View) {
        when (view.id) {
            R.id.tv_agree -> {
                policyDialog!!.dismiss()
                // Saving the flag makes later launches skip the dialog and start the countdown at
                // once.
                SPUtils.setParam("is_agree_policy", true)
                if (null == countdownThread) {
                    countdownThread = CountdownThread()
                    countdownThread?.start()
                }
            }
            R.id.tv_disagree -> {
                policyDialog!!.dismiss()
                finish()
                // Ends the whole process, not only this activity.
                exitProcess(0)
            }
        }
    }

    /**
     * Stops the countdown and navigates like skipCountdown, then calls CustomIntent.ReadIntent
     * with startRec, which is null if no recommendation was loaded.
     */
    fun onSkipClicked() {
        countdownThread?.let {
            // Interrupting makes the thread's sleep throw, which ends its loop; clearing the field
            // lets later calls and onDestroy skip it.
            it.interrupt()
            countdownThread = null
        }
        goToIndex()
        // 打开启动页推荐的内容
        CustomIntent.ReadIntent("Welcome", "", startRec, 0, viewModel.startRecTitle.toString(), 0)
    }

    fun skipCountdown() {
        countdownThread?.let {
            it.interrupt()
            countdownThread = null
        }
        goToIndex()
    }

    /**
     * Only one source is forwarded, in this order of priority: push extras, then firstOpenUri,
     * then the Facebook URI.
     */
    fun goToIndex() {
        val data = Intent(this, IndexActivity::class.java)
        if (null != pushExtras) {
            data.putExtra("push_data", pushExtras)
        } else if (!TextUtils.isEmpty(firstOpenUri)) {
            data.putExtra("first_open_uri", firstOpenUri)
        } else if (!TextUtils.isEmpty(facebookUri?.path)) {
            data.putExtra("fb_first_open_uri", facebookUri.toString())
        }
        startActivity(data)
        overridePendingTransition(R.anim.welcome_page_fade_in, R.anim.welcome_page_fade_out)
        // Clears the shared exposure info and cancels a pending what=6 report, so no splash
        // exposure is tracked after leaving.
        Constant.setOtherInfoVo(null)
        handler.removeMessages(6)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        binding.activity = this
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // Assumes getTopUpRec holds a non-null mutable list; the list is emptied on every splash
        // start.
        val topUpRec = Constant.getTopUpRec().value!! as MutableList<*>
        topUpRec.clear()
        viewModel.loadStartUp()
        viewModel.loadInviteConfig()
        // Writes LinkUser as "2" into the DeepLinkUser preferences on each launch.
        val ref = getSharedPreferences("DeepLinkUser", Context.MODE_PRIVATE)
        val edit = ref.edit()
        edit.putString("LinkUser", "2")
        edit.apply()
        InAppDialogManager.loadDialogs()
        AdProjectCache.getInstance().reset()
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 100 triggers the Sensors Data install event, whatever the grant results
        // are.
        if (requestCode == 100) {
            SensorsDataAPI.sharedInstance().trackAppInstall()
        }
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun onDestroy() {
        // Stops the thread and drops all queued handler messages, so pending counter updates and
        // the exposure report do not run on a destroyed activity.
        countdownThread?.interrupt()
        countdownThread = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Counts down once per second from countdown to 0 inclusive, so a length of 3 gives four
     * messages over about three seconds.
     */
    inner class CountdownThread : Thread() {
        override fun run() {
            //每隔1s发消息给handler更新倒计时
            while (countdown >= 0) {
                val msg = Message()
                msg.what = 1
                synchronized(this@WelcomeActivity) {
                    msg.arg1 = countdown
                    countdown--
                }
                handler.sendMessage(msg)
                try {
                    // An interrupt during sleep throws InterruptedException, which breaks the
                    // loop; the skip paths and onDestroy stop the thread this way.
                    sleep(1000)
                } catch (e: java.lang.Exception) {
                    break
                }
            }
        }
    }

}
