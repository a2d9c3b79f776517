/*
 * Login screen that offers Facebook, Google and guest sign-in, and opens the terms and privacy
 * pages in a web view. Facebook login goes through LoginManager, and its result reaches the lazily
 * created callBackManager through onActivityResult. Google login starts a sign-in intent under
 * request code 1000, and on success passes the account's id token to viewModel.googleLogin. Guest
 * login calls viewModel.guestLogin directly. Results from the view model's returnStatus are
 * handled by LoginObserver, registered in observeData.
 */
package com.zenrivo.blackpearl.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import b.f.a.j
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.Auth
import com.zenrivo.blackpearl.databinding.ActivityLoginBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.EventTracker
import com.zenrivo.blackpearl.util.GoogleSignInHelper
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.ToastUtil
import com.lovenovel.read.R
import java.util.Arrays

class LoginActivity : BaseActivity() {

    override val viewModel by lazy { ViewModelProviders.of(this).get(LoginViewModel::class.java) }
    private val callBackManager by lazy { CallbackManager.Factory.create() }
    private val googleSignInRequestCode = 1000
    private var fromSource: String? = null

    override fun getStatusBarColor() = CommonUtil.getColor(R.color.colorWhite)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        // When the stored "firstSkip" flag reads false, the close button is hidden and the visitor
        // view is shown; otherwise the reverse.
        if(!SPUtils.getBoolean(this@LoginActivity, "firstSkip")){
            findViewById<ImageView>(R.id.img_close).visibility = View.GONE
            findViewById<LinearLayout>(R.id.view_visitor).visibility = View.VISIBLE
        }else{
            findViewById<ImageView>(R.id.img_close).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.view_visitor).visibility = View.GONE
        }
        // fromSource stays null unless the starting intent carries a "key_from" extra.
        if (intent.hasExtra("key_from")) {
            fromSource = intent.getStringExtra("key_from")
        }
    }

    override fun observeData() {
        super.observeData()
        viewModel.returnStatus.observe(this, LoginObserver(this))
    }

    fun facebookLogin(view: View) {
        j.c("==========start Facebook login")
        EventTracker.logEvent(this, "event_login_fb", "登录", "点击fb登录", "", "", "", "", "", "")
        // The loading indicator is shown before the login flow starts; for Google,
        // onActivityResult hides it only on failure.
        showLoading()
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"))
        // The callback is registered on the same callBackManager that onActivityResult feeds, so
        // the Facebook result is delivered to FacebookLoginCallback.
        LoginManager.getInstance().registerCallback(callBackManager, FacebookLoginCallback(this))
    }

    fun googleLogin(view: View) {
        j.c("==========start Google login")
        EventTracker.logEvent(this, "event_login_ga", "登录", "点击ga登录", "", "", "", "", "", "")
        showLoading()
        GoogleSignInHelper.getClient(this).a()

        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(GoogleSignInHelper.getClient(this))
        // The sign-in result comes back in onActivityResult, matched by googleSignInRequestCode.
        startActivityForResult(signInIntent, googleSignInRequestCode)
    }

    fun guestMode(view: View) {
        viewModel.guestLogin()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded to the Facebook callback manager first; only the Google
        // request code is handled below.
        callBackManager.onActivityResult(requestCode, resultCode, data)
        if (requestCode == googleSignInRequestCode) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            // A null or unsuccessful result shows the login-failed toast and hides loading; on
            // success loading stays up while the view model logs in.
            if (null != result && result.isSuccess) {
                j.c("==========Google login success")
                // The double-bang throws if the account or its id token is null.
                viewModel.googleLogin(result.signInAccount?.idToken!!)
            } else {
                j.c("==========Google login failed")
                ToastUtil.show(CommonUtil.getString(R.string.login_failed))
                hideLoading()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

   /**
    * Both agreement links open WebViewActivity with a fixed page address in the "url" extra.
    */
   fun webToAgreement(view: View) {
        var intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "http://h5.reader.example/static/TermsOfUse.html")
        startActivity(intent)
    }

    fun webToPrivacy(view: View) {
        var intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "http://h5.reader.example/static/PrivacyPolicy.html")
        startActivity(intent)
    }
}
