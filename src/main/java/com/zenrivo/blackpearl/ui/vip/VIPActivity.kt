/*
 * Shows a VIP membership page with up to two plans, the user's current VIP state and an optional
 * tax note, and starts payment for the chosen plan. onCreate starts billing and the price-list
 * load in the view model. Observers then pass the user row, app init info, the price list, billing
 * readiness and created orders back into the handlers. The price area is drawn only when the price
 * list has set selectedPriceVo and billing reports ready, so whichever of the two arrives last
 * triggers it. Plan taps change selectedPriceVo and its recharge_gear and redraw; paying sends the
 * selection to the view model, and the order it returns opens the payment list.
 */
package com.zenrivo.blackpearl.ui.vip

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.bumptech.glide.Glide
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.ActivityVipMemberBinding
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.UserEntity
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.model.VipPriceVo
import com.zenrivo.blackpearl.ui.myaccount.record.RechargeRecordActivity
import com.zenrivo.blackpearl.ui.pay.PayListActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.blackpearl.util.dialog.TaxHintDialog
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.AppVo
import com.zenrivo.novel.server.api.vo.VipOrderVo
import com.lovenovel.read.R
import java.text.SimpleDateFormat
import java.util.Locale

class VIPActivity : BaseActivity() {

    private lateinit var binding: ActivityVipMemberBinding

    /**
     * Created on first access through the viewModel override, so every caller shares one instance.
     */
    private val viewModelLazy by lazy { obtainViewModel( VIPActivityViewModel::class.java) }
    /**
     * Starts as true, but onPriceListLoaded sets it again once the plans arrive; afterwards only
     * the plan click handlers change it.
     */
    private var isSecondPlanSelected:Boolean? = true

    /**
     * First and second entries of the loaded price list; the second stays null when the list has
     * one entry.
     */
    private var priceVo1: VipPriceVo? = null
    private var priceVo2: VipPriceVo? = null

    // 显示的价格
    private var selectedPriceVo: VipPriceVo? = null

    /**
     * Tax templates read from shared preferences in refreshPriceView; both may hold the {vat},
     * {rp}, {rpTotal} and {rpVat} placeholders.
     */
    private var vatPriceIntroText: String? = null
    private var vatIntroText: String? = null

    /**
     * Formatted values of the selected plan, assigned only in refreshPriceView when
     * vatPriceIntroText is not empty; showTaxHintDialog reads them and fails with an
     * uninitialized-property error if they were never assigned.
     */
    private lateinit var mVat: String
    private lateinit var mRp: String
    private lateinit var mRpTotal: String
    private lateinit var mRpVat: String

