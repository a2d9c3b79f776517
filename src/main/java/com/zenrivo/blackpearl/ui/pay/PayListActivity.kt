/*
 * Lists the payment methods an order can use and hands the chosen one to PayActivity. Callers
 * build the launch Intent through IntentFactory. onCreate copies its extras into fields and the
 * view model, sets up the adapter and asks the view model to load methods. When methodsLoaded
 * fires, the list is rebuilt from the view model's paymentMethods, keeping only methods whose
 * minPrice fits the order amount. A selection logs tracking events, starts PayActivity for a
 * recognised identifier and then closes this screen.
 */
package com.zenrivo.blackpearl.ui.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.ActivityPayBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.model.VipPriceVo
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.OrderVo
import com.zenrivo.novel.server.api.vo.PaymentMethodVo
import com.zenrivo.novel.server.api.vo.VipOrderVo

class PayListActivity : BaseActivity() {

    private lateinit var adapter: PayAdapter
    private lateinit var binding: ActivityPayBinding

    /**
     * Order gross amount from the launch Intent, compared against each method's minPrice when
     * filling the list.
     */
    private var amount: Int = 0
    private lateinit var orderId: String
    private var skuId: String? = null
    private lateinit var chargeType: String

    private val payListViewModel: PayListViewModel by lazy {
        obtainViewModel(PayListViewModel::class.java)
    }

    /**
     * A null value is ignored and false does nothing, so only an emitted true closes the screen.
     */
    private fun handleFinish(it: Boolean?) {
        it ?: return
        if (it) {
            finish()
        }
    }

