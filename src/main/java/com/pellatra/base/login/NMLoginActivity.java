/*
 * Signs a user in through Google, Facebook or, on channels named with Debug, a fixed test profile,
 * then stores the session the server returns. A click handler records loginType and starts a
 * provider flow; both providers come back through onActivityResult, which routes by request code
 * to handleGoogleSignIn or to facebookCallbackManager and its registered callback. Every path ends
 * in loginWithServer, whose reply onLoginResult writes uid, token and flags to preferences, tells
 * AppHolder, posts a message, finishes the screen and uploads the login info tagged with
 * loginType. The Google client and Facebook callback manager are created in initData.
 */
package com.pellatra.base.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.pellatra.base.R;
import com.pellatra.base.account.AccountManager;
import com.pellatra.base.bean.model.packges.UserLoginPackage;
import com.pellatra.base.network.LoginRequest;
import com.pellatra.base.ui.AppHolder;
import com.pellatra.base.ui.NMBaseActivity;
import com.pellatra.base.util.AppEnvUtil;
import com.pellatra.base.util.LogUtil;
import com.pellatra.base.util.PreferenceUtil;
import com.pellatra.novelappbase.app.AppContext;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;

import org.json.JSONObject;

public class NMLoginActivity extends NMBaseActivity  {

    /**
     * Looked up in initViews and null-checked at each use, because findViewById may find no such
     * view; it is shown only when the register_award_open preference is true.
     */
    private LinearLayout awardLayout;
    /**
     * 回调管理器
     */
    CallbackManager facebookCallbackManager;
    /**
     * 当前关联的 googleApiClient
     */
    private GoogleApiClient googleApiClient;
    /**
     * 当前关联的 googleSignInClient
     */
    private GoogleSignInClient googleSignInClient;
    /**
     * 当前登录方式 google / facebook / test
     */
    private String loginType = "";

