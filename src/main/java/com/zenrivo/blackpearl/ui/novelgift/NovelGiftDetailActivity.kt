/*
 * Shows a bottom-anchored sheet for sending a gift (a reward prop) on a novel chapter, paid from
 * the user's coin balance or through an external payment method. onCreate reads the launch extras
 * and asks the view model to load novel info, reward props and payment methods, and
 * observeViewModel routes each LiveData result into a render method. The fields selectedProp,
 * useCoin, balance and selectedPayMode are shared by three refresh methods (refreshPayToggle,
 * refreshSendButton, refreshPayModeList), which must be rerun whenever one of those fields
 * changes. next() either rewards the chapter with coins, opens top-up, or submits an order whose
 * result reaches launchPayment. On return, onResume may prompt for phone binding and starts a
 * refresh timer.
 */
package com.zenrivo.blackpearl.ui.novelgift

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.ActivityNovelGiftDetailBinding
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.UserEntity
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.GiftView
import com.zenrivo.blackpearl.ui.customview.PayModeView
import com.zenrivo.blackpearl.ui.customview.dialog.ThemeChooseDialog
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.pay.PayActivity
import com.zenrivo.blackpearl.ui.phonenum.PhoneNumBindActivity
import com.zenrivo.blackpearl.ui.topup.activity.TopUpActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.OrderVo
import com.zenrivo.novel.server.api.vo.PaymentMethodVo
import com.zenrivo.novel.server.api.vo.RewardPropVo
import com.lovenovel.read.R

/**
 * Serves as the click callback for the gift tiles and the payment-mode views, so onItemClick and
 * onPayModeClick both only change a selection field and then re-render.
 */
