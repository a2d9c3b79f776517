/*
 * Bottom-sheet style login screen offering Facebook and Google sign-in, plus links to the terms,
 * privacy and refund pages. A login button logs analytics, shows loading and starts the provider's
 * flow. The provider's result comes back through onActivityResult, and the resulting token is
 * handed to LoginViewModel. When loginResult emits a non-null value, the screen sets RESULT_OK,
 * lets InAppDialogManager handle its link and finishes. When started from newIntent it runs in
 * for-result mode, where closing reports RESULT_CANCELED; the registration reward row is filled
 * from the StartUpConfig preferences at creation.
 */
package com.zenrivo.blackpearl.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.zenrivo.blackpearl.util.DebugLogger
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.ActivityLoginDialogBinding
import com.zenrivo.blackpearl.inapp.popup.InAppDialogManager
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.GoogleManager
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.obtainViewModel
import com.lovenovel.read.R
import java.util.Arrays

class LoginDialogActivity : BaseActivity() {


    /**
     * Taken from the key_from extra when present, and null otherwise.
     */
    private var fromSource: String? = null

    /**
     * True when started through newIntent. It decides whether close reports RESULT_CANCELED and
     * whether the shared user-status value is cleared on success.
     */
    private var forResult = false

    override fun observeViewModel() {
        super.observeViewModel()
        // Null emissions are ignored. Both branches set RESULT_OK, let InAppDialogManager handle
        // its dialog link, finish and reset the manager. Only the plain mode first sets the shared
        // update-user-status value to null.
        viewModel.loginResult.observe(this, Observer { result ->
            if (result != null) {
                if (forResult) {
                    setResult(Activity.RESULT_OK)
                    InAppDialogManager.handleDialogLink(this)
                    finish()
                    InAppDialogManager.reset()
                } else {
                    Constant.getUpdateUserStatus().value = null

                    if (!SPUtils.isVisitor(this, true)) {
                        if (!TextUtils.isEmpty(fromSource)) {
                        }
                    }
                    setResult(Activity.RESULT_OK)
                    InAppDialogManager.handleDialogLink(this)
                    finish()
                    InAppDialogManager.reset()
                }
            }
        })
    }

    /**
     * Created lazily on first access through obtainViewModel.
     */
    override val viewModel: LoginViewModel by lazy { obtainViewModel(LoginViewModel::class.java) }

    /**
     * One Facebook callback manager for the activity's lifetime. onActivityResult forwards every
     * result to it so the Facebook callback can fire.
     */
    private val callbackManager by lazy { CallbackManager.Factory.create() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pins the window to the bottom at full width with wrapped height, so the screen appears
        // as a sheet.
        val layoutParam = window.attributes
        layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParam.gravity = Gravity.BOTTOM
        window.attributes = layoutParam
        val binding: ActivityLoginDialogBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_login_dialog)
        // A missing key_from leaves fromSource null.
        if (intent.hasExtra("key_from")) fromSource =
            intent.getStringExtra("key_from")
        // Mode 0 is MODE_PRIVATE. Both reward counts are stored as strings and parsed after
        // trimming, defaulting to 0 when absent.
        val pref = getSharedPreferences("StartUpConfig", 0)
        val open = pref.getInt("isOpenRegisterReward", 0)
        val diamond = pref.getString("SendDiamond", "0")?.trim()!!.toInt()
        val coupon = pref.getString("SendVoucher", "0")?.trim()!!.toInt()
        // The reward row shows only when isOpenRegisterReward is 1, and diamonds take priority
        // over coupons. Example: open 1, diamonds 0 and coupons 50 show "50 " with the coupon
        // unit, while open 1 with both counts at 0 hides the row.
        if (open == 1) {
            if (diamond != 0) {
                binding.layoutRegisterReward.visibility = View.VISIBLE
                binding.tvReward.text = "$diamond"
                binding.tvUnit.text = CommonUtil.getString(R.string.tv_register_diamond)

            } else if (coupon != 0) {
                binding.layoutRegisterReward.visibility = View.VISIBLE
                binding.tvReward.text = "$coupon "
                binding.tvUnit.text = CommonUtil.getString(R.string.tv_register_kupon)
            } else
                binding.layoutRegisterReward.visibility = View.GONE
        } else
            binding.layoutRegisterReward.visibility = View.GONE
        // Set by newIntent; any other launch leaves it false.
        forResult = intent.getBooleanExtra("isForLoginOnlyAndForResult", false)