    /**
     * Builds an explicit intent for this activity with no extras; the caller starts it.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, NMLoginActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nmlogin;
    }

    @Override
    protected boolean isButterKnifeSkipped() {
        return false;
    }

    //初始化Google 登录配置
    private void initGoogleSignIn() {
        // One options object configures both googleApiClient and googleSignInClient, so the two
        // clients share the same sign-in settings.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.n)
                .c().e().b().build();
        // enableAutoManage ties this client's connection to the activity's lifecycle, so it is not
        // connected or disconnected by hand anywhere here.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, new GoogleApiClient.OnConnectionFailedListener()
                {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        // loginWithGoogle takes its sign-in intent from this client, so a Google click depends on
        // this having run.
        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    private void handleGoogleSignIn(GoogleSignInResult result) {
        // A failed or cancelled sign-in is only logged with its status; the user sees no message
        // and stays on this screen.
        if (result.isSuccess()) {
            GoogleSignInAccount googleAccount = result.getSignInAccount();
            if (googleAccount != null) {
                // The account's values fill the openId, nickName, headImg and openKey positions;
                // sex is always empty, and the headImg value is concatenated with an empty string,
                // so a null there reaches the server as the text null.
                loginWithServer(googleAccount.b0(), googleAccount.R(), "", googleAccount.o0() + "", googleAccount.U(), "google");
            }
        } else {
            LogUtil.e("google 登录 error ========" + result.getStatus().toString());
        }
    }

    /**
     * 奖励模式 测试切换
     */
    private void refreshAwardVisibility() {
        if (awardLayout != null) {
            // Only initData calls this, so the row's visibility follows the preference as read at
            // that point.
            boolean open = PreferenceUtil.getBoolean(AppContext.getContext(), "register_award_open");
            awardLayout.setVisibility(open ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initViews() {

        setLightStatusBar(true);
        // Each listener forwards to a handler that performs the action first and then reports the
        // click to SensorsDataAutoTrackHelper.
        findViewById(R.id.img_back).setOnClickListener(v -> onBackClick(v));
        awardLayout = findViewById(R.id.ll_landing_award);
        // Without this row the test login has no entry point on this screen.
        if (awardLayout != null) {
            awardLayout.setOnClickListener(v -> onAwardClick(v));
        }
        findViewById(R.id.ll_facebook_login).setOnClickListener(v -> onFacebookClick(v));
        findViewById(R.id.ll_google_login).setOnClickListener(v -> onGoogleClick(v));
        findViewById(R.id.layout_service).setOnClickListener(v -> onServiceClick(v));
        findViewById(R.id.layout_private).setOnClickListener(v -> onPrivacyClick(v));
    }

    @Override
    protected void initData() {
        // Must precede any Google click, since loginWithGoogle reads googleSignInClient.
        initGoogleSignIn();

        // Created here so loginWithFacebook can register its callback on it and onActivityResult
        // can forward Facebook results to it.
        facebookCallbackManager = CallbackManager.Factory.create();

        refreshAwardVisibility();
    }


    public void requestFacebookProfile(final AccessToken accessToken) {
        // Called after a successful Facebook login; when the Graph API returns no JSON object the
        // callback does nothing, so no server login happens and no message is shown.
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject jsonObject, GraphResponse response) {
                if (jsonObject != null) {
                    LogUtil.e("getLoginInfo ==== " + jsonObject);
                    // optString returns an empty string for a missing field, so the server can
                    // receive an empty id, gender or email.
                    String id = jsonObject.optString("id");
                    String name = jsonObject.optString("name");
                    String gender = jsonObject.optString("gender");
                    String email = jsonObject.optString("email");
                    String photoUrl = jsonObject.optJSONObject("picture").optJSONObject("data").optString("url");
                    jsonObject.optString("locale");
                    // Email goes in the openKey position, which onLoginResult later uploads as the
                    // email.
                    loginWithServer(id, name, gender, photoUrl, email, "facebook");
                }
            }
        });

        Bundle parameters = new Bundle();
        // The fields parameter selects what the Graph API returns; only id, name, gender, email
        // and the picture URL are passed on.
        parameters.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
        request.setParameters(parameters);
        request.k();
    }


