/*
 * Runs the coin top-up screen. It loads payment methods, each carrying its own price tiers,
 * through the view model, and shows them in a horizontal payment row and a two-column price grid.
 * The two click listeners keep the shared selection state in step: the current payment, the price
 * position and the priceList being shown. They also store JSON snapshots of the chosen pair, which
 * the pay button parses back before it asks for an order and opens PayNewActivity. A tax hint can
 * be shown below the prices; its text comes from config templates whose placeholders are filled
 * from the selected price. RxBus events can grey out the pay button or trigger a reload.
 */
package com.zenrivo.blackpearl.ui.topup.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.data.RxCoinCountDownEvent
import com.zenrivo.blackpearl.data.RxDefaultPaymentBean
import com.zenrivo.blackpearl.databinding.ActivityTopUpBinding
import com.zenrivo.blackpearl.inapp.popup.InAppDialogManager
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.PriceListVo
import com.zenrivo.blackpearl.ui.model.TopUpListVo
import com.zenrivo.blackpearl.ui.topup.TopUpViewModel
import com.zenrivo.blackpearl.ui.topup.adapter.PayPriceAdapter
import com.zenrivo.blackpearl.ui.topup.adapter.PaymentAdapter
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.blackpearl.util.OnItemClickListener
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.SpacesItem
import com.zenrivo.blackpearl.util.dialog.TaxHintDialog
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.OrderVo
import com.lovenovel.read.R
import com.squareup.moshi.Moshi
import io.reactivex.disposables.CompositeDisposable

class TopUpActivity : BaseActivity() {

    /**
     * Created on first access. It supplies the top-up list LiveData, loadCoinPrices,
     * fetchCoinOrder and loadingStatus, which this screen drives.
     */
    override val viewModel: TopUpViewModel by lazy { obtainViewModel(TopUpViewModel::class.java) }
    private var priceAdapter: PayPriceAdapter? = null
    private var paymentAdapter: PaymentAdapter? = null
    /**
     * Starts at 1, so the second price is selected before any data arrives. It is kept when the
     * payment changes and is reset only when it falls outside the new list.
     */
    private var selectedPricePosition = 1
    /**
     * Index into topUpList of the current payment. The snapshot in selectedTopUpJson is taken from
     * this entry.
     */
    private var selectedTopUpPos: Int = 0
    /**
     * Both snapshots stay null until the first successful load. A pay click before then closes the
     * screen.
     */
    private var selectedTopUpJson: String? = null
    private var selectedPriceJson: String? = null

    private lateinit var binding: ActivityTopUpBinding
    private var novelId: Long = 0
    /**
     * Set to list[0].id on each load. Any id other than 8 allows the tax layout when tax is
     * enabled.
     */
    private var selectedTopUpId: Int = 8
    private var topUpList: List<TopUpListVo> = arrayListOf()
    private var priceList: List<PriceListVo> = arrayListOf()
    /**
     * These four are assigned only when updatePriceDisplay takes its tax branch. The VAT dialog
     * reads them, and if they were never assigned the access throws inside that listener's catch,
     * so no dialog is shown.
     */
    private lateinit var mRpVat: String
    private lateinit var mRpTotal: String
    private lateinit var mRp: String
    private lateinit var mVat: String
    private var vatIntro: String? = null
    /**
     * Lets onResume skip a reload until the first result has come in, since onCreate already
     * requested one.
     */
    private var dataLoaded = false
    private var vatPriceIntro: String? = null
    /**
     * Computed once in initViews. Both click listeners and updatePriceDisplay read it afterwards.
     */
    private var taxEnabled = false
    private val busSubscriptions = CompositeDisposable()