class NovelGiftDetailActivity : BaseActivity(), GiftView.ItemClickCallback,
    PayModeView.OnPayModeClickListener {

    private lateinit var binding: ActivityNovelGiftDetailBinding
    /**
     * Null when no method is loaded or none fits the gift price. next() stops early in non-coin
     * mode while it is null, and refreshPayModeList keeps it only if it is still in the filtered
     * list.
     */
    private var selectedPayMode: PaymentMethodVo? = null

    /**
     * Coin count copied from the observed user row. It stays 0 until the first emission, so before
     * then any priced gift shows the recharge label in coin mode.
     */
    private var balance: Int = 0

    /**
     * Taken from the extra with a default of true; false switches icons and text colours to the
     * dark variants.
     */
    private var lightMode = true

    /**
     * Both set from selectedProp.identify in next()'s non-coin branch. onOrderCreated launches
     * payment only once propIdentify is non-null.
     */
    private var propIdentify: String? = null
    private var skuId: String? = null

    private var novelId = 0L
    private var chapterId = 0L

    /**
     * Both are raised when an order arrives and are consumed in onResume, which runs again when
     * the user comes back from the payment screen.
     */
    private var needBindCheck = false
    private var needRefresh = false

    private var hasPhoneNum = false

    /**
     * True means pay with coins. This is the starting mode, which is why the payment list starts
     * hidden.
     */
    private var useCoin = true

    /**
     * Reset to the first prop on every prop list emission. chooseCoin and chooseIdr do nothing
     * while it is null.
     */
    private var selectedProp: RewardPropVo? = null

    private var chapter: ChapterVoModel? = null

    private var from = "value_unknow"

    /**
     * Created lazily on first access, which happens in onCreate and observeViewModel.
     */
    override val viewModel: NovelGiftDetailViewModel by lazy { obtainViewModel(NovelGiftDetailViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Anchoring the window to the bottom at full width with zero decor padding makes the
        // activity sit flush as a bottom sheet.
        super.onCreate(savedInstanceState)
        //设置窗口在屏幕底部显示
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp

        // The binding must exist before applyDarkTheme runs, because that method writes straight
        // into its views.
        binding = ActivityNovelGiftDetailBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        lightMode = intent.getBooleanExtra("lightMode", true)
        novelId = intent.getLongExtra("novelId", 0L)
        chapterId = intent.getLongExtra("chapterId", 0L)
        // Nullable cast: intents built by createIntentWithoutChapter carry no chapterVo, and this
        // then yields null.
        chapter = intent.getSerializableExtra("chapterVo") as ChapterVoModel?
        applyDarkTheme()

        from = "${intent.getStringExtra("from")}"

        // Fills the reward count and money labels through the novel LiveData.
        viewModel.updateNovelInfo(novelId)
        // Kept hidden until the user leaves coin mode; refreshPayModeList decides visibility after
        // that.
        binding.vPaymentlist.visibility = View.GONE

        viewModel.loadRewardProps()
        // The "gift" tag and 4L are passed through as given; the result arrives via the loading
        // LiveData in onPayModesLoaded.
        viewModel.loadPaymentMethods(novelId, chapterId, "gift", 4L)
    }

    override fun finish() {
        // The tracker reset follows super.finish(), so every exit that goes through finish()
        // clears the shared tracking state.
        super.finish()
        EventTracker.getInstance().resetState()
    }

    /**
     * Acts only in dark mode; the light look comes from the layout itself. Must run after
     * setContentView.
     */
    private fun applyDarkTheme() {
        if (!lightMode) {
            binding.rootLayout.setBackgroundColor(CommonUtil.getColor(R.color.colorBlack))
            binding.imgGiftTime.setImageResource(R.mipmap.icon_gift_times_dark_mode)
            binding.imgGiftMoney.setImageResource(R.mipmap.icon_gift_money_dark_mode)
            binding.divider1.setBackgroundResource(R.color.colorPureBlack)
            binding.divider2.setBackgroundResource(R.color.colorPureBlack)
            binding.tvTipGiftMoney.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.tvTipGiftTime.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.tvTimes.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.tvMoney.setTextColor(CommonUtil.getColor(R.color.colorWhite))

            binding.tvPayWay.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.tvPayWayCoin.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.imgIconCoin.setImageResource(R.mipmap.icon_pay_unselect_dark_mode)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each observer uses this activity as owner, so updates stop when it is destroyed.
        viewModel.getRewardPropsLiveData().observe(this, { allRewards -> showRewardProps(allRewards) })
        viewModel.getOrderLiveData().observe(this, { orderVo -> onOrderCreated(orderVo) })
        viewModel.getLoadingLiveData().observe(this, { onPayModesLoaded(it) })

        // Every change to the local user row refreshes the balance, the phone flag and the send
        // button.
        BPDatabase.getInstance().userDao().observeUser()
            .observe(this, { userInfoEntity -> onAccountChanged(userInfoEntity) })
        // A global gift-update signal; onGiftUpdated filters it by novel id.
        Constant.giftUpdate.observe(this, { novelId -> onGiftUpdated(novelId) })
        viewModel.getNovelLiveData().observe(this, { onNovelUpdated(it) })
    }

    /**
     * Reads the current novel value and formats its reward count and money. A null field passes
     * null to the formatter, and money gets the "Rp." prefix before the formatted figure.
     */
    private fun onNovelUpdated(novelVo: NovelVo?) {
        val times = viewModel.getNovelLiveData().value!!.rewardTimes
        binding.tvTimes.text = InniNumberFormat.getFormatNumber(times?.toDouble())

        val money = viewModel.getNovelLiveData().value!!.rewardMoney
        binding.tvMoney.text = "Rp." + InniNumberFormat.getFormatNumber(money?.toDouble())

    }

    /**
     * Reloads only when the broadcast id matches this screen's novel. For example, while showing
     * novel 12, a signal of 12 reloads and a signal of 13 or null does nothing.
     */
    private fun onGiftUpdated(novelId: Long?) {
        if (novelId == null) {
            return
        }
        if (novelId == this.novelId) {
            viewModel.updateNovelInfo(this.novelId)
        }
    }

    private fun onAccountChanged(userInfoEntity: UserEntity?) {
        // True only for a non-empty phone. A null row makes it false but leaves balance and the
        // labels untouched.
        hasPhoneNum = !TextUtils.isEmpty(userInfoEntity?.phone)
        userInfoEntity?.let {
            // Assumes a present user row always carries a coin value.
            balance = it.coin!!
            binding.tvCoin.text = "(" + InniNumberFormat.getFormatNumber(balance.toDouble())
            //对于已经存在的按钮，也要刷新一次按钮
            refreshSendButton()
        }
    }

    /**
     * Called on each loading signal. It attaches callbacks to all four mode views and preselects
     * the first loaded method. refreshPayModeList may then replace that choice with the first
     * method that fits the price.
     */
    private fun onPayModesLoaded(loading: Unit?) {
        binding.payMode1.itemClickCallback = this
        binding.payMode2.itemClickCallback = this
        binding.payMode3.itemClickCallback = this
        binding.payMode4.itemClickCallback = this
        val methods = viewModel.getPaymentMethods()
        selectedPayMode = if (methods.isNotEmpty()) {
            methods[0]
        } else null
        refreshPayModeList()
    }

    /**
     * Null orders are ignored. Raising both flags makes the next onResume, usually after
     * PayActivity closes, check phone binding and start the refresh timer.
     */
    private fun onOrderCreated(orderVo: OrderVo?) {
        orderVo?.let {
            needBindCheck = true
            needRefresh = true
            if (propIdentify != null){
                launchPayment(selectedPayMode!!, it, skuId.toString(), novelId, chapterId)
            }
        }
    }

    /**
     * Fills up to six gift tiles from the list. Entries past the sixth are not shown, and with
     * fewer entries the remaining tiles keep their layout visibility. For example, 4 props show
     * gift1 to gift4. The size checks are independent, so their order does not matter.
     */
    private fun showRewardProps(data: List<RewardPropVo>?) {
        // A null or empty list returns without touching the current selection or tiles.
        if (data == null || data.isEmpty()) return
        // Each emission resets the selection to the first prop, even if another one was chosen
        // earlier.
        selectedProp = data[0]
        val propNum = data.size
        if (propNum >= 6) {
            binding.gift6.visibility = View.VISIBLE
            binding.gift6.setData(data[5])
            binding.gift6.itemClickCallback = this
            binding.gift6.updateTextColor(lightMode)
        }
        if (data.size >= 5) {
            binding.gift5.visibility = View.VISIBLE
            binding.gift5.setData(data[4])
            binding.gift5.itemClickCallback = this
            binding.gift5.updateTextColor(lightMode)
        }
        if (data.size >= 4) {
            binding.gift4.visibility = View.VISIBLE
            binding.gift4.setData(data[3])
            binding.gift4.itemClickCallback = this
            binding.gift4.updateTextColor(lightMode)
        }
        if (data.size >= 3) {
            binding.gift3.visibility = View.VISIBLE
            binding.gift3.setData(data[2])
            binding.gift3.itemClickCallback = this
            binding.gift3.updateTextColor(lightMode)
        }
        if (data.size >= 2) {
            binding.gift2.visibility = View.VISIBLE
            binding.gift2.setData(data[1])
            binding.gift2.itemClickCallback = this
            binding.gift2.updateTextColor(lightMode)
        }
        if (data.isNotEmpty()) {
            binding.gift1.visibility = View.VISIBLE
            binding.gift1.setData(data[0])
            binding.gift1.itemClickCallback = this
            binding.gift1.updateTextColor(lightMode)
        }

        // These run after selectedProp is set, since refreshPayToggle dereferences it without a
        // null check.
        refreshPayToggle()
        refreshSendButton()
        refreshPayModeList()
    }

    /**
     * Syncs the coin toggle icon, the coin balance labels and the button text with useCoin. In
     * coin mode the label depends on price against balance: a price of 50 with a balance of 30
     * shows the recharge text, and a price of 30 shows the send text. Outside coin mode the label
     * is always the send text.
     */
    private fun refreshPayToggle() {
        if (useCoin) {
            if (lightMode) {
                binding.imgIconCoin.setImageResource(R.mipmap.icon_pay_select)
            } else {
                binding.imgIconCoin.setImageResource(R.mipmap.icon_pay_select_dark_mode)
            }
            // Callers reach this only once selectedProp is set: showRewardProps sets it, and the
            // toggles check it.
            if (selectedProp!!.price!! <= balance) {
                binding.btnNextStep.text = CommonUtil.getString(R.string.go_to_send_gift)
            } else {
                binding.btnNextStep.text = CommonUtil.getString(R.string.go_to_recharge)
            }
            binding.tvCoin.visibility = View.VISIBLE
            binding.tvCoinEnd.visibility = View.VISIBLE
        } else {
            if (lightMode) {
                binding.imgIconCoin.setImageResource(R.mipmap.icon_pay_unselect)
            } else {
                binding.imgIconCoin.setImageResource(R.mipmap.icon_pay_unselect_dark_mode)
            }
            binding.btnNextStep.text = CommonUtil.getString(R.string.go_to_send_gift)
            binding.tvCoin.visibility = View.GONE
            binding.tvCoinEnd.visibility = View.GONE
        }
        // All six tiles are told the mode, hidden ones included, so their price text matches once
        // they become visible.
        binding.gift1.updatePrice(useCoin)
        binding.gift2.updatePrice(useCoin)
        binding.gift3.updatePrice(useCoin)
        binding.gift4.updatePrice(useCoin)
        binding.gift5.updatePrice(useCoin)
        binding.gift6.updatePrice(useCoin)
    }

    //更新支付列表
    private fun refreshPayModeList() {
        // The external list is only relevant outside coin mode and once a prop is chosen.
        if (useCoin || selectedProp == null) {
            binding.vPaymentlist.visibility = View.GONE
            return
        }

        //只渲染满足支付限额的支付方式
        val satisfiedModes = ArrayList<PaymentMethodVo>()
        // Keeps methods whose minimum price is at most the gift price. For example, with minimums
        // of 10000 and 50000 and a gift price of 20000, only the first is kept and the single-row
        // layout is used.
        for (payMode in viewModel.getPaymentMethods()) {
            if (payMode.minPrice!! <= selectedProp!!.price!!) {
                satisfiedModes.add(payMode)
            }
        }

        // The layout offers a single-row variant for one method and up to four slots across two
        // rows for more.
        when (satisfiedModes.size) {
            0 -> {
                binding.vPaymentlist.visibility = View.GONE
                // Clearing the selection makes next() do nothing in non-coin mode until a fitting
                // method exists.
                selectedPayMode = null
            }
            1 -> {
                binding.vPaymentlist.visibility = View.VISIBLE
                binding.paylistOne.visibility = View.VISIBLE
                binding.paylistMoreOne.visibility = View.GONE
                binding.paylistMoreTwo.visibility = View.GONE
                // With one fitting method it is always the selected one; there is nothing to
                // toggle.
                selectedPayMode = satisfiedModes[0]
                binding.txtPaymodeOneIcon.setImageResource(getPayModeIcon(satisfiedModes[0]))
                binding.txtPaymodeOneTitle.text = satisfiedModes[0].name
                if (!lightMode) {
                    binding.txtPaymodeOneTitle.setTextColor(CommonUtil.getColor(R.color.colorWhite))
                }
            }
            2 -> {
                binding.vPaymentlist.visibility = View.VISIBLE
                binding.paylistOne.visibility = View.GONE
                binding.paylistMoreOne.visibility = View.VISIBLE
                binding.paylistMoreTwo.visibility = View.GONE
                binding.payMode1.visibility = View.VISIBLE
                binding.payMode2.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the empty slots' space in their row.
                binding.payMode3.visibility = View.INVISIBLE
                binding.payMode4.visibility = View.INVISIBLE
                binding.payMode1.setData(satisfiedModes[0])
                binding.payMode2.setData(satisfiedModes[1])
                binding.payMode1.updateTextColor(lightMode)
                binding.payMode2.updateTextColor(lightMode)
                //查找当前选中的index，最小从0开始渲染
                var currIndex =
                    if (selectedPayMode != null) satisfiedModes.indexOf(selectedPayMode) else 0
                // indexOf gives -1 when the previous choice was filtered out. For example, if the
                // third method had been chosen and only two now fit, the selection falls back to
                // the first.
                if (currIndex < 0) {
                    currIndex = 0
                }
                selectedPayMode = satisfiedModes[currIndex]
                when(currIndex){
                    0 -> {
                        binding.payMode1.setSelectedState(true)
                        binding.payMode2.setSelectedState(false)
                    }
                    1 -> {
                        binding.payMode1.setSelectedState(false)
                        binding.payMode2.setSelectedState(true)
                    }
                }
            }
            // Same steps as the two-method case, with the second row shown and a third slot
            // filled.
            3 -> {
                binding.vPaymentlist.visibility = View.VISIBLE
                binding.paylistOne.visibility = View.GONE
                binding.paylistMoreOne.visibility = View.VISIBLE
                binding.paylistMoreTwo.visibility = View.VISIBLE
                binding.payMode1.visibility = View.VISIBLE
                binding.payMode2.visibility = View.VISIBLE
                binding.payMode3.visibility = View.VISIBLE
                binding.payMode4.visibility = View.INVISIBLE
                binding.payMode1.setData(satisfiedModes[0])
                binding.payMode2.setData(satisfiedModes[1])
                binding.payMode3.setData(satisfiedModes[2])
                binding.payMode1.updateTextColor(lightMode)
                binding.payMode2.updateTextColor(lightMode)
                binding.payMode3.updateTextColor(lightMode)
                //查找当前选中的index，最小从0开始渲染
                var currIndex =
                    if (selectedPayMode != null) satisfiedModes.indexOf(selectedPayMode) else 0
                if (currIndex < 0) {
                    currIndex = 0
                }
                selectedPayMode = satisfiedModes[currIndex]
                when(currIndex){
                    0 -> {
                        binding.payMode1.setSelectedState(true)
                        binding.payMode2.setSelectedState(false)
                        binding.payMode3.setSelectedState(false)
                    }
                    1 -> {
                        binding.payMode1.setSelectedState(false)
                        binding.payMode2.setSelectedState(true)
                        binding.payMode3.setSelectedState(false)
                    }
                    2 -> {
                        binding.payMode1.setSelectedState(false)
                        binding.payMode2.setSelectedState(false)
                        binding.payMode3.setSelectedState(true)
                    }
                }
            }
            // All four slots filled; the selection is restored by the same index lookup and
            // fallback to the first.
            4 -> {
                binding.vPaymentlist.visibility = View.VISIBLE
                binding.paylistOne.visibility = View.GONE
                binding.paylistMoreOne.visibility = View.VISIBLE
                binding.paylistMoreTwo.visibility = View.VISIBLE
                binding.payMode1.visibility = View.VISIBLE
                binding.payMode2.visibility = View.VISIBLE
                binding.payMode3.visibility = View.VISIBLE
                binding.payMode4.visibility = View.VISIBLE
                binding.payMode1.setData(satisfiedModes[0])
                binding.payMode2.setData(satisfiedModes[1])
                binding.payMode3.setData(satisfiedModes[2])
                binding.payMode4.setData(satisfiedModes[3])
                binding.payMode1.updateTextColor(lightMode)
                binding.payMode2.updateTextColor(lightMode)
                binding.payMode3.updateTextColor(lightMode)
                binding.payMode4.updateTextColor(lightMode)
                //查找当前选中的index，最小从0开始渲染
                var currIndex =
                    if (selectedPayMode != null) satisfiedModes.indexOf(selectedPayMode) else 0
                if (currIndex < 0) {
                    currIndex = 0
                }
                selectedPayMode = satisfiedModes[currIndex]
                when(currIndex){
                    0 -> {
                        binding.payMode1.setSelectedState(true)
                        binding.payMode2.setSelectedState(false)
                        binding.payMode3.setSelectedState(false)
                        binding.payMode4.setSelectedState(false)
                    }
                    1 -> {
                        binding.payMode1.setSelectedState(false)
                        binding.payMode2.setSelectedState(true)
                        binding.payMode3.setSelectedState(false)
                        binding.payMode4.setSelectedState(false)
                    }
                    2 -> {
                        binding.payMode1.setSelectedState(false)
                        binding.payMode2.setSelectedState(false)
                        binding.payMode3.setSelectedState(true)
                        binding.payMode4.setSelectedState(false)
                    }
                    3 -> {
                        binding.payMode1.setSelectedState(false)
                        binding.payMode2.setSelectedState(false)
                        binding.payMode3.setSelectedState(false)
                        binding.payMode4.setSelectedState(true)
                    }
                }
            }
        }
    }

    /**
     * Switches to coin payment. It does nothing when already in coin mode or before any prop is
     * loaded, so refreshPayToggle never sees a null prop.
     */
    fun chooseCoin(view: View) {
        if (!useCoin && selectedProp != null) {
            useCoin = true
            refreshPayToggle()
            refreshPayModeList()
        }
    }

    /**
     * Switches to external payment under the same guards, then shows the payment methods that fit
     * the current prop's price.
     */
    fun chooseIdr(view: View) {
        if (useCoin && selectedProp != null) {
            useCoin = false
            refreshPayToggle()
            refreshPayModeList()
        }
    }

    /**
     * Does not call refreshPayToggle; the button label is updated by refreshSendButton instead.
     */
    override fun onItemClick(rewardPropVo: RewardPropVo) {
        selectedProp = rewardPropVo
        refreshSendButton()
        refreshPayModeList()
    }

    fun next(view: View) {
        if (selectedProp == null) {
            return
        }
        if (useCoin) {
            // Equal amounts are enough: a balance of 100 pays a price of 100 with coins.
            if (balance >= selectedProp!!.price!!) {
                viewModel.rewardChapter(novelId, chapterId, chapter, selectedProp!!.id!!)
            } else {
                //去充值
                startActivity(TopUpActivity.createIntent(this, 4, novelId))
            }
        } else {
            if (selectedPayMode == null) {
                return
            }
            // Setting propIdentify is what allows onOrderCreated to launch the payment screen once
            // the order arrives.
            propIdentify = selectedProp!!.identify
            skuId = selectedProp!!.identify!!
            // The created order comes back through the order LiveData into onOrderCreated.
            viewModel.submitRewardOrder(selectedProp!!.id!!, chapterId)
        }
        // Set on every path past the null check, top-up included.
        setResult(Activity.RESULT_OK)
        // Removing observers first keeps repeated taps from stacking several observers on the same
        // signal.
        Constant.getUpdateUserData().removeObservers(this)
        Constant.getUpdateUserData().observe(this, { updateUserData(it) })
    }

    /**
     * Each user-data signal asks the view model to reload user info.
     */
    private fun updateUserData(signal: Unit?) {
        viewModel.updateUserInfo()
    }

    /**
     * Needs both a selection and a loaded prop list. Outside coin mode it leaves the label as is
     * and only updates tile highlights.
     */
    private fun refreshSendButton() {
        val rewards = viewModel.getRewardPropsLiveData().value
        if (selectedProp == null || rewards == null){
            return
        }
        if (useCoin){
            if (selectedProp!!.price!! <= balance) {
                binding.btnNextStep.text = CommonUtil.getString(R.string.go_to_send_gift)
            } else {
                binding.btnNextStep.text = CommonUtil.getString(R.string.go_to_recharge)
            }
        }

        // Compares by id, so exactly the tiles whose prop id matches the selection are
        // highlighted.
        for (i in rewards.indices) {
            val state = selectedProp!!.id == rewards[i].id
            setPropSelected(i, state)
        }
    }

    /**
     * Maps list positions 0 to 5 onto the six tiles; any other index is ignored.
     */
    private fun setPropSelected(index: Int, selected: Boolean) {
        when (index) {
            0 -> {
                binding.gift1.updateSelectedBackground(selected)
            }
            1 -> {
                binding.gift2.updateSelectedBackground(selected)
            }
            2 -> {
                binding.gift3.updateSelectedBackground(selected)
            }
            3 -> {
                binding.gift4.updateSelectedBackground(selected)
            }
            4 -> {
                binding.gift5.updateSelectedBackground(selected)
            }
            5 -> {
                binding.gift6.updateSelectedBackground(selected)
            }
        }
    }

    /**
     * Stores the tapped method; refreshPayModeList keeps it if it fits the price and redraws the
     * selected states.
     */
    override fun onPayModeClick(payModeVo: PaymentMethodVo) {
        selectedPayMode = payModeVo
        refreshPayModeList()
    }

    /**
     * Logs a payment-evoke event with the method's identifier, then opens the payment screen
     * tagged "gift". Every branch of the when passes the same arguments.
     */
    fun launchPayment(payMode: PaymentMethodVo, order: OrderVo, skuId: String,novelId: Long, chapterId: Long?) {
        when (payMode.identify) {
            "dana" -> DeepLinkUtil.addPermanent(
                this@NovelGiftDetailActivity,
                "event_pay_evoke",
                payMode.identify,
                "\u5145\u503c\u9875",
                "", "", "", "", "", ""
            )
            "gopay" -> DeepLinkUtil.addPermanent(
                this@NovelGiftDetailActivity,
                "event_pay_evoke",
                payMode.identify,
                "\u5145\u503c\u9875",
                "", "", "", "", "", ""
            )
            "ovo" -> DeepLinkUtil.addPermanent(
                this@NovelGiftDetailActivity,
                "event_pay_evoke",
                payMode.identify,
                "\u5145\u503c\u9875",
                "", "", "", "", "", ""
            )
            else -> DeepLinkUtil.addPermanent(
                this@NovelGiftDetailActivity,
                "event_pay_evoke",
                payMode.identify,
                "\u5145\u503c\u9875",
                "", "", "", "", "", ""
            )
        }
        // Carries the order, method and sku on to the payment screen.
        startActivity(PayActivity.createIntent(this, order, payMode, skuId, novelId, chapterId, "gift"))
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared only when the dialog is actually shown. If the user has a phone or
        // the tip should not show, later resumes check again.
        if (needBindCheck) {
            if (!hasPhoneNum && CommonUtil.shouldShowBindTip()) {
                needBindCheck = false
                ThemeChooseDialog(
                    this@NovelGiftDetailActivity,
                    title = CommonUtil.getString(R.string.unbind_tip),
                    buttonText = CommonUtil.getString(R.string.bind_phone),
                    iconRes = R.mipmap.icon_bind_phone_num,
                    listener = object : ThemeChooseDialog.ThemeListener {
                        override fun onThemeSelected(selectStatus: Int) {
                            // Only status 2 opens the phone binding screen; other choices just
                            // close the dialog.
                            if (selectStatus == 2) {
                                startActivity(
                                    Intent(
                                        this@NovelGiftDetailActivity,
                                        PhoneNumBindActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                ).show()
            }
        }
        // Starts the timer at most once per order created.
        if (needRefresh) {
            needRefresh = false
            viewModel.startRefreshTimer(novelId)
        }
    }

    /**
     * The three known identifiers get their own icons; a null or unknown identifier gets the
     * default icon.
     */
    fun getPayModeIcon(payMode: PaymentMethodVo): Int {
        return if (payMode.identify != null) {
            when (payMode.identify) {
                "dana" -> R.mipmap.ic_pay_mode_dana
                "gopay" -> R.mipmap.ic_pay_mode_gopay
                "ovo" -> R.mipmap.ic_pay_mode_ovo
                else -> R.mipmap.ic_pay_mode_google
            }
        } else {
            R.mipmap.ic_pay_mode_google
        }
    }

    companion object Launcher {
        /**
         * Returns the companion itself.
         */
        val launcher get() = this
        fun newIntent(ctx: Context, novelId: Long, chapterId: Long?, chapter: ChapterVoModel?, from: String, lightMode: Boolean) =
            createIntent(ctx, novelId, chapterId, chapter, from, lightMode)
        /**
         * chapterId and chapter are added only when non-null. A missing chapterId reads back as 0
         * and a missing chapter as null in onCreate.
         */
        fun createIntent(
            ctx: Context,
            novelId: Long,
            chapterId: Long?,
            chapter: ChapterVoModel?,
            from: String,
            lightMode: Boolean
        ): Intent {
            val intent = Intent(ctx, NovelGiftDetailActivity::class.java)
            intent.putExtra("novelId", novelId)
            intent.putExtra("from", from)
            intent.putExtra("lightMode", lightMode)
            if (chapterId != null) {
                intent.putExtra("chapterId", chapterId)
            }
            if (chapter != null) {
                intent.putExtra("chapterVo", chapter)
            }
            // Clears any launch flags on the intent.
            intent.flags = 0
            return intent
        }

        /**
         * Always opens in light mode and carries no chapterVo.
         */
        fun createIntentWithoutChapter(ctx: Context, novelId: Long, from: String): Intent {
            val intent = Intent(ctx, NovelGiftDetailActivity::class.java)
            intent.putExtra("novelId", novelId)
            intent.putExtra("from", from)
            intent.putExtra("chapterId", 0)
            intent.putExtra("lightMode", true)
            intent.flags = 0
            return intent
        }
    }
}
