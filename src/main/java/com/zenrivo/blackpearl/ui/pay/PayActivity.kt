/*
 * Shows a bottom-aligned payment screen that completes one order through the payment mode named in
 * its launch intent. onCreate reads the extras and init starts the first step for that mode. The
 * screen then waits for paymentUrlReady: true hides loading and hands off to the matching payment,
 * and false closes the screen. A pay-success signal observed app-wide closes the screen only in
 * evoke mode. onDestroy uses the stored novel and chapter ids to update read progress before it
 * resets evoke mode.
 */
package com.zenrivo.blackpearl.ui.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.zenrivo.blackpearl.databinding.ActivityPayDumpBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.AppManager
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.UrlUtil
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.OrderVo
import com.zenrivo.novel.server.api.vo.PaymentMethodVo
import java.util.ArrayList

class PayActivity : BaseActivity() {

    private lateinit var binding: ActivityPayDumpBinding

    private var amount: Int = 0
    private var skuId: String? = null
    private lateinit var orderId: String
    private lateinit var identify: String
    private lateinit var payUrl: String
    private lateinit var chargeType: String


    /**
     * Created on first access of viewModel, which first happens in readIntentExtras during
     * onCreate.
     */
    private val viewModelLazy = lazy {
        obtainViewModel(PayViewModel::class.java)
    }

    // Registered with observeForever, so it has to be removed explicitly in onDestroy
    private val paySuccessObserver = Observer<Array<Long>> { onPaySuccess(it) }

    /**
     * google-play starts the purchase in this activity. ovo opens payUrl with orderNo set to
     * orderId in a web view and then closes this screen. dana and gopay hand off to the view
     * model, and any other mode does nothing.
     */
    private fun executePayment() {
        val payViewModel = viewModel
        when (identify) {
            "google-play" -> {
                payViewModel.startInAppPurchase(orderId, skuId.toString(), this)
            }
            "ovo" -> {
                val appUrlParam = UrlUtil.appUrlParam(payUrl, "orderNo", orderId)
                startActivity(WebViewActivity.createIntent(this, appUrlParam))
                finish()
            }
            "dana" -> viewModel.openDanaPayment(this)
            "gopay" -> viewModel.openGopayPayment(this)
            else -> {
            }
        }
    }

    /**
     * Calling toString on getStringExtra turns a missing extra into the text "null", so the
     * lateinit fields are always set. payUrl falls back to an empty string. novelId and chapterId
     * stay null when absent rather than 0, and onDestroy uses that to skip the read-progress
     * update.
     */
    private fun readIntentExtras(intent: Intent) {
        amount = intent.getIntExtra("amount", 0)
        orderId = intent.getStringExtra("orderId").toString()
        identify = intent.getStringExtra("identify").toString()
        chargeType = intent.getStringExtra("chargeType").toString()
        payUrl = if (intent.hasExtra("payUrl"))
            intent.getStringExtra("payUrl").toString()
        else ""
        skuId = intent.getStringExtra("skuId")
        val chapterId = if (intent.hasExtra("chapterId"))
            intent.getLongExtra("chapterId", 0)
        else null
        val novelId = if (intent.hasExtra("novelId"))
            intent.getLongExtra("novelId", 0)
        else null
        viewModel.novelId = novelId
        viewModel.chapterId = chapterId
        viewModel.payingUserType = amount
    }

    /**
     * null is ignored. true hides loading and starts the mode-specific payment. false closes the
     * screen.
     */
    private fun onPayStateChanged(b: Boolean?) {
        b?.let {
            if (it) {
                dismissLoading()
                executePayment()
            } else {
                finish()
            }
        }
    }

    private fun onCloseRequested(b: Boolean?) {
        if (b == true) finish()
    }

    /**
     * Hides loading when there is no purchase list or the list is empty. A non-empty list leaves
     * loading up.
     */
    private fun onPaymentListChanged(paymentMethods: ArrayList<*>?) {
        if (paymentMethods == null || paymentMethods.isEmpty()) dismissLoading()
    }