    companion object Launcher {
        val launcher get() = this
        fun newIntent(ctx: Context) = createIntent(ctx)
        fun createIntent(ctx: Context): Intent {
            val intent = Intent(ctx, VIPActivity::class.java)
            // NEW_TASK lets the intent start from a context that is not an Activity; CLEAR_TOP
            // reuses an instance already in the task and closes the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVipMemberBinding.inflate(layoutInflater)
        // Hands this instance to the layout's data-binding expressions, so the public handlers
        // below can be called from the layout.
        binding.activity = this
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // Billing setup and the price request run at the same time; their results meet in
        // onPriceListLoaded and onGpInitStateChanged.
        viewModel.initBilling(this)
        viewModel.loadPriceList()
    }

    override fun onDestroy() {
        // Tracker state is cleared before the activity is torn down, so page-specific values such
        // as readDiscount and vipPrice do not remain.
        EventTracker.getInstance().resetState()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        CommonUtil.updateUserData()
        // A tracking failure is printed and swallowed so it cannot stop the page from resuming.
        try {
            EventTracker.getInstance().trackViewRechargePage()
            EventTracker.getInstance().trackKeyPageView("vip-recharge_page")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override val viewModel: VIPActivityViewModel get() {
        return viewModelLazy
    }

    override fun observeViewModel() {
        super.observeViewModel()

        DeepLinkUtil.addPermanent(this, "event_vip","vip充值页","充值页","","","","","","")

        // Every observer is bound to this activity's lifecycle, so the updates stop when it is
        // destroyed.
        BPDatabase.getInstance().userDao().observeUser().observe(this, this::onUserInfoChanged)
        Constant.getAppInitInfo().observe(this, this::onAppInitInfoChanged)
        viewModel.orderLiveData.observe(this,this::onOrderCreated)
        viewModel.priceListLiveData.observe(this, this::onPriceListLoaded)
        viewModel.loadingLiveData.observe(this, this::onGpInitStateChanged)
    }

    private fun onUserInfoChanged(entity: UserEntity?) {
        // A null row, such as when no user is stored, leaves the header as it was.
        entity?.apply {
            updateVipStatus(this)
        }
    }

    private fun onAppInitInfoChanged(entity: AppVo?) {
        // 获取vip折扣

        entity?.run {
            // Integer truncation decides the case: 0.75 gives 0, so the line is shown, while 1.0
            // gives 1, so it is hidden. Shown discount for 0.75 is 100 - 75 = 25.
            if (vipChapterBuyDiscount!=null && vipChapterBuyDiscount!!.toInt() != 1){
                binding.llVipDesc1.visibility = View.VISIBLE
                val discountInt = 100-(vipChapterBuyDiscount!!*100).toInt()
                binding.tvVipPrivilege1Desc.text = String.format(applicationContext.resources.getString(R.string.vip_privilege1_desc),discountInt)

                // Keeps the shown percentage for later tracking events.
                EventTracker.getInstance().readDiscount = discountInt
            }else {
                binding.llVipDesc1.visibility = View.GONE
            }
        }
    }

    private fun onOrderCreated(vo: VipOrderVo?){
        // A null order, such as the initial LiveData value, is ignored.
        vo?: return

        // Assumes a plan was selected, which onPriceListLoaded always does before the page can be
        // paid.
        CommonUtil.startActivitySafety(this,PayListActivity.createVipIntent(
            this, selectedPriceVo!!,vo))
    }

    private fun onPriceListLoaded(list: List<VipPriceVo>?) {
        // With no plans the page has nothing to sell and closes.
        if (list.isNullOrEmpty()) {
            finish()
            return
        }

        priceVo1 = list?.get(0)
        priceVo2 = if (list.size > 1) list[1] else null

        // The first plan flagged default wins, and the first plan is checked before the second; if
        // neither is flagged, the first is used. Example: two plans with only the second flagged
        // gives recharge_gear 2 and isSecondPlanSelected true.
        if (priceVo1!!.default){
            selectedPriceVo = priceVo1
            // recharge_gear is written on the shared VipPriceVo object, so the payment page sees
            // which slot was chosen.
            selectedPriceVo?.recharge_gear = 1
        }else if (priceVo2 != null && priceVo2!!.default){
            selectedPriceVo = priceVo2
            selectedPriceVo?.recharge_gear = 2
        }

        if (selectedPriceVo == null) {
            selectedPriceVo = priceVo1
            selectedPriceVo?.recharge_gear = 1
        }
        isSecondPlanSelected = selectedPriceVo == priceVo2

        // Billing already reported ready before the prices came, so this call draws the page;
        // otherwise onGpInitStateChanged draws it later.
        if (viewModel.loadingLiveData.value != null && viewModel.loadingLiveData.value == true) {
            dismissLoading()
            refreshPriceView()
        }
    }

    private fun onGpInitStateChanged(success: Boolean?) {
        // Prices not loaded yet; onPriceListLoaded will draw the page when they come.
        if (selectedPriceVo == null) {
            return
        }

        if (success == true) {
            dismissLoading()
            refreshPriceView()
        }
    }

    private fun updateVipStatus(entity: UserEntity) {
        // States 1 and 2 both show an expiry date and differ only in colour and icon; any other
        // value shows the non-member text with no icon.
        when(entity.vip){
            1 -> {
                binding.ivBadge.visibility = View.VISIBLE
                binding.tvVipName.setTextColor(
                    CommonUtil.getColor(
                        R.color.vip_color
                    )
                )
                binding.tvVipPrivilege4Title.setTextColor(
                    CommonUtil.getColor(
                        R.color.vip_color
                    )
                )

                binding.ivVipStatus.visibility = View.VISIBLE
                Glide.with(this).load(R.mipmap.vip).centerCrop()
                    .into(binding.ivVipStatus)

                val sf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                // expireAt is in seconds and the formatter takes milliseconds. Example: 1000
                // seconds becomes 1000000 ms.
                val strDate = sf.format(entity.expireAt!! * 1000)
                binding.tvVipPrivilege4Title.text = String.format(
                    resources.getString(R.string.vip_status_vip,strDate
                ))
            }
            2 ->{
                binding.ivBadge.visibility = View.INVISIBLE
                binding.tvVipPrivilege4Title.setTextColor(
                    CommonUtil.getColor(
                        R.color.no_vip_color
                    )
                )

                binding.tvVipName.setTextColor(
                    CommonUtil.getColor(
                        R.color.no_vip_color
                    )
                )
                binding.ivVipStatus.visibility = View.VISIBLE

                binding.ivVipStatus.setImageResource(R.mipmap.icon_vip_1)

                val sf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                val strDate = sf.format(entity.expireAt!! * 1000)
                binding.tvVipPrivilege4Title.text = String.format(
                    resources.getString(R.string.vip_status_vip,strDate
                ))
            }
            else -> {
                binding.ivBadge.visibility = View.INVISIBLE
                binding.tvVipName.setTextColor(
                    CommonUtil.getColor(
                        R.color.no_vip_color
                    )
                )
                binding.tvVipPrivilege4Title.setTextColor(
                    CommonUtil.getColor(
                        R.color.no_vip_color
                    )
                )
                binding.ivVipStatus.visibility = View.GONE
                binding.tvVipPrivilege4Title.text = resources.getString(R.string.vip_status_novip)
            }
        }

        // Pushes the row into the layout's own bindings after the manual view changes above.
        binding.userEntity = entity
    }

    private fun refreshPriceView() {
        binding.llVipSkuList.visibility = View.VISIBLE
        binding.flPrice1.tag = priceVo1

        // 稅費
        val settings = getSharedPreferences("StartUpConfig", MODE_PRIVATE)
        val isOpenTax = settings.getString("isOpenTax", "0")!!.trim()
        // A stored value that is not a number makes toInt throw.
        val tax = isOpenTax.toInt()
        vatPriceIntroText = settings.getString("vatPriceIntro", "")
        vatIntroText = settings.getString("vatIntro", "")
        if (tax == 1){
            binding.llBuyButton.visibility = View.VISIBLE
            // Tapping the tax row opens the hint dialog, so it is enabled only when that dialog
            // has text to show.
            binding.llBuyButton.isEnabled = !TextUtils.isEmpty(vatIntroText)
        }else{
            binding.llBuyButton.visibility = View.GONE
        }


        // Only the selected slot gets the selected background, and every refresh sets it again
        // after a tap.
        binding.flPrice1.setBackgroundResource(if (priceVo1 == selectedPriceVo) R.drawable.bg_gift_item_selected else R.drawable.bg_gift_item_unselected)

        binding.flPrice1.setOnClickListener { firstView -> onFirstPlanClick(firstView) }
        binding.flPrice2.setOnClickListener { secondView -> onSecondPlanClick(secondView) }

        binding.tvVipStatus.text = priceVo1!!.name
        // The discounted price is shown as the main price; + 0.0 turns it into a floating value
        // for the formatter.
        binding.tvVipOffPrice2.text = "Rp." + InniNumberFormat.getFormatNumber((priceVo1!!.discountPrice + 0.0))

        // A struck-through original price and an offer flag appear only when the two prices
        // differ.
        if (priceVo1!!.discountPrice != priceVo1!!.originalPrice){
            binding.tvVipSku2.visibility = View.VISIBLE
            binding.ivOffFlag1.visibility = View.VISIBLE
            binding.tvVipSku2.text = "Rp." + InniNumberFormat.getFormatNumber((priceVo1!!.originalPrice + 0.0))
            binding.tvVipSku2.paint.flags = binding.tvVipSku2.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }else{
            binding.ivOffFlag1.visibility = View.INVISIBLE
            binding.tvVipSku2.visibility = View.GONE
        }


        if (priceVo2 == null) {
            // INVISIBLE rather than GONE keeps the first slot in the same place.
            binding.flPrice2.visibility = View.INVISIBLE
            binding.flPrice2.tag = null
        } else {
            binding.flPrice2.tag = priceVo2
            binding.tvTitle.text = priceVo2!!.name
            binding.tvVipPrivilege1Title.text = "Rp." + InniNumberFormat.getFormatNumber((priceVo2!!.discountPrice + 0.0))

            if (priceVo2!!.discountPrice != priceVo2!!.originalPrice){
                binding.tvVipPrice2.visibility = View.VISIBLE
                binding.ivOffFlag2.visibility = View.VISIBLE
                binding.tvVipPrice2.text = "Rp." + InniNumberFormat.getFormatNumber((priceVo2!!.originalPrice + 0.0))
                binding.tvVipPrice2.paint.flags = binding.tvVipPrice2.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            }else{
                binding.ivOffFlag2.visibility = View.INVISIBLE
                binding.tvVipPrice2.visibility = View.GONE
            }
            binding.flPrice2.setBackgroundResource(if (priceVo2 == selectedPriceVo) R.drawable.bg_gift_item_selected else R.drawable.bg_gift_item_unselected)
            binding.flPrice2.visibility = View.VISIBLE
        }

        // This block decides the tax row's final visibility from vatPriceIntroText alone, whatever
        // the isOpenTax result above.
        if (isSecondPlanSelected == true){
            if (TextUtils.isEmpty(vatPriceIntroText)) {
                binding.llBuyButton.visibility = View.GONE
            } else {
                mVat = InniNumberFormat.getPercentage(priceVo2!!.vat)
                mRp =
                    InniNumberFormat.getFormatNumber(priceVo2!!.discountPrice + 0.0)
                mRpTotal =
                    InniNumberFormat.getFormatNumber(priceVo2!!.discountPriceTotal + 0.0)
                mRpVat =
                    InniNumberFormat.getFormatNumber(priceVo2!!.discountPriceVat + 0.0)


                binding.llBuyButton.visibility = View.VISIBLE
                // Each placeholder is replaced by plain text substitution; a template without a
                // given placeholder is left unchanged.
                binding.tvAfterTax.text = vatPriceIntroText!!.replace("{vat}", mVat).replace("{rp}", mRp).replace("{rpTotal}", mRpTotal).replace("{rpVat}", mRpVat)
            }

        }else{
            if (TextUtils.isEmpty(vatPriceIntroText)) {
                binding.llBuyButton.visibility = View.GONE
            } else {
                mVat = InniNumberFormat.getPercentage(priceVo1!!.vat)
                mRp =
                    InniNumberFormat.getFormatNumber(priceVo1!!.discountPrice + 0.0)
                mRpTotal =
                    InniNumberFormat.getFormatNumber(priceVo1!!.discountPriceTotal + 0.0)
                mRpVat =
                    InniNumberFormat.getFormatNumber(priceVo1!!.discountPriceVat + 0.0)

                binding.llBuyButton.visibility = View.VISIBLE
                binding.tvAfterTax.text = vatPriceIntroText!!.replace("{vat}", mVat).replace("{rp}", mRp).replace("{rpTotal}", mRpTotal).replace("{rpVat}", mRpVat)
            }
        }

    }

    fun startBilling() {
        // Runs the same billing setup as onCreate again, so a new ready signal redraws the page.
        viewModel.initBilling(this)
    }

    fun onPayClicked() {
        // Nothing happens until a plan has been selected.
        selectedPriceVo?.let {
            // Stores the chosen plan on the tracker for later purchase events.
            EventTracker.getInstance().vipPrice = it
            DeepLinkUtil.addPermanent(this, "event_vip_pay_clicked", "vip充值页", "点击充值按钮","","","","","","")
            viewModel.purchaseVip(it)
        }
    }

    /** The plan label in the layout selects the first plan, as tapping its slot does. */
    fun onSkuClick() {
        onFirstPlanClick(binding.flPrice1)
    }

    /** The subscribe button buys the selected plan, as the buy button does. */
    fun onSubscribeClick() {
        onPayClicked()
    }

    fun openRechargeRecord(){
        CommonUtil.startActivitySafety(this,RechargeRecordActivity.createIntent(this))
    }

    fun showTaxHintDialog(){
        // Uses the values that refreshPriceView stored for the selected plan, so the dialog
        // matches the tax row.
        val text = vatIntroText!!.replace("{vat}", mVat).replace("{rp}", mRp).replace("{rpTotal}", mRpTotal).replace("{rpVat}", mRpVat)
        val mTaxHintDialog = TaxHintDialog(this, text)
        val dialogWindow = mTaxHintDialog.window
        val windowLayoutParams = dialogWindow!!.attributes
        // With BOTTOM gravity, y lifts the dialog 200 pixels above the bottom edge.
        windowLayoutParams.y = 200
        dialogWindow.setAttributes(windowLayoutParams)
        dialogWindow.setGravity(Gravity.BOTTOM)
        mTaxHintDialog.show()
    }

    private fun onFirstPlanClick(view: View) {
        isSecondPlanSelected = false
        selectedPriceVo = priceVo1
        // Writes the slot number onto the plan before redrawing, as onPriceListLoaded does for the
        // default plan.
        selectedPriceVo?.recharge_gear = 1
        refreshPriceView()
    }

    private fun onSecondPlanClick(view: View) {
        isSecondPlanSelected = true
        // Can set selectedPriceVo to null when there is no second plan; onPayClicked then does
        // nothing.
        selectedPriceVo = priceVo2
        selectedPriceVo?.recharge_gear = 2
        refreshPriceView()
    }

}
