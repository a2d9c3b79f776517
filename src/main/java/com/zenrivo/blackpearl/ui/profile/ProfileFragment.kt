/*
 * Shows the signed-in user's profile page and routes its taps to wallet, VIP, messages, history,
 * settings and web pages. Three LiveData sources (an update flag, a notice flag and the stored
 * user row) feed the view in observeViewModel, and updateUserInfoView switches the layout between
 * a logged-out state and three VIP states. Each public open method first asks SPUtils whether the
 * current user is a visitor; visitors are sent to LoginDialogActivity with analytics context set,
 * while other users have an event recorded and the target screen started. The profile page-view
 * event is sent only once both userVisible and observersReady are true, whichever becomes true
 * last.
 */
package com.zenrivo.blackpearl.ui.profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.FragmentProfileBinding
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.UserEntity
import com.zenrivo.blackpearl.ui.author.AuthorIndexActivity
import com.zenrivo.blackpearl.ui.base.BaseFragment
import com.zenrivo.blackpearl.ui.block.BlockListActivity
import com.zenrivo.blackpearl.ui.feedback.FeedbackActivity
import com.zenrivo.blackpearl.ui.history.HistoryActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.myaccount.MyAccountActivity
import com.zenrivo.blackpearl.ui.myinfo.MyInfoActivity
import com.zenrivo.blackpearl.ui.setting.SettingActivity
import com.zenrivo.blackpearl.ui.topup.activity.TopUpActivity
import com.zenrivo.blackpearl.ui.vip.VIPActivity
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DateUtil
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.autoCleared
import com.lovenovel.read.R

class ProfileFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every observer callback and click handler below reads it, so none
     * of them may run before the view exists.
     */
    var binding: FragmentProfileBinding by autoCleared()
    /**
     * Last value passed to setUserVisibleHint; observeViewModel reads it to decide whether the
     * page view should be logged right away.
     */
    private var userVisible = false

    /**
     * Set once observeViewModel has run, so setUserVisibleHint logs the page view only after that.
     */
    private var observersReady = false

    override fun getPageName(): String {
        return "ProfileFragment"
    }

    /**
     * Passes the fragment to the layout so binding expressions can call its public methods.
     * Setting the lifecycle owner lets LiveData used in those expressions refresh the views on
     * their own.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater)
        binding.setFragment(this)
        binding.setLifecycleOwner(this)
        return binding.root
    }

    /**
     * Runs on every resume, so the refresh it starts is asked for again each time the user comes
     * back to this page.
     */
    override fun onResume() {
        super.onResume()
        CommonUtil.updateUserData()
    }

    /**
     * The window belongs to the host activity and other pages can change its flags, so the
     * transparent, light-icon status bar is applied again each time this page becomes visible. The
     * page-view event is sent here only if observers are already set up; otherwise
     * observeViewModel sends it later.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (isVisibleToUser) {
            // The activity null check skips the window changes when the hint arrives before the
            // fragment is attached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && activity != null) {
                val window = requireActivity().window
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // Light status bar icons need API 23, so on API 21 and 22 only the transparent
                // color and the bar-background flag are applied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
            }
            // Tracking failures are caught and printed so a failing analytics call cannot break
            // the visibility change.
            if (observersReady) {
                try {
                    EventTracker.getInstance().trackKeyPageView("profile")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Registers the three observers with the fragment as lifecycle owner. Then it marks observers
     * as ready and logs the page view if the page is already visible, which covers the case where
     * setUserVisibleHint(true) ran first.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        // A null value leaves the update dot as it is; only true or false changes it.
        Constant.getNeedUpdate()
            .observe(this) { isNeedUpdate ->
                if (isNeedUpdate != null) {
                    if (isNeedUpdate) {
                        binding.redDotImage.visibility = View.VISIBLE
                    } else {
                        binding.redDotImage.visibility = View.GONE
                    }
                }
            }

        // Unlike the update dot, the notice icon uses INVISIBLE, so it keeps its layout space, and
        // a null value hides it too.
        Constant.getNoticeTipFlag().observe(this) { v ->
            if (v != null) {
                binding.infomationImage.visibility = if (v) View.VISIBLE else View.INVISIBLE
            } else {
                binding.infomationImage.visibility = View.INVISIBLE
            }
        }
        // Every change to the stored user row, including a missing row reported as null, rebuilds
        // the user section through updateUserInfoView.
        BPDatabase.getInstance().userDao().observeUser().observe(this) { user ->
            updateUserInfoView(user)
        }

        observersReady = true
        if (userVisible) {
            try {
                EventTracker.getInstance().trackKeyPageView("profile")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets every view that any branch changes, so switching from VIP to non-VIP or to logged out
     * leaves no stale badge. For example, vip == 2 shows the avatar background and the static
     * icon_vip_1 image but keeps the avatar frame invisible, while vip == 1 shows the frame and
     * loads the vip image through Glide. Any other vip value, including null, hides every VIP
     * view.
     */
    private fun updateUserInfoView(user: UserEntity?) {
        // Logged-out state: the balances show a literal "0" and the VIP prompt text is shown in
        // place of the user panels.
        if (user == null) {
            binding.userViewRight.visibility = View.GONE
            binding.myInfoView.visibility = View.GONE
            binding.vipText.visibility = View.VISIBLE
            binding.moneyText.text = "0"
            binding.couponsText.text = "0"
            binding.avatarImage.setBackgroundResource(0)
            binding.flAvatar.visibility = View.INVISIBLE
            binding.settingImage.visibility = View.GONE
            binding.vipTagText.visibility = View.GONE
            binding.flAvatar.visibility = View.INVISIBLE
            binding.addRatioText.visibility = View.GONE
        } else {
            binding.myInfoView.visibility = View.VISIBLE
            binding.userViewRight.visibility = View.VISIBLE
            binding.vipText.visibility = View.GONE
            // Coin and star counts may be null; the converted Double or null is passed to
            // getFormatNumber unchanged.
            binding.moneyText.text = InniNumberFormat.getFormatNumber(user.coin?.toDouble())
            binding.couponsText.text = InniNumberFormat.getFormatNumber(user.stars?.toDouble())
            // The bonus text comes from the "payText" key of the "UserPayText" preferences, and
            // the view is hidden when that text is missing or empty.
            val sharedPreferences =
                MyApplication.instance.getSharedPreferences("UserPayText", Context.MODE_PRIVATE)
            val userPayText = sharedPreferences.getString("payText", "")
            if (TextUtils.isEmpty(userPayText)) {
                binding.addRatioText.visibility = View.GONE
            } else {
                binding.addRatioText.text = userPayText
                binding.addRatioText.visibility = View.VISIBLE
            }
            val vip = user.vip
            if (vip == 1) {
                binding.flAvatar.visibility = View.VISIBLE
                binding.avatarImage.setBackgroundResource(R.mipmap.bg_avatar)
                binding.settingImage.visibility = View.VISIBLE
                Glide.with(this).load(R.mipmap.vip).centerCrop().into(binding.settingImage)
                binding.vipTagText.visibility = View.VISIBLE
                // Both VIP levels show the expiry from user.expireAt formatted by DateUtil.
                binding.vipTagText.text = DateUtil.getTextDate(user.expireAt)
            } else if (vip == 2) {
                binding.flAvatar.visibility = View.INVISIBLE
                binding.avatarImage.setBackgroundResource(R.mipmap.bg_avatar)
                binding.settingImage.visibility = View.VISIBLE
                binding.settingImage.setImageResource(R.mipmap.icon_vip_1)
                binding.vipTagText.visibility = View.VISIBLE
                binding.vipTagText.text = DateUtil.getTextDate(user.expireAt)
            } else {
                binding.flAvatar.visibility = View.INVISIBLE
                binding.avatarImage.setBackgroundResource(0)
                binding.settingImage.visibility = View.GONE
                binding.vipTagText.visibility = View.GONE
            }
        }

        //邀请开关
        val status = MyApplication.instance.getSharedPreferences(
            "InviteConfig",
            Context.MODE_PRIVATE
        ).getInt("status", 0)
        if (status == 1) {
            binding.layoutFour.visibility = View.VISIBLE
        } else {
            binding.layoutFour.visibility = View.GONE
        }
        // Set last so layout expressions bound to user see the same value, null included, that the
        // code above has just applied.
        binding.user = user
    }

    fun openTermsOfUse() {
        val intent = Intent(MyApplication.instance, WebViewActivity::class.java)
        intent.putExtra("url", "https://h5.app.example/static/TermsOfUse.html")
        startActivity(intent)
    }

    /**
     * Visitors are sent to log in first; signed-in users get the invite page in the web view.
     */
    fun openInvite() {
        if (SPUtils.isVisitor(
                MyApplication.instance,
                true
            )
        ) {
            val intent = Intent(MyApplication.instance, LoginDialogActivity::class.java)
            // Invite, message, recharge, VIP and block list all pass this same key_from value, so
            // the login screen gets the same origin value from all of them.
            intent.putExtra("key_from", "value_profile_wallet")
            startActivity(intent)
        } else {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("url", "https://share.app.example/activity/invite.html#/")
            startActivity(intent)
        }
    }

    fun openRefundPolicy() {
        val intent = Intent(MyApplication.instance, WebViewActivity::class.java)
        intent.putExtra("url", "https://share.app.example/refundPolicy.html")
        startActivity(intent)
    }

    fun openPrivacyPolicy() {
        val intent = Intent(MyApplication.instance, WebViewActivity::class.java)
        intent.putExtra("url", "https://h5.app.example/static/PrivacyPolicy.html?v=5.2.0")
        startActivity(intent)
    }

    /**
     * For visitors the touch page and scene are set before the login screen starts, so they are
     * already in place when that screen reads them. Signed-in users get a deep-link event recorded
     * and then open the author index.
     */
    fun openAuthorCenter() {
        if (SPUtils.isVisitor(
                MyApplication.instance,
                true
            )
        ) {
            EventTracker.setTouchPage("profile")
            EventTracker.setTouchScene("click_writer")
            val intent = Intent(MyApplication.instance, LoginDialogActivity::class.java)
            intent.putExtra("key_from", "value_profile_writer")
            startActivity(intent)
        } else {
            DeepLinkUtil.addPermanent(
                MyApplication.instance,
                "event_user_writer",
                "\u70b9\u51fb\u4f5c\u5bb6\u4e2d\u5fc3",
                "\u4f5c\u5bb6\u4e2d\u5fc3",
                "", "", "", "", "", ""
            )
            startActivity(Intent(MyApplication.instance, AuthorIndexActivity::class.java))
        }
    }

    /**
     * Signed-in users have the notice icon hidden before the message list opens, so it disappears
     * without waiting for the notice flag to change. That flag can still show the icon again if it
     * later emits true.
     */
    fun openMessage() {
        if (SPUtils.isVisitor(
                MyApplication.instance,
                true
            )
        ) {
            EventTracker.setTouchPage("profile")
            EventTracker.setTouchScene("click_message")
            val intent = Intent(MyApplication.instance, LoginDialogActivity::class.java)
            intent.putExtra("key_from", "value_profile_wallet")
            startActivity(intent)
        } else {
            //深度链接埋点
            DeepLinkUtil.addPermanent(
                MyApplication.instance,
                "event_user_message",
                "\u70b9\u51fb\u7ad9\u5185\u4fe1",
                "\u7528\u6237\u4e2d\u5fc3",
                "", "", "", "", "", ""
            )
            binding.infomationImage.visibility = View.INVISIBLE
            CommonUtil.startActivitySafety(
                MyApplication.instance,
                NoticationRecordActivity.createIntent(
                    MyApplication.instance
                )
            )
        }
    }

    /**
     * The forward page, recharge scene and pay type are written to the tracker singleton before
     * TopUpActivity starts, so they are set when that screen begins. The clear-top intent comes
     * from TopUpActivity itself.
     */
    fun openRecharge() {
        if (SPUtils.isVisitor(
                MyApplication.instance,
                true
            )
        ) {
            EventTracker.setTouchPage("profile")
            EventTracker.setTouchScene("click_recharge")
            val intent = Intent(MyApplication.instance, LoginDialogActivity::class.java)
            intent.putExtra("key_from", "value_profile_wallet")
            startActivity(intent)
        } else {
            DeepLinkUtil.addPermanent(
                MyApplication.instance,
                "event_account_pay",
                "\u70b9\u51fb\u5145\u503c",
                "\u5e10\u6237\u4e2d\u5fc3",
                "", "", "", "", "", ""
            )
            EventTracker.getInstance().forwardPage = "profile"
            EventTracker.getInstance().rechargeScene = "click_recharge"
            EventTracker.getInstance().payType = "coin-recharge"
            startActivity(TopUpActivity.createClearTopIntent(MyApplication.instance))
        }
    }

    /**
     * Unlike the other handlers this one does no visitor check and always opens the login screen,
     * logging a click event whose failure is caught.
     */
    fun onLoginClick() {
        EventTracker.setTouchPage("profile")
        EventTracker.setTouchScene("click_login")
        try {
            EventTracker.getInstance().trackPageEvent("clickLoginButton")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intent = Intent(MyApplication.instance, LoginDialogActivity::class.java)
        intent.putExtra("key_from", "value_profile_login")
        startActivity(intent)
    }

    /**
     * No login is needed; the event is recorded and the help page opens for every user.
     */
    fun openHelpCenter() {
        //深度链接埋点
        DeepLinkUtil.addPermanent(
            MyApplication.instance,
            "event_user_help",
            "\u70b9\u51fb\u5e2e\u52a9\u4e2d\u5fc3",
            "\u7528\u6237\u4e2d\u5fc3",
            "", "", "", "", "", ""
        )
        val intent = Intent(MyApplication.instance, WebViewActivity::class.java)
        intent.putExtra("url", "https://share.app.example/appHelp.html")
        startActivity(intent)
    }

    /**
     * The same tracker fields as recharge are set, with VIP values, before the deep-link event and
     * before VIPActivity starts through CommonUtil.startActivitySafety.
     */
    fun openVip() {
        if (SPUtils.isVisitor(
                MyApplication.instance,
                true
            )
        ) {
            EventTracker.setTouchPage("profile")
            EventTracker.setTouchScene("click_vip")
            val intent = Intent(MyApplication.instance, LoginDialogActivity::class.java)
            intent.putExtra("key_from", "value_profile_wallet")
            startActivity(intent)
        } else {
            EventTracker.getInstance().forwardPage = "profile"
            EventTracker.getInstance().rechargeScene = "click_vip-recharge"
            EventTracker.getInstance().payType = "vip-recharge"
            // 深度链接埋点
            DeepLinkUtil.addPermanent(
                MyApplication.instance,
                "event_user_vip",
                "\u70b9\u51fb\u4f1a\u5458\u9875",
                "\u7528\u6237\u4e2d\u5fc3",
                "", "", "", "", "", ""
            )
            CommonUtil.startActivitySafety(
                MyApplication.instance,
                VIPActivity.createIntent(MyApplication.instance)
            )
        }
    }

    fun openSettings() {
        //深度链接埋点
        DeepLinkUtil.addPermanent(
            MyApplication.instance,
            "event_user_setting",
            "\u70b9\u51fb\u8bbe\u7f6e",
            "\u7528\u6237\u4e2d\u5fc3", "", "", "", "", "", ""
        )
        startActivity(Intent(MyApplication.instance, SettingActivity::class.java))
    }

    /**
     * Visitors are sent to log in with a key_from value used only here; signed-in users open
     * MyInfoActivity directly.
     */
    fun openProfileEdit() {
        if (SPUtils.isVisitor(
                MyApplication.instance,
                true
            )
        ) {
            EventTracker.setTouchPage("profile")
            EventTracker.setTouchScene("click_profile")
            val intent = Intent(MyApplication.instance, LoginDialogActivity::class.java)
            intent.putExtra("key_from", "value_profile_edit")
            startActivity(intent)
        } else {
            startActivity(Intent(MyApplication.instance, MyInfoActivity::class.java))
        }
    }

    fun openMyAccount() {
        if (SPUtils.isVisitor(
                MyApplication.instance,
                true
            )
        ) {
            EventTracker.setTouchPage("profile")
            EventTracker.setTouchScene("click_wallet")
            val intent = Intent(MyApplication.instance, LoginDialogActivity::class.java)
            intent.putExtra("key_from", "value_profile_wallet")
            startActivity(intent)
        } else {
            //深度链接埋点
            DeepLinkUtil.addPermanent(
                MyApplication.instance, "event_user_account",
                "\u70b9\u51fb\u5e10\u6237\u4e2d\u5fc3", "\u7528\u6237\u4e2d\u5fc3", "", "", "", "", "", ""
            )
            startActivity(Intent(MyApplication.instance, MyAccountActivity::class.java))
        }
    }

    /**
     * Uses the fragment's context and activity rather than the application instance. It passes the
     * book-shelf key_from for visitors and adds FLAG_ACTIVITY_NEW_TASK to the history intent.
     */
    fun openReadHistory() {

        if (SPUtils.isVisitor(context, true)) {
            EventTracker.setTouchPage("profile")
            EventTracker.setTouchScene("click_history")
            val intent = Intent(context, LoginDialogActivity::class.java)
            intent.putExtra("key_from", "value_book_shelf")
            startActivity(intent)
        } else {
            //深度链接埋点
            DeepLinkUtil.addPermanent(
                MyApplication.instance, "event_user_read_history",
                "\u70b9\u51fb\u9605\u8bfb\u8bb0\u5f55", "\u7528\u6237\u4e2d\u5fc3", "", "", "", "", "", ""
            )
            // The "from" extra is set to history_profile for HistoryActivity.
            val intent = Intent(activity, HistoryActivity::class.java)
            intent.putExtra("from", "history_profile")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

    }

    fun openFeedback() {
        startActivity(Intent(MyApplication.instance, FeedbackActivity::class.java))
    }

    /**
     * Block list needs a login; signed-in users start BlockListActivity from the host activity.
     */
    fun openBlockList() {
        if (SPUtils.isVisitor(
                MyApplication.instance,
                true
            )
        ) {
            EventTracker.setTouchPage("profile")
            EventTracker.setTouchScene("click_blacklist")
            val intent = Intent(MyApplication.instance, LoginDialogActivity::class.java)
            intent.putExtra("key_from", "value_profile_wallet")
            startActivity(intent)
        } else {
            startActivity(Intent(activity, BlockListActivity::class.java))
        }
    }
}