        // Tracking failures are caught and printed so they cannot stop the screen from opening.
        try {
            EventTracker.getInstance().trackPageEvent("viewLoginPage")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Bound from the layout. In for-result mode the caller sees RESULT_CANCELED; otherwise no
     * result is set before finishing.
     */
    fun close(view: View) {
        if (forResult) setResult(Activity.RESULT_CANCELED)
        finish()
        InAppDialogManager.reset()
    }

    fun facebookLogin(view: View) {
        DebugLogger.f("==========start Facebook login")
        try {
            EventTracker.getInstance().trackLoginEvent("clickLoginWay", "Facebook")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        DeepLinkUtil.addPermanent(
            this, "event_login_fb", "\u70b9\u51fbfb\u767b\u5f55",
            "\u767b\u5f55", "", "", "", "", "", ""
        )
        // Loading is dismissed here only on a Facebook error or cancel. On success it stays up
        // while the view model logs in.
        showLoading()
        val loginManager = LoginManager.Companion
        // Requests only the public profile and email read permissions.
        loginManager.getInstance().logInWithReadPermissions(
            this, Arrays.asList("public_profile", "email")
        )
        // Registered right after the login starts. It is invoked once callbackManager receives the
        // result in onActivityResult.
        loginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            // Error and cancel both hide loading, log their own event, show the same login-failed
            // toast and reset user tracking.
            override fun onError(error: FacebookException) {
                dismissLoading()
                DeepLinkUtil.addPermanent(
                    this@LoginDialogActivity,
                    "event_login_fb",
                    "fb_SDK\u767b\u5f55\u5931\u8d25",
                    "\u767b\u5f55",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
                DebugLogger.f("==========Facebook login onError${error.message}")
                Toaster.toast(CommonUtil.getString(R.string.login_failed))

                EventTracker.getInstance().resetUserTracking()

            }

            override fun onSuccess(loginResult: LoginResult) {
                DebugLogger.f("==========Facebook login success")
                DeepLinkUtil.addPermanent(
                    this@LoginDialogActivity,
                    "event_login_fb",
                    "fb_SDK\u767b\u5f55\u6210\u529f",
                    "\u767b\u5f55",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
                // Passes the access token and the Facebook user id to the view model. The screen
                // finishes when loginResult emits.
                viewModel.facebookLogin(
                    loginResult.accessToken.token,
                    loginResult.accessToken.userId
                )
            }

            override fun onCancel() {
                dismissLoading()
                DeepLinkUtil.addPermanent(
                    this@LoginDialogActivity,
                    "event_login_fb",
                    "\u53d6\u6d88fb\u767b\u5f55",
                    "\u767b\u5f55",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
                DebugLogger.f("==========Facebook login onCancel")
                Toaster.toast(CommonUtil.getString(R.string.login_failed))
                EventTracker.getInstance().resetUserTracking()
            }

        })
    }

    /**
     * Request code matched in onActivityResult to pick out the Google sign-in result.
     */
    private val googleRequestCode = 1000
    /**
     * Bound from the layout. Connects the shared GoogleManager client before building the sign-in
     * intent from it.
     */
    fun googleLogin(view: View) {
        DebugLogger.f("==========start Google login")
        try {
            EventTracker.getInstance().trackLoginEvent("clickLoginWay", "Google")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        DeepLinkUtil.addPermanent(
            this, "event_login_ga", "\u70b9\u51fbga\u767b\u5f55",
            "\u767b\u5f55", "", "", "", "", "", ""
        )
        showLoading()
        // 谷歌登录
        GoogleManager.getInstance(this).connect()
        val mSignInIntent =
            Auth.GoogleSignInApi.getSignInIntent(GoogleManager.getInstance(this))
        startActivityForResult(mSignInIntent, googleRequestCode)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded first and for every request code, so the Facebook SDK sees its own results.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        if (requestCode == googleRequestCode) {
            // A null data intent counts as a failure, as does an unsuccessful sign-in result.
            val result = data?.let { Auth.GoogleSignInApi.getSignInResultFromIntent(it) }
            if (result != null && result.isSuccess) {
                // 谷歌登录成功
                DeepLinkUtil.addPermanent(
                    this, "event_login_ga", "ga_SDK\u767b\u5f55\u6210\u529f",
                    "\u767b\u5f55", "", "", "", "", "", ""
                )
                DebugLogger.f("==========Google login success")
                // The account's ID token goes to the view model, whose response drives
                // loginResult.
                viewModel.googleLogin(result.signInAccount?.idToken!!)
            } else {
                // 登录失败
                DeepLinkUtil.addPermanent(
                    this, "event_login_ga", "ga_SDK\u767b\u5f55\u5931\u8d25",
                    "\u767b\u5f55", "", "", "", "", "", ""
                )
                DebugLogger.f("==========Google login failed")
                Toaster.toast(CommonUtil.getString(R.string.login_failed))
                EventTracker.getInstance().resetUserTracking()
                // Only the failure path hides loading here.
                dismissLoading()

            }
        }
        // The base class still receives every result after the handling above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * This handler and the two below each open a fixed page in WebViewActivity, passed through the
     * url extra.
     */
    fun webToAgreement(view: View) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "https://h5.bookapp.example/static/BookAppTermsOfUse.html")
        startActivity(intent)
    }

    fun webToPrivacy(view: View) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "https://h5.bookapp.example/static/BookAppPrivacyPolicy.html?v=5.2.0")
        startActivity(intent)
    }

    fun webToRefundAddress(view: View) {

        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "https://share.bookapp.example/refundPolicy.html")
        startActivity(intent)
    }

    companion object {

        /**
         * Intent for callers that need a login result. The extra switches the screen into
         * for-result mode.
         */
        fun newIntent(ctx: Context): Intent {
            val intent = Intent(ctx, LoginDialogActivity::class.java)
            intent.putExtra("isForLoginOnlyAndForResult", true)
            // Clears any flags so the activity starts with default launch behaviour.
            intent.flags = 0
            return intent
        }

    }
}
