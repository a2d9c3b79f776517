/*
 * Drives the settings screen: onCreate binds the layout with this activity as its click handler,
 * shows the version name and hides or shows account rows by the visitor flag. observeViewModel
 * subscribes to shared LiveData for update availability, user-status changes and the stored user,
 * keeping the version label, visitor rows and phone text current; onResume adds one more user
 * observer once. The hasPhoneNumber flag, written by both user observers, decides which phone
 * screen openPhoneNumber opens. Dialog methods confirm auto-buy reset and logout through
 * SettingViewModel and record the choice for analytics.
 */
package com.zenrivo.blackpearl.ui.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.ActivitySettingBinding
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.UserEntity
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.dialog.ThemeChooseDialog
import com.zenrivo.blackpearl.ui.model.DialogVo
import com.zenrivo.blackpearl.ui.phonenum.PhoneNumBindActivity
import com.zenrivo.blackpearl.ui.phonenum.PhoneNumShowActivity
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.LoginUtils
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.SystemUtils
import com.zenrivo.blackpearl.util.obtainViewModel
import com.lovenovel.read.R

class SettingActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingBinding

    private val settingViewModel: SettingViewModel by lazy { obtainViewModel(SettingViewModel::class.java) }

    /**
     * Set only by the user observers; false until the first user emission, so an early tap goes to
     * the bind screen.
     */
    private var hasPhoneNumber = false

    /**
     * Guards onResume so returning to the screen does not register another observer.
     */
    private var phoneObserverAdded = false

    private fun updatePhoneNumber(userEntity: UserEntity?) {
        // A null user and a null or empty phone both count as no number.
        if (userEntity?.phone.isNullOrEmpty()) {
            binding.updateTipText.text = CommonUtil.getString(R.string.tip_for_no_phone_num)
            hasPhoneNumber = false
        } else {
            binding.updateTipText.text = userEntity?.phone
            hasPhoneNumber = true
        }
    }

    private fun updateVersionView(hasUpdate: Boolean?) {

        // A null value leaves the red dot and label as laid out; only true or false changes them.
        hasUpdate?.let {
            if (it) {
                binding.redDot.visibility = View.VISIBLE
                binding.versionText.text = CommonUtil.getString(R.string.has_version_update)
            } else {
                binding.redDot.visibility = View.GONE
                binding.versionText.text = CommonUtil.getString(R.string.no_version_update)
            }
        }
    }

    /**
     * The emitted value is ignored; the visitor flag is re-read from SPUtils on every emission.
     * phoneNumText and the item rows hidden in onCreate are toggled together here.
     */
    private fun updateVisitorView(userVisitor: Unit?) {
        // Must match the check in onCreate so the rows look the same before and after a status
        // change.
        val isVisitor = SPUtils.isVisitor(this, true)
        if (isVisitor) {
            binding.phoneNumText.visibility = View.GONE
            binding.thirdItemLayout.visibility = View.GONE
            binding.fourthItemLayout.visibility = View.GONE
        } else {
            binding.phoneNumText.visibility = View.VISIBLE
            binding.thirdItemLayout.visibility = View.VISIBLE
            binding.fourthItemLayout.visibility = View.VISIBLE
        }
    }

    private fun refreshPhoneNumber(user: UserEntity?) {
        if (user?.phone.isNullOrEmpty()) {
            binding.updateTipText.text = CommonUtil.getString(R.string.tip_for_no_phone_num)
            hasPhoneNumber = false
        } else {
            binding.updateTipText.text = user?.phone
            hasPhoneNumber = true
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each observer is tied to this activity's lifecycle, so it stops delivering after destroy
        // and receives the current value when the activity becomes active.
        Constant.getNeedUpdate().observe(this, Observer(::updateVersionView))
        Constant.getUpdateUserStatus().observe(this, Observer(::updateVisitorView))
        // refreshPhoneNumber applies the same rule as updatePhoneNumber to each emitted user.
        BPDatabase.instance.userDao().observeUser().observe(this, Observer(::refreshPhoneNumber))
    }

    fun showResetAutoBuyDialog() {
        // Choice 1 resets auto-buy and records a yes click; any other value records a no click.
        // Both paths store a DialogVo through Constant before firing popWindowClick, and any
        // exception from building or tracking is printed rather than thrown, so a reset already
        // requested still stands.
        ThemeChooseDialog(
                this, listener = object : ThemeChooseDialog.ThemeListener {
            override fun onThemeSelected(whichTheme: Int) {
                if (whichTheme == 1) {
                    settingViewModel.resetAutoBuy(this@SettingActivity)
                    try {
                        val dialogVo =
                                DialogVo().apply {
                                    pop_window_type = "system"
                                    pop_window_content = "atuo_unlock"
                                    operation_type = "yes"
                                    button_name = CommonUtil.getString(R.string.confirm)
                                    pop_window_current_page = "setting_page"
                                }
                        Constant.setDialogVo(dialogVo)
                        EventTracker.getInstance().trackBookEvent("popWindowClick", null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        val dialogVo =
                                DialogVo().apply {
                                    pop_window_type = "system"
                                    pop_window_content = "atuo_unlock"
                                    operation_type = "no"
                                    button_name = CommonUtil.getString(R.string.cancel)
                                    pop_window_current_page = "setting_page"
                                }
                        Constant.setDialogVo(dialogVo)
                        EventTracker.getInstance().trackBookEvent("popWindowClick", null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }, title = CommonUtil.getString(R.string.confirm_cancel), subtitle = CommonUtil.getString(R.string.confirm), buttonText = CommonUtil.getString(R.string.cancel)).show()
    }

    fun showLogoutDialog() {
        ThemeChooseDialog(this, listener = object : ThemeChooseDialog.ThemeListener {
            override fun onThemeSelected(whichTheme: Int) {
                // Only choice 1 logs out; the order clears the session through the view model,
                // starts re-login, resets tracking identity, then closes this screen.
                if (whichTheme == 1) {
                    settingViewModel.logout()
                    LoginUtils.reLogin(this@SettingActivity, false)
                    EventTracker.getInstance().resetUserTracking()
                    finish()
                }
            }
        }, title = CommonUtil.getString(R.string.sure_to_logout), subtitle = CommonUtil.getString(R.string.logout), buttonText = CommonUtil.getString(R.string.cancel)).show()
    }

    override val viewModel: SettingViewModel get() {
        return settingViewModel
    }


    fun openPhoneNumber() {
        // Depends on the last user emission; see hasPhoneNumber.
        if (hasPhoneNumber) {
            startActivity(Intent(this, PhoneNumShowActivity::class.java))
        } else {
            startActivity(Intent(this, PhoneNumBindActivity::class.java))
        }
    }

    fun openAppStore() {
        // Does nothing unless the shared update flag is exactly true; null or false skip the
        // store.
        if (Constant.getNeedUpdate().value == true) {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            val marketIntent = Intent(Intent.ACTION_VIEW, uri)
            // When the store app is present the intent targets it directly; otherwise any handler
            // of the store web URI may open it.
            if (CommonUtil.isGpInstalled()) {
                marketIntent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity")
            }
            // Needed because it is started from the application context rather than this activity.
            marketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            CommonUtil.startActivitySafety(MyApplication.instance, marketIntent)
        }
    }

    /**
     * Records a permanent deep-link event before opening the help page in WebViewActivity via the
     * url extra.
     */
    fun openHelpCenter() {
        //记录深度链接
        val msg = "点击帮助中心"
        val position = ""
        DeepLinkUtil.addPermanent(this, "event_user_help", msg,
            "用户中心", "", "",
            "", "", position, "")
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "https://share.reader.example/appHelp.html")
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        binding.settingActivity = this
        binding.lifecycleOwner = this
        setContentView(binding.root)
        binding.labelText.text = SystemUtils.getVersionName()
        // Same visibility rule as updateVisitorView, applied once before any status change is
        // observed.
        if (SPUtils.isVisitor(this, true)) {
            binding.phoneNumText.visibility = View.GONE
            binding.thirdItemLayout.visibility = View.GONE
            binding.fourthItemLayout.visibility = View.GONE
        } else {
            binding.phoneNumText.visibility = View.VISIBLE
            binding.thirdItemLayout.visibility = View.VISIBLE
            binding.fourthItemLayout.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume registers one updatePhoneNumber observer on the current-user LiveData.
        if (!phoneObserverAdded) {
            BPDatabase.instance.userDao().observeUser().observe(this, Observer(::updatePhoneNumber))
            phoneObserverAdded = true
        }
    }
}
