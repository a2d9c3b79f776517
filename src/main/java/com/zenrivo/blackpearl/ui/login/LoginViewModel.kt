/*
 * Signs a user in through Facebook or Google and then loads the account data that the app needs
 * after login. Each login method registers the active channel and sends a query that carries the
 * current touch page and touch scene. On server success, it may show a toast and sync the auto-buy
 * switch, then starts three independent requests: user info, the task list and the startup config.
 * Only a successful user-info load sets the stored login flags, publishes loginResult and posts
 * the RxBus login events. Every failure path resets user tracking, hides the loading state and
 * shows a toast.
 */
package com.zenrivo.blackpearl.ui.login

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.util.DebugLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrivo.baselib.exception.CommonException
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.data.RxAuthorEventBean
import com.zenrivo.blackpearl.data.RxLoginEventBean
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.TaskRepo
import com.zenrivo.blackpearl.repo.UserLoginRepo
import com.zenrivo.blackpearl.repo.UserRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.ConfigVo
import com.zenrivo.blackpearl.ui.model.FacebookLoginQuery
import com.zenrivo.blackpearl.ui.model.GoogleLoginQuery
import com.zenrivo.blackpearl.ui.model.LoginResultVo
import com.zenrivo.blackpearl.ui.model.SDLoginVo
import com.zenrivo.blackpearl.ui.model.TaskVo
import com.zenrivo.blackpearl.ui.model.UserInfoVo
import com.zenrivo.blackpearl.ui.welcome.WelcomeRepository
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.Toaster
import com.lovenovel.read.R

class LoginViewModel : BaseViewModel() {
    /**
     * Carries no data and only signals that login finished. It is set through value, which
     * LiveData allows only on the main thread.
     */
    val loginResult = MutableLiveData<Unit>()
    /**
     * Each repository is built on first use and then added to the repositories collection
     * inherited from BaseViewModel. Repositories that are never used are never registered.
     */
    private val userLoginRepo by lazy {
        UserLoginRepo().apply {
            repositories.add(this)
        }
    }
    private val userRepo by lazy {
        UserRepo().apply {
            repositories.add(this)
        }
    }

    private val taskRepo by lazy {
        TaskRepo().apply {
            repositories.add(this)
        }
    }

    private val configRepo by lazy {
        WelcomeRepository().apply {
            repositories.add(this)
        }
    }


    /**
     * Set to "value_facebook" or "value_google" only after a server login succeeds. Before that,
     * and after a failed login, it keeps its earlier value or null.
     */
    var loginSource: String? = null

    /**
     * Reads the stored FCM token. When the token is empty or missing, it returns without sending a
     * request. It runs only from the user-info success path, so the token is bound after login.
     */
    private fun bindFcmToken() {
        if (TextUtils.isEmpty(
                SPUtils.getString(
                    MyApplication.instance,
                    Constant.SP_KEY_FCM_TOKEN
                )
            )
        ) {
            //当通知消息fcm_token还未生成，则中断
            return
        }
        userRepo.bindFcmToken(SPUtils.getString(MyApplication.instance, Constant.SP_KEY_FCM_TOKEN))

    }


    /**
     * Both login methods call this first, before their server request is sent.
     */
    private fun updateActiveChannel() {
        MyApplication.instance.initAndroidBase()
        userLoginRepo.updateUserActiveChannel("Google")
    }

    //登录成功后调用，查询任务列表
    private fun fetchTaskList() {
        DebugLogger.f("====getTaskList====start")
        taskRepo.getTaskList(object : BaseRepository.CommonCallback<List<TaskVo>> {
            override fun onLoaded(result: List<TaskVo>) {
                DebugLogger.f("====getTaskList====success")
                // Stores whether any task can be claimed in the shared holder from Constant. On
                // error this value is left unchanged.
                Constant.getNeedReceiveAward().value = hasReceivableAward(result)
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====getTaskList====failed====msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }

        })

    }

    /**
     * Stops at the first task whose status is 1, which the code treats as claimable. For example,
     * statuses [0, 2, 1] return true at the third task, and an empty list returns false.
     */
    private fun hasReceivableAward(result: List<TaskVo>): Boolean {
        var isReceivable = false
        result.let {
            for (i in it) {
                if (i.status == 1) {
                    //可领取
                    isReceivable = true
                    break
                }
            }

        }
        return isReceivable
    }


    //自动买页码开关
    fun updateAutoBuy(isOpen: Boolean) {
        // Sends the switch state to the server with no callback, so the result of the request is
        // not observed here.
        userLoginRepo.automaticBuy(isOpen)
    }