    /**
     * Only acts in evoke mode. It calls AppManager.doClearTop and finishes, and skips both if this
     * screen is already finishing.
     */
    private fun onPaySuccess(it: Array<Long>?) {
        if (viewModel.evokeMode) {
            if (!isFinishing) {
                AppManager.doClearTop(this)
                finish()
            }
        } else return
    }

    fun exitPage() {
        dismissLoading()
        setResumed(true)
    }

    /**
     * Shows loading and starts the first step for the payment mode, and the flow continues when
     * paymentUrlReady changes. An unknown mode shows loading and starts nothing.
     */
    private fun init() {
        showLoading()
        when (identify) {
            "google-play" -> {
                viewModel.startBilling(this)
            }
            "ovo" -> {
                viewModel.markPaymentUrlReady()
            }
            "dana" -> viewModel.requestDanaCharge(orderId, this)
            "gopay" -> viewModel.requestGopayLink(orderId, this)
        }
    }


    /**
     * The pay-success observer is not bound to this lifecycle, so onDestroy has to remove it by
     * reference.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.paymentUrlReady.observe(this, { b -> onPayStateChanged(b) })
        viewModel.payFinished.observe(this, { b -> onCloseRequested(b) })
        viewModel.purchaseList.observe(this, { paymentMethods ->
            onPaymentListChanged(paymentMethods)
        })
        Constant.getPaySuccess().observeForever(paySuccessObserver)
    }

    fun billingInit() {
        viewModel.initBillingHelper(this)
    }

    override val viewModel: PayViewModel get() {
        return viewModelLazy.value
    }


    /**
     * Pins the window to the bottom at full width and content height, with the decor padding
     * removed. Extras must be read before init, because init branches on identify and uses
     * orderId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.run {
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
            val attributes = attributes
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            setAttributes(attributes)
        }
        binding = ActivityPayDumpBinding.inflate(layoutInflater)
        binding.run {
            setPayActivity(this@PayActivity)
            lifecycleOwner = this@PayActivity
            setContentView(root)
        }
        val intent = intent
        readIntentExtras(intent)
        init()
    }

    override fun onDestroy() {
        // removeObservers(this) drops only observers bound to this lifecycle, so the forever
        // observer is removed separately on the next line.
        Constant.getPaySuccess().removeObservers(this)
        Constant.getPaySuccess().removeObserver(paySuccessObserver)
        val viewModel = this.viewModel
        // evokeMode is read before it is reset. The read-progress update needs both ids.
        if (viewModel.evokeMode) {
            val chapterId = viewModel.chapterId
            val novelId = viewModel.novelId
            if (chapterId != null && novelId != null)
                CommonUtil.updateReadPayLoad(
                    novelId,
                    chapterId,
                    orderId
                )
        }
        viewModel.evokeMode = false
        super.onDestroy()
    }

    companion object {
        /**
         * Maps the order's grossAmount to amount, the method's identify to the payment mode and
         * its paymentLink to payUrl. chargeType is passed through as giftType.
         */
        fun createIntent(
            ctx: Context, orderVo: OrderVo,
            paymentMethodVo: PaymentMethodVo,
            skuId: String, novelId: Long?,
            chapterId: Long?, chargeType: String
        ) =
            buildIntent(
                ctx,
                orderVo.grossAmount,
                orderVo.orderId,
                paymentMethodVo.identify.toString(),
                skuId,
                chargeType,
                novelId,
                chapterId,
                paymentMethodVo.paymentLink
            )

        /**
         * Optional values are put only when non-null, so hasExtra in readIntentExtras can tell an
         * absent id from zero.
         */
        fun buildIntent(
            ctx: Context, amount: Int?, orderId: String?,
            payMode: String, skuId: String, giftType: String,
            novelId: Long?, chapterId: Long?, payUrl: String?
        ): Intent {
            val intent = Intent(ctx, PayActivity::class.java)
            intent.putExtra("amount", amount)
            intent.putExtra("orderId", orderId)
            intent.putExtra("identify", payMode)
            intent.putExtra("skuId", skuId)
            intent.putExtra("chargeType", giftType)
            novelId?.run { intent.putExtra("novelId", novelId) }
            chapterId?.run { intent.putExtra("chapterId", chapterId) }
            payUrl?.run { intent.putExtra("payUrl", payUrl) }
            return intent
        }
    }
}
