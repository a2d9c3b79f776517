/*
 * Runs the wallet screen. It shows the coin and stars balances from the stored user, a hint for
 * kupon that are about to expire, and click handlers that open the record, top-up and voucher
 * screens. onCreate inflates the binding and asks VouchersViewModel to load the expiring count.
 * observeViewModel sends that count and every emission of the stored user into the bound views.
 * onResume calls CommonUtil.updateUserData, sets the touch page and asks InAppDialogManager for a
 * popup of type 8. Some handlers log an event through DeepLinkUtil before starting their screen.
 */
package com.zenrivo.blackpearl.ui.myaccount

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.ActivityMyAccountBinding
import com.zenrivo.blackpearl.inapp.popup.InAppDialogManager
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.UserEntity
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.myaccount.record.CostRecordActivity
import com.zenrivo.blackpearl.ui.myaccount.record.RechargeRecordActivity
import com.zenrivo.blackpearl.ui.myaccount.record.RewardKoinActivity
import com.zenrivo.blackpearl.ui.myaccount.record.VouchersDetailActivity
import com.zenrivo.blackpearl.ui.myaccount.record.fragment.VouchersViewModel
import com.zenrivo.blackpearl.ui.topup.activity.TopUpActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.blackpearl.util.dialog.KuponHintDialog
import com.zenrivo.blackpearl.util.obtainViewModel

class MyAccountActivity : BaseActivity() {
    private lateinit var binding: ActivityMyAccountBinding

    override val viewModel: VouchersViewModel by lazy {
        obtainViewModel(VouchersViewModel::class.java)
    }

    /**
     * A null count leaves the hint as it is and zero hides it. Any other value, e.g. 3, shows "3
     * Kupon akan basi".
     */
    private fun updateKuponHint(kuponWillExpire: Int?) {
        if (kuponWillExpire == null) {
            return
        }

        if (kuponWillExpire == 0) {
            binding.tvVoucherHint.visibility = View.GONE
        } else {
            binding.tvVoucherHint.visibility = View.VISIBLE
            binding.tvVoucherHint.text = kuponWillExpire.toString() + " Kupon akan basi"
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // This receives the result of the loadWillExpire call made in onCreate.
        viewModel.willExpire.observe(this) {
            updateKuponHint(it)
        }

        // Each emission of the stored user, including null, re-renders both balances.
        BPDatabase.getInstance().userDao().observeUser().observe(this) { user ->
            updateWalletAmounts(user)
        }
    }

    /**
     * A missing user or a missing field shows "0". Otherwise the value is converted to Double and
     * formatted by InniNumberFormat. Note that stars is written to tvCoupons.
     */
    private fun updateWalletAmounts(user: UserEntity?) {
        val coin = user?.coin
        if (coin == null) {
            binding.tvCoin.text = "0"
        } else {
            binding.tvCoin.text = InniNumberFormat.getFormatNumber(coin.toDouble())
        }
        val stars = user?.stars
        if (stars == null) {
            binding.tvCoupons.text = "0"
        } else {
            binding.tvCoupons.text = InniNumberFormat.getFormatNumber(stars.toDouble())
        }
    }

    fun costRecord(view: View) {
        startActivity(Intent(this, CostRecordActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyAccountBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // The load is started once per creation, not on each resume.
        viewModel.loadWillExpire()
        // On touch release this opens KuponHintDialog near the finger. The raw screen Y minus 65
        // becomes the window's y with TOP gravity, so a touch at 400 places the dialog at y 335.
        // Returning true consumes every touch event on the icon, not only the release.
        binding.ivHintKupon.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                var rawY = event.getRawY()
                var touchY = rawY.toInt()
                var offset = 65
                var y = touchY - offset
                var hintStr = "Kupon ada masa berlaku. Pakailah sebelum masa berlaku habis"
                val dialog = KuponHintDialog(this@MyAccountActivity, hintStr)
                // The window is non-null asserted, and its attributes are set before show so the
                // offset applies.
                val window = dialog.window!!
                val lp = window.attributes
                //设置窗口的位置
                lp.y = y
                window.attributes = lp
                dialog!!.show()
                window.setGravity(Gravity.TOP)
            }
            true
        })
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen, not only on first creation.
        CommonUtil.updateUserData()
        EventTracker.setTouchPage("wallet_page")
        //弹窗调用
        InAppDialogManager.showDialogForType(
            this, 8, ""
        )
    }

    fun recharge(view: View) {
        // Both tracker fields are set before the event is logged and the top-up screen starts.
        EventTracker.getInstance().forwardPage = "wallet_page"
        EventTracker.getInstance().rechargeScene = "click_recharge"
        DeepLinkUtil.addPermanent(this, "event_account_pay", "\u70b9\u51fb\u5145\u503c", "\u5e10\u6237\u4e2d\u5fc3", "",
            "", "", "", "", "")
        startActivity(TopUpActivity.createIntent(this))
    }

    fun rechargeRecord(view: View) {
        // The plain intent opens the non-VIP order list through startActivitySafety.
        CommonUtil.startActivitySafety(this, RechargeRecordActivity.Launcher.createIntent(this))
    }

    fun reward(view: View) {
        DeepLinkUtil.addPermanent(this, "event_account_sendcoin", "\u70b9\u51fb\u8d60\u5e01\u8bb0\u5f55",
            "\u5e10\u6237\u4e2d\u5fc3", "", "", "", "", "", "")
        startActivity(Intent(this, RewardKoinActivity::class.java))
    }

    /**
     * This logs the same event key and arguments as reward but opens VouchersDetailActivity.
     */
    fun Coin(view: View) {
        DeepLinkUtil.addPermanent(this, "event_account_sendcoin", "\u70b9\u51fb\u8d60\u5e01\u8bb0\u5f55",
            "\u5e10\u6237\u4e2d\u5fc3", "", "", "", "", "", "")
        startActivity(Intent(this, VouchersDetailActivity::class.java))

    }
}