    /**
     * Sends the Facebook access token and user id to the server. When the server accepts them, the
     * follow-up loading begins.
     */
    fun facebookLogin(token: String, userId: String) {
        updateActiveChannel()
        DebugLogger.f("====facebookLogin===server====start")
        val facebook = FacebookLoginQuery().apply {
            this.userId = userId
            this.accessToken = token
            this.sensorsData = SDLoginVo().apply {
                this.touch_page = EventTracker.touchPage
                this.touch_scene = EventTracker.touchScene
            }
        }
        userLoginRepo.loginWithFacebook(facebook, object : BaseRepository.CommonCallback<LoginResultVo> {
            override fun onLoaded(data: LoginResultVo?) {
                DebugLogger.f("====facebookLogin===server====success")
                //登录成功之后，弹一下提示
                if(!TextUtils.isEmpty(data?.toastMessage)) {
                    val sp = MyApplication.instance.getSharedPreferences("LoginGift", Context.MODE_PRIVATE)
                    val sp_Gdiamond = sp.getString("USendDiamond", "0")?.trim()!!.toInt()
                    val sp_Gvolume = sp.getString("USendVoucher", "0")?.trim()!!.toInt()
                    if (sp_Gdiamond == 0 && sp_Gvolume == 0) {
                        if (data?.toastLength.equals("short")) {
                            Toast.makeText(
                                MyApplication.instance,
                                data?.toastMessage,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                MyApplication.instance,
                                data?.toastMessage,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                //登录成功后，把自动购买的开关状态更新
                if (!SPUtils.getBoolean(MyApplication.instance, "is_auto_buy")) {
                    updateAutoBuy(
                        SPUtils.getBoolean(
                            MyApplication.instance,
                            "auto_buy_enable"
                        )
                    )
                }
                loginSource = "value_facebook"
                // These three requests do not wait for each other. A failure in the task list or
                // the config request does not undo the login; only the user-info result decides
                // the login state.
                fetchUserInfo("FB")
                fetchTaskList()
                fetchStartUpConfig()
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_login_fb", "fb登录接口成功", "登录", "", "", "", "", "", "")
            }

            override fun onError(throwable: Throwable?) {
                DebugLogger.f("====facebookLogin===server====failed====msg=${throwable?.message}")
                // Any other throwable, null included, gets the generic login_failed message. Both
                // branches then reset user tracking and hide the loading state.
                if (throwable is CommonException && throwable.code == 106) {
                    //用户被锁
                    DeepLinkUtil.addPermanent(MyApplication.instance, "event_login_fb", "fb登录接口失败，用户被锁住了", "登录", "", "", "", "", "", "")
                    Toaster.toast(
                        CommonUtil.getString(R.string.tip_for_lock_error)
                    )
                } else {
                    DeepLinkUtil.addPermanent(MyApplication.instance, "event_login_fb", "fb登录接口失败", "登录", "", "", "", "", "", "")
                    Toaster.toast(
                        CommonUtil.getString(R.string.login_failed)
                    )
                }

                EventTracker.getInstance().resetUserTracking()
                hideLoading()
                ExceptionHandler.handleException(throwable)
            }
        })
    }

    /**
     * This method is public, so it can also be called outside a login. Its results are saved only
     * by StartUpConfigCallback.
     */
    fun fetchStartUpConfig() {
        DebugLogger.f("====getStartUpConfig====start")
        configRepo.loadStartUpConfig(StartUpConfigCallback())
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the view model. If data
     * is null, the string fields are stored as "null", the int fields are skipped, and the two vat
     * text fields get null, which removes those keys.
     */
    class StartUpConfigCallback : BaseRepository.CommonCallback<ConfigVo> {
        override fun onLoaded(data: ConfigVo?) {
            val sp = MyApplication.instance.getSharedPreferences("StartUpConfig", Context.MODE_PRIVATE)
            val edit = sp.edit()
            edit.putString("Launchpage", data?.launchPage.toString())
            edit.putString("ReadChapterPopLogin", data?.readChapterPopLogin.toString())
            //增值税开关
            edit.putString("isOpenTax", data?.is_vat.toString())
            //增值税价格说明
            edit.putString("vatPriceIntro",data?.vat_price_intro)
            //增值税介绍
            edit.putString("vatIntro",data?.vat_intro)
            //注册送礼开开关
            data?.let { edit.putInt("isOpenRegisterReward", it.is_register_gift) }
            //平台送出的礼金
            edit.putString("SendDiamond",data?.send_diamond.toString())
            edit.putString("SendVoucher",data?.send_voucher.toString())
            data?.let { edit.putInt("isOpenRate", it.user_center_grade_id) }
            //是否开启app审核
            data?.let { edit.putInt("isAudit", it.is_auditing) }

            // All the writes are committed together; the in-memory values update at once, and the
            // disk write happens in the background.
            edit.apply()
            DebugLogger.f("====getStartUpConfig====success")


        }

        override fun onError(e: Throwable?) {
            DebugLogger.d("====getStartUpConfig====failed====msg=${e?.message}")
        }

    }
    /**
     * The channel affects only the Firebase login_user property: "FB" maps to facebook, and any
     * other value maps to google.
     */
    fun fetchUserInfo(channel: String) {
        DebugLogger.f("====getUserInfo====start")
        userRepo.getUserInfo(object : BaseRepository.CommonCallback<UserInfoVo?> {
            override fun onLoaded(data: UserInfoVo?) {
                // isLogin is written before the token binding and before loginResult fires, so
                // both see the logged-in state.
                SPUtils.putBoolean(MyApplication.instance, "isLogin", true)
                bindFcmToken()

                postLoginResult()
                hideLoading()
                SPUtils.putBoolean(MyApplication.instance, "invite_dialog_show", false)
                // Clears the switch after the login callbacks have already read it to sync
                // auto-buy.
                SPUtils.putBoolean(MyApplication.instance, "auto_buy_enable", false)
                CommonUtil.updateInitInfo()
                CommonUtil.updateUserLoginState()

                DebugLogger.f("====getUserInfo====success")
                // 在Firebase记录登录渠道
                MyApplication.let {
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(it.instance)
                    if ("FB" == channel) {
                        firebaseAnalytics.setUserProperty("login_user", "facebook")
                    } else {
                        firebaseAnalytics.setUserProperty("login_user", "google")
                    }
                }
                //保存作者登录的状态
                if (data?.authorStatus == true) {
                    RxBus.getDefault().post(RxAuthorEventBean("author"))
                    SPUtils.putBoolean(MyApplication.instance, "isAuthor", true)
                } else {
                    SPUtils.putBoolean(MyApplication.instance, "isAuthor", false)
                }
                RxBus.getDefault().post(RxLoginEventBean("LoginSuccess"))
            }

            // Reached after the server login itself succeeded, so isLogin stays unset and
            // loginResult never fires.
            override fun onError(e: Throwable?) {
                EventTracker.getInstance().resetUserTracking()
                hideLoading()
                DebugLogger.f("====getUserInfo====failed====msg=${e?.message}")
                Toaster.toast(
                    CommonUtil.getString(R.string.login_failed)
                )
                ExceptionHandler.handleException(e)
            }
        })
    }

    /**
     * Follows the same steps as facebookLogin, but the query carries only the Google token.
     */
    fun googleLogin(token: String) {
        updateActiveChannel()
        DebugLogger.f("====googleLogin===server====start")
        val google = GoogleLoginQuery().apply {
            this.token = token
            this.sensorsData = SDLoginVo().apply {
                this.touch_page = EventTracker.touchPage
                this.touch_scene = EventTracker.touchScene
            }
        }
        userLoginRepo.loginWithGoogle(google,object : BaseRepository.CommonCallback<LoginResultVo> {
            override fun onLoaded(data: LoginResultVo?) {
                // Uses the same toast rule as the Facebook path: it needs a non-empty message and
                // both LoginGift values equal to 0.
                if(!TextUtils.isEmpty(data?.toastMessage)) {
                    val sp = MyApplication.instance.getSharedPreferences("LoginGift", Context.MODE_PRIVATE)
                    val sp_Gdiamond = sp.getString("USendDiamond", "0")?.trim()!!.toInt()
                    val sp_Gvolume = sp.getString("USendVoucher", "0")?.trim()!!.toInt()
                    if (sp_Gdiamond == 0 && sp_Gvolume == 0) {
                        if (data?.toastLength.equals("short")) {
                            Toast.makeText(
                                MyApplication.instance,
                                data?.toastMessage,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                MyApplication.instance,
                                data?.toastMessage,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                //登录成功后，把自动购买的开关状态更新
                if (!SPUtils.getBoolean(MyApplication.instance, "is_auto_buy")) {
                    updateAutoBuy(
                        SPUtils.getBoolean(
                            MyApplication.instance,
                            "auto_buy_enable"
                        )
                    )
                }
                DebugLogger.f("====googleLogin===server====success")
                // The source is recorded before the follow-up requests start.
                loginSource = "value_google"
                fetchUserInfo("Google")
                fetchTaskList()
                fetchStartUpConfig()
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_login_ga", "ga登录接口成功", "登录", "", "", "", "", "", "")
            }

            override fun onError(throwable: Throwable?) {
                DebugLogger.f("====googleLogin===server====failed====msg=${throwable?.message}")
                if (throwable is CommonException && throwable.code == 106) {
                    //用户被锁
                    DeepLinkUtil.addPermanent(MyApplication.instance, "event_login_ga", "ga登录接口失败，用户被锁住了", "登录", "", "", "", "", "", "")
                    Toaster.toast(
                        CommonUtil.getString(R.string.tip_for_lock_error)
                    )
                } else {
                    DeepLinkUtil.addPermanent(MyApplication.instance, "event_login_ga", "ga登录接口失败", "登录", "", "", "", "", "", "")
                    Toaster.toast(
                        CommonUtil.getString(R.string.login_failed)
                    )
                }
                EventTracker.getInstance().resetUserTracking()
                hideLoading()
                ExceptionHandler.handleException(throwable)
            }
        })
    }


    /**
     * Shows loading and then signals observers. The only caller hides loading again right after
     * this returns.
     */
    private fun postLoginResult() {
        showLoading()
        loginResult.value = Unit
    }


}