    /**
     * 初始化View
     */
    private fun initViews() {
        val startUpConfig = getSharedPreferences("StartUpConfig", MODE_PRIVATE)
        // The flag is stored as a string. A missing key reads as "0", which turns tax off.
        val isOpenTax = startUpConfig.getString("isOpenTax", "0")!!.trim().toInt()
        vatPriceIntro = startUpConfig.getString("vatPriceIntro", "")
        vatIntro = startUpConfig.getString("vatIntro", "")
        // Tax needs both the flag and a price template. For example, a flag of "1" with an empty
        // vatPriceIntro still leaves taxEnabled false.
        taxEnabled = isOpenTax == 1 && !TextUtils.isEmpty(vatPriceIntro)
        if (taxEnabled) {
            binding.taxLayout.visibility = View.VISIBLE
            // The "?" word is looked up in the binding: the content view is not set yet here.
            if (TextUtils.isEmpty(vatIntro)) {
                binding.taxImage.visibility = View.GONE
                binding.root.findViewById<View>(R.id.tax_word).visibility = View.GONE
            } else {
                binding.taxImage.visibility = View.VISIBLE
                binding.root.findViewById<View>(R.id.tax_word).visibility = View.VISIBLE
            }
        } else {
            // INVISIBLE keeps the layout's space, so switching payments does not move the views
            // below it.
            binding.taxLayout.visibility = View.INVISIBLE
        }
        val priceLm = GridLayoutManager(this, 2)
        priceLm.orientation = GridLayoutManager.VERTICAL
        binding.priceRecycler.layoutManager = priceLm
        binding.priceRecycler.addItemDecoration(SpacesItem(itemSpacing))
        // The adapter starts with the empty list and the default position. Real prices arrive
        // later through setPriceListWithDefault and setPriceList.
        priceAdapter = PayPriceAdapter(this, selectedPricePosition, priceList, priceItemClickListener)
        binding.priceRecycler.adapter = priceAdapter
        val payLm = LinearLayoutManager(this)
        payLm.orientation = RecyclerView.HORIZONTAL
        binding.payRecycler.layoutManager = payLm
        binding.payRecycler.addItemDecoration(SpacesItem(itemSpacing))
        paymentAdapter = PaymentAdapter(this, topUpList, topUpItemClickListener)
        binding.payRecycler.adapter = paymentAdapter
        binding.topUpText.setOnClickListener(payClickListener)
        binding.taxLayout.setOnClickListener(vatHintClickListener)
        binding.retryText.setOnClickListener(retryClickListener)
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
    }

    /**
     * Uses the same arguments as every other reload. The result arrives through the getTopUpList
     * observer, which stops the refresh spinner.
     */
    private fun onRefresh() {
        viewModel.loadCoinPrices("0", 0)
    }

    /**
     * 点击重新拉取数据
     */
    private val retryClickListener = View.OnClickListener {
        viewModel.loadCoinPrices("0", 0)
    }