    void loginWithFacebook() {
        // The permission list goes to LoginManager with this activity; the outcome arrives later
        // through onActivityResult and facebookCallbackManager, not from this call.
        LoginManager.getInstance().t(NMLoginActivity.this, Arrays.asList("public_profile", "user_link", "email"));
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onError(FacebookException error) {
                LogUtil.e("登录=====" + error.getLocalizedMessage());
                Toast.makeText(getApplicationContext(), getString(R.string.net_connected_properly), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                // The success toast appears before the profile request and server login, so it
                // reports only the Facebook step.
                Toast.makeText(getApplicationContext(), getString(R.string.login_seccess), Toast.LENGTH_SHORT).show();

                requestFacebookProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                // Cancelling shows the same network message as an error.
                Toast.makeText(getApplicationContext(), getString(R.string.net_connected_properly), Toast.LENGTH_SHORT).show();
            }
        });
    }

    void loginWithGoogle() {
        // Request code 256 is the value onActivityResult checks to send the result to
        // handleGoogleSignIn.
        startActivityForResult(googleSignInClient.getSignInIntent(), 256);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAwardClick(View view) {
        // loginType is read later in onLoginResult, so the upload reports test even though
        // loginTestAccount sends openType facebook to the server.
        loginType = "test";
        loginTestAccount();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFacebookClick(View view) {
        loginType = "facebook";
        loginWithFacebook();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onGoogleClick(View view) {
        loginType = "google";
        loginWithGoogle();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onServiceClick(View view) {
        openServiceTerms();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPrivacyClick(View view) {
        openPrivacyPolicy();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onLoginResult(String openId, String email, UserLoginPackage ulp) {
        // Only status 1 counts as success; a null package, a null result or any other status does
        // nothing and shows no message.
        if (ulp != null && ulp.getResult() != null && ulp.getResult().status == 1) {
            int uid = ulp.getResult().uid;
            String token = ulp.getResult().token;
            int tokenTime = ulp.getResult().token_time;
            // Session data is keyed per user: for uid 42, token, tokenTime and isVisitor go under
            // the name user42, while the app name keeps lastId 42.
            PreferenceUtil.putInt("app", "lastId", uid);
            PreferenceUtil.putString("user" + uid, "token", token);
            PreferenceUtil.putInt("user" + uid, "tokenTime", tokenTime);
            PreferenceUtil.putBoolean("user" + uid, "isVisitor", false);
            // lastLoginWay is set to 2 on every path through here, whether Google, Facebook or
            // test.
            PreferenceUtil.putInt("app", "lastLoginWay", 2);
            AppHolder.getInstance().onUserChanged();
            // Integer division drops the milliseconds, so 12345 ms is stored as 12.
            PreferenceUtil.putLong(AppContext.getContext(), "buried_time", System.currentTimeMillis() / 1000);
            // All preferences are written and AppHolder is told of the user change before the
            // screen finishes; the upload below starts afterwards with openId, email, loginType
            // and the uid as text.
            notifyLoginAndFinish();
            AccountManager.getInstance().uploadLoginInfo(openId, email, loginType, uid + "", new com.pellatra.novelappbase.callback.ResultCallback() {
                @Override
                public void onResult(Boolean aBoolean) {
                }
            });
        }
    }

    /**
     * 登录接口
     *
     * @param openId
     * @param nickName
     * @param sex
     * @param headImg
     * @param openKey
     * @param openType google  or  facebook
     */
    private void loginWithServer(String openId, String nickName, String sex, String headImg, String openKey, String openType) {

        // The subscription is handed to addDisposable; the first lambda passes the reply to
        // onLoginResult with openKey as the email, and the second only logs the error, so a failed
        // request leaves the user here with no message.
        addDisposable(
                LoginRequest.getInstance().login(
                        openId, nickName, sex, headImg, openKey, openType
                )
                        .p(e.c.i0.a.c())
                        .j(e.c.a0.b.a.a())
                        .n(
                                ulp -> onLoginResult(openId, openKey, ulp),
                                e -> {
                                    LogUtil.logWithTag("TAG", "登录  失败====== " + e);
                                }
                        )
        );
    }


    void loginTestAccount() {
        String channel = AppEnvUtil.getChannel(this);
        // Only a channel whose name contains Debug runs the test login; for any other or a null
        // channel the click does nothing.
        if (channel != null && channel.contains("Debug")) {
            String testOpenId = "test_android_1565455221565845678"; // TODO: test code
            loginWithServer(testOpenId, "test5", "male",
                    "https://pc-index-static.cdn.bcebos.com/pc-index-nav/00001/\u5bfc\u822aList_\u4eac\u4e1c.png",
                    "test@example.com", "facebook");
        }
    }

    /**
     * 登录完成后通知并关闭页面
     */
    private void notifyLoginAndFinish() {
        // When the activity is already finishing or destroyed, AppHolder is not told and no
        // message is posted, although onLoginResult has already written the preferences.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        AppHolder.getInstance().onLoginFinished();
        // Message.obtain takes a message from the shared pool; only its what field is set.
        Message message = Message.obtain();
        message.what = 10000;
        j.a.a.c_2.c().j(message);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data or with request code 2 are dropped; 256 goes to Google handling,
        // and anything else goes to the Facebook callback manager, which dispatches to the
        // callback registered in loginWithFacebook.
        if (data == null || requestCode == 2) {
        } else if (requestCode == 256) {
            handleGoogleSignIn(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
        } else if (facebookCallbackManager != null) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    void openPrivacyPolicy() {
        startActivity(NM_PrivatePolicyActivity.newIntent(getBaseContext()));
    }

    void openServiceTerms() {
        startActivity(NM_ServiceTermsActivity.newIntent(getBaseContext()));
    }

}
