/*
 * Shows a coin top-up sheet anchored to the bottom of the screen. It takes pay and dialog JSON
 * from the Intent, loads a recommendation banner and coin price tiers through TopUpViewModel, and
 * lets the user pick a payment channel and a price tier. Channel lists reach applyTopUpList
 * through the view model's LiveData. Channel and tier clicks then update the index fields, the
 * shown totals and tax text, and two JSON snapshots of the current choice. Paying parses those
 * snapshots back, requests an order and opens PayNewActivity. Back, close and pay outcomes end in
 * finishWithResult, which reports the dialog's closing to the view model.
 */
package com.zenrivo.blackpearl.ui.topup.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.data.RxCoinDialogCountDownEvent
import com.zenrivo.blackpearl.data.RxDefaultPaymentReadBean
import com.zenrivo.blackpearl.databinding.ActivityTopUpDialogBinding
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.model.ChapterPayInfoQuery
import com.zenrivo.blackpearl.ui.model.ChapterPayInfoVo
import com.zenrivo.blackpearl.ui.model.PayReadRecVo
import com.zenrivo.blackpearl.ui.model.PriceListVo
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.zenrivo.blackpearl.ui.model.TopUpListVo
import com.zenrivo.blackpearl.ui.popupdialog.PopupDialog
import com.zenrivo.blackpearl.ui.topup.TopUpViewModel
import com.zenrivo.blackpearl.ui.topup.adapter.PayPriceAdapter
import com.zenrivo.blackpearl.ui.topup.adapter.PaymentAdapter
import com.zenrivo.blackpearl.util.AppManager
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.CustomIntent
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.blackpearl.util.LoginUtils
import com.zenrivo.blackpearl.util.OnItemClickListener
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.SpacesItem
import com.zenrivo.blackpearl.util.dialog.TaxHintDialog
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.DialogInfoVo
import com.zenrivo.novel.server.api.vo.OrderVo
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.CompositeDisposable

/**
 * Runs as an Activity laid out as a dialog. Companion launch packs the extras that onCreate and
 * parseIntent read back.
 */
class TopUpDialog : BaseActivity() {

    /**
     * finishWithResult reports this object's id. When pay data is present, it is overwritten by
     * chapterPayInfo.priceSelectDialogInfo.
     */
    private var dialogInfo: DialogInfoVo? = null
    private var chapterPayInfo: ChapterPayInfoVo? = null
    private var recommendList: List<RecListVo>? = null
    private var novelId: Long? = null
    private var chapterId: Long? = null
    /**
     * Passed unchanged to fetchCoinOrder. It stays 0 when the "entrance" extra is absent.
     */
    private var entrance = 0
    /**
     * Stays true unless the "autobuy" extra says otherwise. It is copied into the chapter pay
     * query in onPayClick.
     */
    private var autoBuy = true
    private lateinit var binding: ActivityTopUpDialogBinding
    /**
     * Holds at most three tiers of the currently selected channel. selectedPriceIndex points into
     * this list.
     */
    private var priceList: List<PriceListVo> = ArrayList()
    private var priceAdapter: PayPriceAdapter? = null
    /**
     * Starts at the second tier. applyTopUpList and the channel listener pull it back into range
     * when the list is shorter.
     */
    private var selectedPriceIndex = 1
    private var selectedTabIndex = 0
    /**
     * The payment channels shown in recyclerViewPay. selectedTabIndex points into this list.
     */
    private var topUpList: List<TopUpListVo> = ArrayList()
    private var paymentAdapter: PaymentAdapter? = null
    /**
     * Hold Gson snapshots of the chosen tier and channel, rewritten on every selection. They stay
     * null until the first channel list is applied, and a null snapshot makes onPayClick close the
     * dialog without ordering.
     */
    private var selectedPriceJson: String? = null
    private var selectedTopUpJson: String? = null
    /**
     * Channel id handed to updatePriceDisplay. The starting value is replaced by the first
     * channel's id in applyTopUpList.
     */
    private var selectedTopUpId: Int = 8
    private val itemSpacing = 5
    /**
     * Non-null only when the "requestCode" extra was supplied. In that case, closing sets
     * RESULT_CANCELED.
     */
    private var requestCode: Int? = null
    private var vatPriceIntro: String? = null
    private var vatIntro: String? = null
    /**
     * Computed once in initViews from the stored start-up config.
     */
    private var isTaxEnabled = false
    private val rxSubscriptions = CompositeDisposable()
    /**
     * These four strings are assigned only in the taxed branch of updatePriceDisplay.
     * onTaxHintClick reads them, so before that branch has run the access throws, its catch
     * swallows it, and no hint is shown.
     */
    private lateinit var vatPercentage: String
    private lateinit var formattedPrice: String
    private lateinit var formattedTotalPrice: String
    private lateinit var formattedVatPrice: String