    /**
     * 定价item的点击回调
     */
    private val priceItemClickListener = object : OnItemClickListener() {
        override fun onItemClick(holder: RecyclerView.ViewHolder) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1). Indexing with it throws, and
            // the exception is caught below.
            val pos = holder.adapterPosition
            try {
                // Acts as a bounds check: an out-of-range position throws here, before any
                // selection state changes.
                priceList[pos]
                selectedPricePosition = pos
                priceAdapter?.notifyDataSetChanged()
                //更新底部的价格展示
                updatePriceDisplay(selectedTopUpId, pos)
                selectedPriceJson = toJson(priceList[pos])
                // The payment snapshot is taken again so that both snapshots describe the same
                // pair.
                selectedTopUpJson = toJson(topUpList[selectedTopUpPos])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Payment item的点击回调
     */
    private val topUpItemClickListener = object : OnItemClickListener() {
        override fun onItemClick(holder: RecyclerView.ViewHolder) {
            val pos = holder.adapterPosition
            // This is assigned before the try block, so it changes even when the steps inside
            // throw.
            selectedTopUpPos = pos
            try {
                // Throws if this payment has no price list, which is caught below. Before the
                // exception reaches the catch, priceList and the adapter keep the previous
                // payment's prices.
                priceList = topUpList[pos].list!!
                priceAdapter?.setPriceList(priceList)
                selectedTopUpId = topUpList[pos].id
                // Payment id 8, or tax switched off in the config, hides the tax layout.
                if (selectedTopUpId != 8 && taxEnabled) {
                    binding.taxLayout.visibility = View.VISIBLE
                } else {
                    binding.taxLayout.visibility = View.INVISIBLE
                }
                // The price position from the previous payment is reused. If the new list is
                // shorter, the price the adapter falls back to (the second, else the first) is used.
                if (selectedPricePosition !in priceList.indices) selectedPricePosition = if (priceList.size > 1) 1 else 0
                // priceList already points at the new payment's prices, which updatePriceDisplay
                // reads.
                updatePriceDisplay(selectedTopUpId, selectedPricePosition)
                selectedPriceJson = toJson(priceList[selectedPricePosition])
                selectedTopUpJson = toJson(topUpList[pos])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 获取到充值列表的数据
     */
    private fun onTopUpDataLoaded(topUpList: List<TopUpListVo>?) {
        // The spinner stops for any result. An empty list dismisses loading and shows the retry
        // layout. A null list shows the content layout but leaves the loading state and the
        // adapters untouched.
        binding.refreshLayout.isRefreshing = false
        dataLoaded = true
        if (topUpList != null && topUpList.isEmpty()) {
            binding.topUpLayout.visibility = View.GONE
            binding.failedLayout.visibility = View.VISIBLE
        } else {
            binding.failedLayout.visibility = View.GONE
            binding.topUpLayout.visibility = View.VISIBLE
        }
        //这里的List不是空集合显示数据，是空集合，显示错误提示，不要运行到这里
        topUpList?.run {
            dismissLoading()
            if (this.isNotEmpty()) {
                loadTopUpList(this)
            }
        }
    }

    /**
     * 处理从服务器拉取到的数据
     */
    private fun loadTopUpList(list: List<TopUpListVo>) {
        // Called only with a non-empty list. The first payment's prices become current, and
        // priceList is assigned before the indices loop below reads it.
        priceList = list[0].list!!
        this.priceAdapter?.setPriceListWithDefault(priceList)
        topUpList = list
        // Every reload, including the one on resume, selects the first payment again, whatever was
        // chosen before.
        selectedTopUpPos = 0
        selectedTopUpId = list[0].id
        paymentAdapter?.setPaymentList(topUpList)
        // If several prices are flagged defaultSelected, the last one wins. If none is, the
        // earlier selectedPricePosition is kept while in range, else the first price is used.
        priceList.indices
                .filter { priceList[it].defaultSelected }
                .forEach { selectedPricePosition = it }
        // For example, with position 1 kept from before and a new list of one price with no
        // default flag, the position becomes 0.
        if (selectedPricePosition !in priceList.indices) selectedPricePosition = 0
        updatePriceDisplay(selectedTopUpId, selectedPricePosition)
        selectedPriceJson = toJson(priceList[selectedPricePosition])
        selectedTopUpJson = toJson(topUpList[0])
    }

    /**
     * 更新底部的税费说明
     */
    fun updatePriceDisplay(topUpId: Int, pricePosition: Int) {
        // Prices are read from the current priceList, not looked up by topUpId, so callers must
        // assign priceList first. Any exception is caught, and the previous hint text stays.
        var pos = pricePosition
        try {
            if (topUpId != 8 && taxEnabled) {
                binding.taxLayout.visibility = View.VISIBLE
                mVat = InniNumberFormat.getPercentage(priceList[pos].vat)
                // plus(0.0) turns the value into a Double before it is formatted.
                mRp = InniNumberFormat.getFormatNumber(priceList[pos].price.plus(0.0))
                mRpTotal = InniNumberFormat.getFormatNumber(priceList[pos].price_total.plus(0.0))
                mRpVat = InniNumberFormat.getFormatNumber(priceList[pos].price_vat.plus(0.0))
                // Each placeholder is replaced literally. For example, "Total {rpTotal}" becomes
                // "Total " followed by mRpTotal.
                val centerHint = vatPriceIntro!!.replace("{vat}", mVat)
                        .replace("{rp}", mRp)
                        .replace("{rpTotal}", mRpTotal)
                        .replace("{rpVat}", mRpVat)
                binding.taxText.text = centerHint
            } else {
                binding.taxLayout.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onDefaultPaymentChanged(paymentBean: RxDefaultPaymentBean) {
        // While a default payment is flagged, the pay button is tinted and stops taking clicks.
        // Otherwise it gets the primary color and becomes clickable again.
        if (paymentBean.isDefaultPayment) {
            binding.topUpText.setBackgroundColor(CommonUtil.getColor(R.color.color_80FFC71E))
            binding.topUpText.isClickable = false
        } else {
            binding.topUpText.setBackgroundColor(CommonUtil.getColor(R.color.colorPrimary))
            binding.topUpText.isClickable = true
        }
    }

    /**
     * 倒计时倒完，刷新金币售价
     */
    private fun onCoinCountDown(event: RxCoinCountDownEvent) {
        // Only events with isRefresh set reload the prices.
        if (event.isRefresh) {
            viewModel.loadCoinPrices("0", 0)
        }
    }

    /**
     * 点击付款
     */
    private val payClickListener = View.OnClickListener {

        try {
            val json = selectedPriceJson
            // Parsing the snapshot gives a fresh object, so setting recharge_gear below never
            // changes the entry held in priceList.
            val priceListVo = if (json == null) null else parsePriceVo(json)
            priceListVo?.run {
                // The gear number is 1-based. For example, grid position 0 gives gear 1.
                this.recharge_gear = selectedPricePosition + 1
            }
            val topUpJson = selectedTopUpJson
            val topUpListVo = if (topUpJson == null) null else parseTopUpVo(topUpJson)
            // A snapshot that is missing or cannot be parsed closes the screen instead of placing
            // an order.
            if (priceListVo == null || topUpListVo == null) {
                finish()
                return@OnClickListener
            }
            // Visitors are sent to the login dialog, and no order is requested.
            if (SPUtils.isVisitor(this, true)) {
                val intent = Intent(MyApplication.instance, LoginDialogActivity::class.java)
                intent.putExtra("key_from", "value_profile_wallet")
                startActivity(intent)
                return@OnClickListener
            }
            // The loading state is cleared in both callbacks below.
            viewModel.loadingStatus.postValue(true)
            DeepLinkUtil.addPermanent(this, "event_pay_evoke", topUpListVo.identify, "充值页", "", "",
                "", "", "", "")
            viewModel.fetchCoinOrder(priceListVo, novelId, 0, null, object : BaseRepository.CommonCallback<OrderVo> {
                override fun onLoaded(result: OrderVo) {
                    viewModel.loadingStatus.postValue(false)
                    try {
                        // A tracking failure is caught, so it cannot stop the navigation to
                        // payment.
                        EventTracker.getInstance()
                            .trackSubmitOrder(result.orderId, topUpListVo.identify, priceListVo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The new screen receives the order, the payment, the price identify as a
                    // string and the "coin" type.
                    startActivity(
                        PayNewActivity
                            .buildFromOrder(
                                this@TopUpActivity, result, topUpListVo,
                                priceListVo.identify.toString() + "", null, null, "coin"
                            )
                    )
                }

                // Hides the loading state and passes the error on. The selection is kept, so the
                // user can tap pay again.
                override fun onError(error: Throwable?) {
                    error?.printStackTrace()
                    viewModel.loadingStatus.postValue(false)
                    ExceptionHandler.handleException(error)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 点击Vat 提示
     */
    private val vatHintClickListener = View.OnClickListener {
        try {
            // Uses the same placeholders as the price template, filled with the values cached by
            // the last updatePriceDisplay that ran the tax branch.
            var centerText = vatIntro!!.replace("{vat}", mVat)
            centerText = centerText.replace("{rp}", mRp)
            centerText = centerText.replace("{rpTotal}", mRpTotal)
            centerText = centerText.replace("{rpVat}", mRpVat)
            val mVipHintDialog: Dialog = TaxHintDialog(this, centerText)
            val window = mVipHintDialog.window
            val lp = window!!.attributes
            // With BOTTOM gravity, y is an offset measured up from the bottom edge of the screen.
            lp.y = 290
            window.attributes = lp
            window.setGravity(Gravity.BOTTOM)
            mVipHintDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 监听 ViewModel
     */
    override fun observeViewModel() {
        // The LiveData observer follows the activity's lifecycle. The RxBus subscriptions are
        // gathered in busSubscriptions, which onDestroy clears.
        super.observeViewModel()
        viewModel.getTopUpList().observe(this) { onTopUpDataLoaded(it) }
        val paymentSubscription = RxBus
            .getDefault()
            .toObservable<RxDefaultPaymentBean>(RxDefaultPaymentBean::class.java)
            .subscribe { onDefaultPaymentChanged(it) }
        val countDownSubscription = RxBus
            .getDefault()
            .toObservable<RxCoinCountDownEvent>(RxCoinCountDownEvent::class.java)
            .subscribe { onCoinCountDown(it) }
        busSubscriptions.add(paymentSubscription)
        busSubscriptions.add(countDownSubscription)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopUpBinding.inflate(layoutInflater)
        // initViews runs before setContentView. The tax view lookups rely on the binding for that
        // reason.
        binding.lifecycleOwner = this
        initViews()
        setContentView(binding.root)
        // Defaults to 0 when the intent carries no novelId, as with createClearTopIntent. The
        // value is passed to fetchCoinOrder.
        novelId = intent.getLongExtra("novelId", 0)
        viewModel.loadCoinPrices("0", 0)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the price adapter's timers and disposes both bus subscriptions, so no callback
        // reaches this destroyed activity.
        priceAdapter?.cancelAllTimers()
        busSubscriptions.clear()
        EventTracker.getInstance().resetState()
    }

    override fun onResume() {
        super.onResume()
        // Reloads when the user returns, for example from PayNewActivity, but not on the first
        // resume after onCreate.
        if (dataLoaded) {
            viewModel.loadCoinPrices("0", 0)
        }
        try {
            EventTracker.getInstance().trackKeyPageView("recharge_page")
            EventTracker.getInstance().trackViewRechargePage()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        EventTracker.setTouchPage("recharge_page")
        // Asks the in-app dialog manager for its type-7 dialog on every resume.
        InAppDialogManager.showDialogForType(this, 7, "")
    }

    /**
     * Builds a new Gson on every call. These snapshots are read back with Moshi, so both libraries
     * must map the model fields the same way.
     */
    fun toJson(o: Any): String {
        val gson = Gson()
        return gson.toJson(o)
    }

    companion object {

        /**
         * Spacing passed to SpacesItem for both the price grid and the payment row.
         */
        private const val itemSpacing = 5

        /**
         * 从小说内充值入口
         */
        fun createNovelIntent(ctx: Context, payLocation: Int, novelId: Long?): Intent {
            val intent = Intent(ctx, TopUpActivity::class.java)
            intent.putExtra("payLocation", payLocation)
            // The extra is added only when novelId is non-null, so onCreate falls back to 0.
            if (novelId != null) intent.putExtra("novelId", novelId)
            return intent
        }

        fun createClearTopIntent(ctx: Context): Intent {
            val intent = Intent(ctx, TopUpActivity::class.java)
            // NEW_TASK allows starting from a context that is not an activity. CLEAR_TOP finishes
            // any activities above an existing instance of this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }

        /**
         * createIntent, newIntent and create all end in createNovelIntent, using payLocation 0 and
         * no novelId by default.
         */
        fun createIntent(ctx: Context, payLocation: Int = 0, novelId: Long? = null) = createNovelIntent(ctx, payLocation, novelId)
        fun newIntent(ctx: Context) = createIntent(ctx)
        fun create(ctx: Context) = createIntent(ctx)
        val launcher get() = this

        /**
         * Returns null instead of throwing on malformed JSON. A new Moshi instance is built on
         * every call.
         */
        fun parsePriceVo(strJson: String): PriceListVo? {
            val builder = Moshi.Builder()
            val moshi = builder.build()
            val priceConverter = moshi.adapter(
                PriceListVo::class.java)
            return try {
                priceConverter.fromJson(strJson)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Works like parsePriceVo but for the payment snapshot. A null result makes the pay click
         * close the screen.
         */
        fun parseTopUpVo(strJson: String): TopUpListVo? {
            val builder = Moshi.Builder()
            val moshi = builder.build()
            val topupConverter = moshi.adapter(
                TopUpListVo::class.java)
            return try {
                topupConverter.fromJson(strJson)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
