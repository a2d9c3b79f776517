/*
 * Runs a single payment attempt in a full-width window pinned to the bottom of the screen.
 * IntentBuilder builds the launching Intent with the same extra keys that onCreate reads back.
 * init then shows loading and asks PayNewViewModel to prepare the channel named by identify. When
 * payUrlReadyLiveData turns true the channel is launched, and false closes the screen. Shared
 * pay-success events also close it, but only once the view model has marked the purchase
 * confirmed. On destroy, a confirmed purchase that has both a novel id and a chapter id triggers a
 * read payload update.
 */
package com.zenrivo.blackpearl.ui.topup.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.zenrivo.blackpearl.databinding.ActivityPayNewDumpBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.model.TopUpListVo
import com.zenrivo.blackpearl.ui.topup.PayNewViewModel
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.AppManager
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.LogUtils
import com.zenrivo.blackpearl.util.UrlUtil
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.OrderVo

class PayNewActivity : BaseActivity() {
    override val viewModel: PayNewViewModel by lazy {
        this@PayNewActivity.obtainViewModel(PayNewViewModel::class.java)
    }

    private lateinit var binding: ActivityPayNewDumpBinding
    private lateinit var orderId: String
    private lateinit var payUrl: String
    private var amount: Int = 0
    private lateinit var chargeType: String
    private lateinit var identify: String
    private var productId: String? = null

    fun dismissAndClose(){
        dismissLoading()
        this@PayNewActivity.setResumed(true)
    }

    private fun init(){
        showLoading()
        // An identify outside these four starts nothing, so the loading shown above stays until
        // some other event dismisses it.
        when(identify){
            "google-play" -> viewModel.initBilling(this)
            "ovo" -> viewModel.markPayReady()
            "dana" -> viewModel.requestDanaCharge(orderId, this)
            "gopay" -> viewModel.requestGoPayLink(orderId, this)
        }
    }

    private fun readIntentExtras(intent: Intent) {
        amount = intent.getIntExtra("amount", 0)
        // Calling toString on a missing extra yields the text "null" rather than a Kotlin null, so
        // these lateinit fields are always set.
        orderId = intent.getStringExtra("orderId").toString()
        identify = intent.getStringExtra("identify").toString()
        chargeType = intent.getStringExtra("chargeType").toString()
        payUrl = if (intent.hasExtra("payUrl")) intent.getStringExtra("payUrl").toString() else ""
        productId = intent.getStringExtra("skuId")
        // hasExtra separates an absent id, which becomes null, from a real 0, and buildPayIntent
        // only puts these extras when they are non-null.
        val chapterId = if (intent.hasExtra("chapterId")) intent.getLongExtra("chapterId", 0) else null
        val novelId = if (intent.hasExtra("novelId")) intent.getLongExtra("novelId", 0) else null

        viewModel.novelId = novelId
        viewModel.chapterId = chapterId
        viewModel.payChannel = this.amount
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val lp: WindowManager.LayoutParams = window.attributes
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        binding = ActivityPayNewDumpBinding.inflate(layoutInflater)
        binding.payNewActivity = this@PayNewActivity
        binding.lifecycleOwner = this@PayNewActivity
        setContentView(binding.root)

        // Must run before init, which reads the lateinit identify and orderId fields.
        readIntentExtras(intent)
        init()
    }

    companion object IntentBuilder {
        fun buildFromOrder(
            ctx: Context,
            orderVo: OrderVo,
            paymentMethodVo: TopUpListVo,
            skuId: String,
            novelId: Long?,
            chapterId: Long?,
            chargeType: String
        ): Intent {
            // The order's grossAmount becomes the amount, and the payment method's paymentLink
            // becomes payUrl.
            return buildPayIntent(ctx, orderVo.grossAmount, orderVo.orderId, paymentMethodVo.identify.toString(), skuId, chargeType, novelId, chapterId, paymentMethodVo.paymentLink)
        }

        fun buildPayIntent(
            ctx: Context,
            amount: Int?,
            orderNo: String?,
            payMode: String,
            skuId: String,
            giftType: String,
            novelId: Long?,
            chapterId: Long?,
            payUrl: String?
        ): Intent {
            val intent = Intent(ctx, PayNewActivity::class.java)
            intent.putExtra("amount", amount)
            intent.putExtra("orderId", orderNo)
            intent.putExtra("identify", payMode)
            intent.putExtra("skuId", skuId)
            intent.putExtra("chargeType", giftType)
            novelId?.let {
                intent.putExtra("novelId", it)
            }
            chapterId?.let {
                intent.putExtra("chapterId", it)
            }
            payUrl?.let {
                intent.putExtra("payUrl", it)
            }
            return intent
        }
    }

    private fun handlePayment() {
        when (identify) {
            "google-play" -> viewModel.launchInAppPurchase(orderId, productId.toString(), this)
            "ovo" -> startActivity(WebViewActivity.createIntent(this, UrlUtil.appUrlParam(payUrl, "orderNo", orderId)))
                .also { finish() }
            "dana" -> viewModel.openDanaPay(this)
            "gopay" -> viewModel.openGoPay(this)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.payUrlReadyLiveData.observe(this){
            // False closes the screen, while null only logs and leaves the loading indicator
            // visible.
            if (it != null) {
                if (it) {
                    dismissLoading()
                    handlePayment()
                }else{
                    finish()
                }
            }else{
                LogUtils.e("initStatus ====== false")
            }

        }

        viewModel.finishLiveData.observe(this){
            if (it != null && it){
                finish()
            }
        }

        viewModel.purchasesLiveData.observe(this){
            // An absent or empty purchase list only hides loading, and the screen stays open.
            if (it == null || it.isEmpty()){
                dismissLoading()
            }
        }

        Constant.getPaySuccess().observe(this) {
            // Reacts only after this view model has confirmed the purchase and while the screen is
            // not already finishing; AppManager.doClearTop runs before finish.
            if (viewModel.isPurchaseConfirmed && !isFinishing) {
                AppManager.doClearTop(this)
                finish()
            }
        }
    }

    fun initBillingListener(){
        viewModel.initBillingListener(this)
    }

    override fun onDestroy() {
        Constant.getPaySuccess().removeObservers(this)

        // Both ids come from the intent extras, so the update runs only for purchases tied to a
        // specific novel and chapter.
        if (viewModel.isPurchaseConfirmed && viewModel.novelId != null && viewModel.chapterId != null){
            CommonUtil.updateReadPayLoad(viewModel.novelId!!, viewModel.chapterId!!, orderId)
        }

        // The flag is reset after the payload check, so the confirmation does not carry forward.
        viewModel.isPurchaseConfirmed = false

        super.onDestroy()
    }
}