    override val viewModel: TopUpViewModel by lazy {
        obtainViewModel(TopUpViewModel::class.java)
    }

    /**
     * The back key behaves like the close button and reports true to finishWithResult.
     */
    override fun onBackPressed() {
        finishWithResult(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both payloads are optional JSON strings. Each is parsed only when its extra exists.
        if (intent.hasExtra("dialog_data")) {
            val dialogJson = intent.getStringExtra("dialog_data")
            dialogInfo = PopupDialog.parseDialogInfo(dialogJson.toString())
        }
        if (intent.hasExtra("pay_data")) {
            val payJson = intent.getStringExtra("pay_data")
            chapterPayInfo = PopupDialog.parseChapterPayInfo(payJson.toString())
        }
        if (intent.hasExtra("requestCode")) {
            this.requestCode = intent.getIntExtra("requestCode", -1)
        }
        // With neither payload there is nothing to show. The Activity finishes before any layout
        // is inflated, and sets a cancelled result only when a result was requested.
        if (dialogInfo == null && chapterPayInfo == null) {
            if (requestCode != null) {
                setResult(Activity.RESULT_CANCELED)
            }
            finish()
            return
        }
        // Chapter pay data takes precedence: its nested dialog info replaces any dialog_data
        // parsed above.
        if (chapterPayInfo != null) {
            dialogInfo = chapterPayInfo!!.priceSelectDialogInfo
        }
        // Bottom gravity, zero padding and a match-parent width make the window a full-width sheet
        // along the bottom edge. The attributes are assigned back so the window applies them.
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }.also { window.attributes = it }
        // binding must be set before initViews, which reads its views.
        binding = ActivityTopUpDialogBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@TopUpDialog
        }
        setContentView(binding.root)
        initViews()
        AppManager.addActivity(this)
        // parseIntent must run before loadCoinPrices below, because novelId decides the book id
        // sent.
        parseIntent(intent)
        // Cached recommendations from Constant are used when non-empty. Otherwise the banner is
        // hidden and they are fetched. Any exception here, such as a null value, also falls back
        // to the fetch.
        try {
            if (Constant.getTopUpRec() != null && Constant.getTopUpRec().value!!.isNotEmpty()) {
                recommendList = Constant.getTopUpRec().value
                Glide.with(this).load(recommendList!![0].h_url).apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(8)
                    )
                ).error(R.mipmap.bg_default_banner).into(
                    binding.imageAd
                )
                binding.imageAd.visibility = View.VISIBLE
            } else {
                binding.imageAd.visibility = View.GONE
                viewModel.loadPayReadRecommend()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            viewModel.loadPayReadRecommend()
        }
        // Without a novelId, 0L is sent as the book id.
        if (novelId != null) {
            viewModel.loadCoinPrices(type = "1", bookId = novelId!!)
        } else {
            viewModel.loadCoinPrices(type = "1", bookId = 0L)
        }
    }

    private fun initViews() {
        // "isOpenTax" is trimmed and parsed as an integer. Tax display turns on only when it
        // equals 1 and vatPriceIntro has text. For example, "1" with an empty intro leaves tax
        // off.
        val sharedPreferences: SharedPreferences = getSharedPreferences("StartUpConfig", 0)
        val isOpenTaxS = sharedPreferences.getString("isOpenTax", "0")
        val isOpenTaxI = isOpenTaxS!!.trim().toInt()
        vatPriceIntro = sharedPreferences.getString("vatPriceIntro", "")
        vatIntro = sharedPreferences.getString("vatIntro", "")
        isTaxEnabled = isOpenTaxI == 1 && !TextUtils.isEmpty(vatPriceIntro)
        if (isTaxEnabled) {
            binding.layoutTax.visibility = View.VISIBLE
            // The info icon and label appear only when vatIntro has text, since onTaxHintClick
            // builds its message from vatIntro.
            if (TextUtils.isEmpty(vatIntro)) {
                binding.imgTax.visibility = View.GONE
                binding.root.findViewById<View>(R.id.tax_word).visibility = View.GONE
            } else {
                binding.imgTax.visibility = View.VISIBLE
                binding.root.findViewById<View>(R.id.tax_word).visibility = View.VISIBLE
            }
        } else {
            // INVISIBLE keeps the row's space in the layout, unlike GONE.
            binding.layoutTax.visibility = View.INVISIBLE
        }
        binding.imageAd.setOnClickListener(recommendClickListener)
        binding.ivCloseDialog.setOnClickListener(backClickListener)
        binding.layoutTopup.setOnClickListener(topUpClickListener)
        // Three columns match the three-tier cap applied to each channel's price list.
        val gridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerViewPrice.layoutManager = gridLayoutManager
        binding.recyclerViewPrice.addItemDecoration(SpacesItem(this.itemSpacing))
        // Both adapters start over empty lists. They are filled later through
        // setPriceListWithDefault, setPriceList and setPaymentList.
        priceAdapter = PayPriceAdapter(this, 2, priceList, priceItemClickListener)
        binding.recyclerViewPrice.adapter = priceAdapter
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.recyclerViewPay.layoutManager = linearLayoutManager
        binding.recyclerViewPay.addItemDecoration(SpacesItem(this.itemSpacing))
        paymentAdapter = PaymentAdapter(this, topUpList, paymentClickListener)
        binding.recyclerViewPay.adapter = paymentAdapter
        binding.tvTotal.setOnClickListener(payClickListener)
        binding.layoutTax.setOnClickListener(taxHintClickListener)
    }

    private fun parseIntent(intent: Intent) {
        // The "entrance" extra defaults to 0. novelId and chapterId stay null when their extras
        // are missing.
        entrance = intent.getIntExtra("entrance", 0)
        if (intent.hasExtra("novelId")) {
            novelId = intent.getLongExtra("novelId", 0)
        }
        if (intent.hasExtra("chapterId")) {
            chapterId = intent.getLongExtra("chapterId", 0)
        }
        if (intent.hasExtra("autobuy")) {
            autoBuy = intent.getBooleanExtra("autobuy", true)
        }
    }

    override fun observeViewModel() {
        // Hides the banner when the fetched recommendation list is null or empty. Otherwise it
        // stores that list for onRecommendClick and loads the first entry's image with 8 px
        // rounded corners.
        viewModel.getPayReadRec().observe(this) { bean: PayReadRecVo ->
            if (bean.sort_rec == null || bean.sort_rec!!.rec_list == null || bean.sort_rec!!.rec_list!!.isEmpty()) {
                binding.imageAd.visibility = View.GONE
            } else {
                recommendList = bean.sort_rec?.rec_list?.toMutableList()
                Glide.with(this).load(recommendList!![0].h_url).apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(8)
                    )
                ).error(R.mipmap.bg_default_banner).into(
                    binding.imageAd
                )
                binding.imageAd.visibility = View.VISIBLE
            }
        }
        // Any delivered list dismisses the loading state. Only a non-empty list is applied, so an
        // empty one leaves the current tiers on screen.
        viewModel.getTopUpList().observe(this) { data: List<TopUpListVo> ->
            if (data != null) {
                dismissLoading()
            } else {
                return@observe
            }
            if (data.isNotEmpty()) {
                applyTopUpList(data)
            }
        }
        // A default-payment event dims the pay button and makes it unclickable. Any other event
        // restores the primary colour and clickability.
        val paymentReadSub = RxBus.getDefault().toObservable(RxDefaultPaymentReadBean::class.java)
            .subscribe { bean ->
                if (bean.isDefaultPayment) {
                    binding.tvTotal.setBackgroundColor(CommonUtil.getColor(R.color.color_80FFC71E))
                    binding.tvTotal.isClickable = false
                } else {
                    binding.tvTotal.setBackgroundColor(CommonUtil.getColor(R.color.colorPrimary))
                    binding.tvTotal.isClickable = true
                }
            }
        // A refresh event reloads coin prices using the same book id rule as onCreate.
        val countDownSub = RxBus.getDefault().toObservable(RxCoinDialogCountDownEvent::class.java).subscribe { event: RxCoinDialogCountDownEvent ->
            if (event.isRefresh) {
                if (novelId != null) {
                    viewModel.loadCoinPrices(type = "1", bookId = novelId!!)
                } else {
                    viewModel.loadCoinPrices(type = "1", bookId = 0L)
                }
            }
        }
        // Both subscriptions are kept here so that onDestroy can dispose them together.
        rxSubscriptions.add(paymentReadSub)
        rxSubscriptions.add(countDownSub)
        // A tracking failure is only printed and does not stop the page from working.
        try {
            EventTracker.getInstance().trackViewRechargePage()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Selects the first channel. Its tier list must be non-null and is capped at three entries:
     * five tiers give the first three, two tiers give both.
     */
    private fun applyTopUpList(list: List<TopUpListVo>) {
        priceList = if (list[0].list!!.size > 3) list[0].list!!.subList(0, 3) else list[0].list!!
        priceAdapter?.setPriceListWithDefault(priceList)
        topUpList = list
        selectedTabIndex = 0
        // The tab resets to the first channel, so its id and the channel snapshot below both come
        // from list[0].
        selectedTopUpId = list[0].id
        paymentAdapter?.setPaymentList(topUpList)
        // The last entry flagged defaultSelected wins. If none is flagged, selectedPriceIndex
        // keeps its earlier value, which starts at 1, or falls back to 0 when out of range.
        if (selectedPriceIndex !in priceList.indices) selectedPriceIndex = 0
        for (i in priceList.indices) {
            if (priceList[i].defaultSelected) {
                selectedPriceIndex = i
            }
        }
        // The display and the tier snapshot use the index resolved just above.
        updatePriceDisplay(selectedTopUpId, selectedPriceIndex)
        selectedPriceJson = toJsonString(priceList[selectedPriceIndex])
        selectedTopUpJson = toJsonString(topUpList[0])
    }

    /**
     * Builds a new Gson instance on each call.
     */
    private fun toJsonString(o: Any): String {
        val gson = Gson()
        return gson.toJson(o)
    }

    private val backClickListener = View.OnClickListener { v: View ->
        onBackClick(
            v
        )
    }

    @SensorsDataInstrumented
    fun onBackClick(v: View?) {
        finishWithResult(true)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private val recommendClickListener = View.OnClickListener { v: View ->
        onRecommendClick(
            v
        )
    }

    @SensorsDataInstrumented
    fun onRecommendClick(v: View?) {
        if (recommendList == null && recommendList!!.size <= 0) {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        CustomIntent.ReadIntent("", "", recommendList!![0], 0, "", 0)
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private val topUpClickListener = View.OnClickListener { v: View ->
        onTopUpClick(
            v
        )
    }

    @SensorsDataInstrumented
    fun onTopUpClick(v: View?) {
        // Opens the full top-up page with type 1 and the current novelId, then closes. This path
        // skips finishWithResult, so no close notification is sent.
        startActivity(TopUpActivity.createIntent(this, 1, novelId))
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private val priceItemClickListener: OnItemClickListener = object : OnItemClickListener() {
        override fun onItemClick(vh: RecyclerView.ViewHolder) {
            // The tier index comes from the clicked holder's adapter position.
            selectedPriceIndex = vh.adapterPosition
            try {
                val priceNow: PriceListVo = priceList[selectedPriceIndex]
                // Redraws every tier cell. After that, the totals, the tax text and both snapshots
                // are refreshed for the new index.
                priceAdapter?.notifyDataSetChanged()
                updatePriceDisplay(selectedTopUpId, selectedPriceIndex)
                selectedPriceJson = toJsonString(priceList[selectedPriceIndex])
                // The channel snapshot uses selectedTabIndex so it stays paired with the channel
                // now on screen.
                selectedTopUpJson = toJsonString(topUpList[selectedTabIndex])
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Fills the tax text and the coin totals for one tier. In vatPriceIntro, "{vat}", "{rp}",
     * "{rpTotal}" and "{rpVat}" are replaced by formatted values. Because each pattern includes
     * its closing brace, replacing "{rp}" first leaves "{rpTotal}" and "{rpVat}" intact. Errors,
     * such as an index outside priceList, are printed and leave the views unchanged from the
     * failing step on.
     */
    fun updatePriceDisplay(priceId: Int, priceIndex: Int) {
        try {
            // the tax row is hidden for payment channel 8
            if (isTaxEnabled && priceId != 8) {
                binding.layoutTax.visibility = View.VISIBLE
                // Adding 0.0 turns each numeric field into a Double for the formatter.
                vatPercentage = InniNumberFormat.getPercentage(priceList[priceIndex].vat)
                formattedPrice =
                    InniNumberFormat.getFormatNumber(priceList[priceIndex].price + 0.0)
                formattedTotalPrice =
                    InniNumberFormat.getFormatNumber(priceList[priceIndex].price_total + 0.0)
                formattedVatPrice =
                    InniNumberFormat.getFormatNumber(priceList[priceIndex].price_vat + 0.0)
                val str = vatPriceIntro!!.replace("{vat}", vatPercentage)
                    .replace("{rp}", formattedPrice)
                    .replace("{rpTotal}", formattedTotalPrice)
                    .replace("{rpVat}", formattedVatPrice)
                binding.tvTax.text = str
            } else {
                binding.layoutTax.visibility = View.INVISIBLE
            }
            // The headline total is coin plus give_coin. For example, 100 coins plus 20 bonus
            // shows 120 between the total and equal_to strings.
            binding.tvTopUp.text = getString(R.string.total) + (priceList[priceIndex].coin + priceList[priceIndex].give_coin) + getString(R.string.equal_to)
            binding.tvKupon.text = priceList[priceIndex].coin.toString() + getString(R.string.topup_coins_plus)
            binding.tvDiamond.text = priceList[priceIndex].give_coin.toString()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private val paymentClickListener: OnItemClickListener = object : OnItemClickListener() {
        override fun onItemClick(vh: RecyclerView.ViewHolder) {
            // The channel index comes from the clicked holder's adapter position.
            selectedTabIndex = vh.adapterPosition
            try {
                val list = topUpList[selectedTabIndex]
                // Switching channel keeps the current selectedPriceIndex. If the new list is
                // shorter, the index the adapter falls back to (the second, else the first) is used.
                priceList = if (list.list!!.size > 3) list.list!!.subList(0, 3) else list.list!!
                priceAdapter?.setPriceList(priceList)
                if (selectedPriceIndex !in priceList.indices) selectedPriceIndex = if (priceList.size > 1) 1 else 0
                selectedTopUpId = topUpList[selectedTabIndex].id
                // This visibility is set again by updatePriceDisplay, which also checks
                // isTaxEnabled. With tax disabled, the row therefore ends up INVISIBLE on every
                // channel.
                if (selectedTopUpId != 8) {
                    binding.layoutTax.visibility = View.VISIBLE
                } else {
                    binding.layoutTax.visibility = View.INVISIBLE
                }
                updatePriceDisplay(selectedTopUpId, selectedPriceIndex)
                // Both snapshots are rebuilt from the new channel and the resolved tier index.
                selectedPriceJson = toJsonString(priceList[selectedPriceIndex])
                selectedTopUpJson = toJsonString(topUpList[selectedTabIndex])
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private val payClickListener = View.OnClickListener { v: View ->
        onPayClick(
            v
        )
    }

    @SensorsDataInstrumented
    fun onPayClick(v: View?) {
        try {
            // Parsing the snapshot gives a separate object, so setting recharge_gear leaves
            // priceList untouched. The gear is 1-based: index 0 sends gear 1.
            val selectedPriceInfo = if (selectedPriceJson == null) null else parsePriceInfo(selectedPriceJson!!)
            selectedPriceInfo?.recharge_gear = selectedPriceIndex + 1
            val selectedTopUpInfo = if (selectedTopUpJson == null) null else parseTopUpInfo(selectedTopUpJson!!)
            // If either snapshot is missing or fails to parse, the dialog closes with no order.
            if (selectedPriceInfo != null && selectedTopUpInfo != null) {
                // For a visitor account, the visitor flag is cleared, reLogin is started and the
                // dialog closes instead of ordering.
                if (SPUtils.isVisitor(this, true)) {
                    SPUtils.putBoolean(MyApplication.instance, "isVisitor", false)
                    LoginUtils.reLogin(MyApplication.instance, true, false)
                    finishWithResult(false)
                } else {
                    // A chapter purchase query is built only when chapterId, novelId and
                    // chapterPayInfo are all present. Otherwise null is passed and the order is
                    // not tied to a chapter.
                    var payParams: ChapterPayInfoQuery? = null
                    val payInfo = chapterPayInfo
                    if (chapterId != null && novelId != null && payInfo != null) {
                        payParams = ChapterPayInfoQuery()
                        payParams.novelId = novelId!!
                        payParams.chapterId = chapterId!!
                        payParams.discountPrice = payInfo.discountPrice
                        payParams.count = payInfo.count
                        payParams.type = payInfo.type
                        payParams.autoBuy = autoBuy
                    }
                    // The loading state stays on until one of the callback methods below turns it
                    // off.
                    viewModel.loadingStatus.postValue(true)
                    DeepLinkUtil.addPermanent(this, "event_pay_evoke", selectedTopUpInfo.identify, "充值页", "", "", "", "", "", "")
                    viewModel.fetchCoinOrder(selectedPriceInfo, novelId, entrance, payParams, object : BaseRepository.CommonCallback<OrderVo> {
                        override fun onLoaded(orderVo: OrderVo) {
                            viewModel.loadingStatus.postValue(false)
                            try {
                                // Order tracking is wrapped so that a tracking error still lets
                                // the payment page open.
                                EventTracker.getInstance().trackSubmitOrder(orderVo.orderId, selectedTopUpInfo.identify, selectedPriceInfo)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                            // Hands the order, the channel and the tier's identify (as a string)
                            // to the payment page tagged "coin", then closes with false.
                            startActivity(PayNewActivity.buildFromOrder(this@TopUpDialog, orderVo, selectedTopUpInfo, selectedPriceInfo.identify.toString(), novelId, chapterId, "coin"))
                            finishWithResult(false)
                        }

                        // On failure, loading is turned off, ExceptionHandler handles the
                        // throwable, and the dialog closes with false.
                        override fun onError(throwable: Throwable?) {
                            throwable?.printStackTrace()
                            viewModel.loadingStatus.postValue(false)
                            ExceptionHandler.handleException(throwable)
                            finishWithResult(false)
                        }
                    })
                }
            } else {
                finishWithResult(false)
            }
        } catch (ex: Exception) {
            // An exception thrown before the request is sent is only printed, and the dialog stays
            // open.
            ex.printStackTrace()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private val taxHintClickListener = View.OnClickListener { v: View ->
        onTaxHintClick(
            v
        )
    }

    @SensorsDataInstrumented
    fun onTaxHintClick(v: View?) {
        try {
            // Fills the same four placeholders as updatePriceDisplay, using the values from the
            // last taxed display.
            val msg = vatIntro!!.replace("{vat}", vatPercentage)
                .replace("{rp}", formattedPrice)
                .replace("{rpTotal}", formattedTotalPrice)
                .replace("{rpVat}", formattedVatPrice)
            val dialog: Dialog = TaxHintDialog(this, msg)
            val dialogWindow = dialog.window!!
            val attributes = dialogWindow.attributes
            // With bottom gravity, y is an offset measured upward from the bottom edge of the
            // screen.
            attributes.y = 290
            dialogWindow.attributes = attributes
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialog.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * dialogResult is true for back and close, and false after paying, the visitor re-login, a
     * failed order or missing snapshots. It resets the tracker and finishes. It sets a cancelled
     * result only when a request code exists, and notifies the view model only when dialogInfo has
     * an id, passing chapterId along.
     */
    private fun finishWithResult(dialogResult: Boolean) {
        EventTracker.getInstance().resetState()
        finish()
        if (this.requestCode != null) {
            setResult(Activity.RESULT_CANCELED)
        }
        dialogInfo?.id?.let {
            viewModel.notifyDialogClosed(it.toLong(), dialogResult, chapterId)
        }
    }

    /**
     * Cancels the price adapter's timers, pairs AppManager.removeActivity with the addActivity
     * call in onCreate, and clears the CompositeDisposable, which disposes both RxBus
     * subscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (priceAdapter != null) {
            priceAdapter!!.cancelAllTimers()
        }
        AppManager.removeActivity(this)
        rxSubscriptions.clear()
    }

    companion object {
        /**
         * Serialises the pay info for onCreate to parse back. chapterId is added only together
         * with novelId.
         */
        fun launch(ctx: Activity, payInfo: ChapterPayInfoVo, entrance: Int, novelId: Long?,
                   chapterId: Long?, autoBuy: Boolean, requestCode: Int? = null) {
            val `is` = Intent(ctx, TopUpDialog::class.java)
            `is`.putExtra("pay_data", payInfo.toPayDataJson())
            `is`.putExtra("entrance", entrance)
            // NEW_TASK is added only when no result is requested.
            if (requestCode == null) `is`.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (novelId != null) {
                `is`.putExtra("novelId", novelId)
                `is`.putExtra("chapterId", chapterId)
            }
            `is`.putExtra("autobuy", autoBuy)
            if (requestCode != null) {
                `is`.putExtra("requestCode", requestCode)
                // When a requestCode is given, the result is delivered back to ctx.
                ctx.startActivityForResult(`is`, requestCode)
            } else {
                ctx.startActivity(`is`)
            }
        }

        /**
         * Serialises the receiver with a new Moshi adapter into the "pay_data" string read in
         * onCreate.
         */
        fun ChapterPayInfoVo.toPayDataJson(): String {
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(ChapterPayInfoVo::class.java)
            return jsonAdapter.toJson(this)
        }

        /**
         * Returns null when the JSON cannot be parsed; onPayClick then closes without ordering.
         */
        fun parseTopUpInfo(strJson: String): TopUpListVo? {
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(TopUpListVo::class.java)
            try {
                return jsonAdapter.fromJson(strJson)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return null
        }

        /**
         * Same contract as parseTopUpInfo, but for a single price tier.
         */
        fun parsePriceInfo(strJson: String): PriceListVo? {
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(PriceListVo::class.java)
            try {
                return jsonAdapter.fromJson(strJson)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return null
        }
    }
}