    /**
     * The Unit payload carries nothing; the list itself is read from viewModel.paymentMethods,
     * which the view model fills before signalling.
     */
    private fun updatePayMethods(it: Unit?) {
        dismissLoading()
        adapter.data.clear()
        viewModel.paymentMethods.forEach {
            // Example: with amount 5000, a method with minPrice 5000 is shown and one with
            // minPrice 10000 is left out.
            if (it.minPrice!! <= amount) {
                adapter.data.add(it)
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayBinding.inflate(layoutInflater)
        binding.payListActivity = this
        binding.lifecycleOwner = this
        setContentView(binding.root)
        val intent = intent
        // Must run before init and the load call, because chargeType is lateinit and is passed to
        // loadPaymentMethods.
        readIntent(intent)
        init()
        showLoading()
        viewModel.loadPaymentMethods(
            viewModel.novelId,
            chargeType,
            intent.getIntExtra("pos", 0).toLong()
        )
    }

    private fun readIntent(intent: Intent) {
        amount = intent.getIntExtra("amount", 0)
        // getStringExtra returns null for a missing extra, and toString turns that into the text
        // "null", so these lateinit fields are always initialised.
        orderId = intent.getStringExtra("orderId").toString()
        chargeType = intent.getStringExtra("chargeType").toString()
        skuId = intent.getStringExtra("skuId")
        // hasExtra separates an absent id from a stored 0, so the view model receives null rather
        // than 0 when the caller passed no id.
        val chapterId = if (intent.hasExtra("chapterId")) {
            intent.getLongExtra("chapterId", 0)
        } else null
        val novelId =
            if (intent.hasExtra("novelId")) intent.getLongExtra("novelId", 0) else null
        viewModel.novelId = novelId
        viewModel.chapterId = chapterId
    }

    private fun init() {
        adapter = PayAdapter()
        binding.rcvContent.adapter = adapter
        adapter.setListener(object : PayAdapter.OnPaymentSelectedListener {
            override fun onPaymentSelected(vo: PaymentMethodVo) {
                //添加打点
                try {
                    // Tracking failures are caught and printed so they cannot stop the payment
                    // screen from opening.
                    EventTracker.getInstance().trackSubmitOrder(orderId, vo.identify, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                vo.identify?.let {
                    // Only these four identifiers open PayActivity, all with the same arguments;
                    // any other identifier opens nothing.
                    when (it) {
                        "ovo" -> {
                            DeepLinkUtil.addPermanent(
                                this@PayListActivity,
                                "event_pay_evoke",
                                vo.identify,
                                "充值页",
                                "",
                                "", "", "", "", ""
                            )
                            startActivity(
                                PayActivity.buildIntent(
                                    this@PayListActivity,
                                    amount,
                                    orderId,
                                    vo.identify.toString(),
                                    skuId.toString(),
                                    chargeType, viewModel.novelId, viewModel.chapterId,vo.paymentLink
                                )
                            )
                        }
                        "dana" -> {
                            DeepLinkUtil.addPermanent(
                                this@PayListActivity,
                                "event_pay_evoke",
                                vo.identify,
                                "充值页", "", "", "", "", "", ""
                            )
                            startActivity(
                                PayActivity.buildIntent(
                                    this@PayListActivity,
                                    amount,
                                    orderId,
                                    vo.identify.toString(),
                                    skuId.toString(),
                                    chargeType, viewModel.novelId, viewModel.chapterId,vo.paymentLink
                                )
                            )
                        }
                        "google-play" -> {
                            DeepLinkUtil.addPermanent(
                                this@PayListActivity,
                                "event_pay_evoke", vo.identify, "充值页", "", "", "", "", "", ""
                            )
                            startActivity(
                                PayActivity.buildIntent(
                                    this@PayListActivity,
                                    amount,
                                    orderId,
                                    vo.identify.toString(),
                                    skuId.toString(),
                                    chargeType, viewModel.novelId, viewModel.chapterId,vo.paymentLink
                                )
                            )
                        }
                        "gopay" -> {
                            DeepLinkUtil.addPermanent(
                                this@PayListActivity,
                                "event_pay_evoke", vo.identify, "充值页", "", "", "", "", "", ""
                            )
                            startActivity(
                                PayActivity.buildIntent(
                                    this@PayListActivity,
                                    amount,
                                    orderId,
                                    vo.identify.toString(),
                                    skuId.toString(),
                                    chargeType, viewModel.novelId, viewModel.chapterId,vo.paymentLink
                                )
                            )
                        }
                    }
                }
                // Runs after every selection, including a null or unrecognised identifier, so the
                // list screen always closes once a method is tapped.
                this@PayListActivity.finish()
            }
        })
    }

    override val viewModel: PayListViewModel
        get() = payListViewModel

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.finishEvent.observe(this) {
            handleFinish(it)
        }

        viewModel.methodsLoaded.observe(this) {
            updatePayMethods(it)
        }

    }

    companion object IntentFactory {
        /**
         * Returns the companion object itself, so callers can reach the builders through factory.
         */
        val factory get() = this
        /**
         * Extras written here are the ones readIntent reads back; novelId and chapterId are only
         * put when non-null, matching the hasExtra checks there.
         */
        fun createIntent(
            ctx: Context,
            vo: OrderVo,
            skuId: String,
            pos: Int,
            novelId: Long?,
            chapterId: Long?,
            chargeType: String
        ): Intent {
            val intent = Intent(ctx, PayListActivity::class.java)
            intent.putExtra("amount", vo.grossAmount)
            intent.putExtra("orderId", vo.orderId)
            intent.putExtra("skuId", skuId)
            intent.putExtra("pos", pos)
            intent.putExtra("chargeType", chargeType)
            if (novelId != null) {
                intent.putExtra("novelId", novelId)
            }
            if (chapterId != null) {
                intent.putExtra("chapterId", chapterId)
            }
            return intent
        }

        fun createVipIntent(ctx: Context, priceVo: VipPriceVo, vo: VipOrderVo): Intent {
            val intent = Intent(ctx, PayListActivity::class.java)
            intent.putExtra("amount", vo.grossAmount)
            intent.putExtra("orderId", vo.orderId)
            intent.putExtra("skuId", priceVo.identify)
            // The VIP path fixes pos at 6 and chargeType at "coin" and sends no novel or chapter
            // id, so both stay null in the view model.
            intent.putExtra("pos", 6)
            intent.putExtra("chargeType", "coin")
            return intent
        }
    }
}
