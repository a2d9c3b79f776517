/*
 * Shows a novel's chapters for selection, keeps a bottom bar in step with the user's coin and
 * voucher balances, and turns the button press into adding the book to the shelf, buying paid
 * chapters, or downloading. onCreate reads the novel extra, starts the chapter and coin price
 * loads, and wires the adapter listener, which copies selection totals into fields that
 * updateButtonState reads. observeViewModel chains the steps: addBookDone leads to buyChapters or
 * loadChargeChapterIds, buyDone reloads the charge IDs, and a non-null chargeChapterIds starts a
 * NovelDownloader. When neither balance covers the cost, updatePriceOptions shows up to three coin
 * packages, and tapping one creates an order that opens the payment list.
 */
package com.zenrivo.blackpearl.ui.download

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.api.NetRequest
import com.zenrivo.blackpearl.databinding.ActivityDownloadBinding
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.model.CoinPriceVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.pay.PayListActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.dialog.TaxHintDialog
import com.zenrivo.blackpearl.util.obtainViewModel
import com.lovenovel.read.R

/**
 * Lets the user select and download chapters of a novel.
 */
class DownloadActivity : BaseActivity() {

    /**
     * Resolved lazily through obtainViewModel, so the instance is created on first access rather
     * than at construction.
     */
    override val viewModel: DownloadViewModel by lazy {
        obtainViewModel(DownloadViewModel::class.java)
    }

    // The novel that we are downloading
    private lateinit var novel: NovelVo

    /**
     * Assigned in onCreate; the observers, the listener and updateButtonState all write through
     * it, so none of them may run before it is set.
     */
    private lateinit var binding: ActivityDownloadBinding

    /**
     * Holds the chapter list and the selection, reports totals through DownloadStateListener, and
     * supplies the selected and paid chapter IDs used for buying and downloading.
     */
    private val adapter = DownloadItemAdapter()

    // The amount of coins that the user needs to use
    private var requiredCoins = 0

    // The amount of coins that the user currently has
    private var coinBalance = 0

    // The amount of vouchers that the user currently has
    private var voucherBalance = 0

    // The number of chapters selected for download
    private var selectedCount = 0

    // The chapter ID reported by the adapter with the current selection
    private var selectedChapterId = 0L

    // The coin package chosen for purchase
    private var coinIdentify: String? = null
    /**
     * Written together with coinIdentify whenever a coin package is tapped.
     */
    private var coinPriceId = 0L

    // Indices into the coin price list of the purchase options displayed at the bottom
    private var selectedPositions = arrayListOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate and before any observer uses novel.id; the cast throws if the
        // "novel" extra is absent or is not a NovelVo.
        novel = intent.getSerializableExtra("novel") as NovelVo
        super.onCreate(savedInstanceState)

        binding = ActivityDownloadBinding.inflate(layoutInflater)
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // Both loads answer through the chapters and coinPrices observers rather than return
        // values.
        viewModel.loadChapters(novel.id)
        viewModel.loadCoinPrices()
        // Gives the layout's binding expressions access to this activity and its public handlers.
        binding.activity = this

        binding.downloadList.adapter = adapter
        adapter.setListener(object : DownloadItemAdapter.DownloadStateListener {
            override fun onStatsChanged(
                selectedCount: Int,
                requiredCoins: Int,
                chargeChapterCount: Int,
                selectedChapterId: Long
            ) {
                binding.regularText5.text =
                    getString(R.string.select_count_tip, InniNumberFormat.getFormatNumber(selectedCount.toDouble()))
                // Picks one of three tip texts: nothing to pay, vouchers covering the cost, or a
                // split. In the split case, requiredCoins 30 with chargeChapterCount 3 shows 27
                // and 3.
                if (requiredCoins == 0) {
                    binding.regularText6.text =
                        getString(R.string.select_price_tip, InniNumberFormat.getFormatNumber(requiredCoins.toDouble()))
                } else if (requiredCoins <= voucherBalance) {
                    binding.regularText6.text =
                        getString(R.string.select_price_tips, InniNumberFormat.getFormatNumber(requiredCoins.toDouble()))
                } else {
                    binding.regularText6.text = getString(
                        R.string.select_price_kupontips,
                        InniNumberFormat.getFormatNumber((requiredCoins - chargeChapterCount).toDouble()),
                        InniNumberFormat.getFormatNumber(chargeChapterCount.toDouble())
                    )
                }
                // The fields are updated only after the text, and updateButtonState runs last so
                // it sees the new totals; the voucher comparison above uses the balance from the
                // latest user update.
                this@DownloadActivity.requiredCoins = requiredCoins
                this@DownloadActivity.selectedCount = selectedCount
                this@DownloadActivity.selectedChapterId = selectedChapterId
                updateButtonState()
            }

            override fun onAllSelectedChanged(selected: Boolean) {
                // The select-all icon mirrors whether every chapter is selected.
                binding.stateImage.setStatus(selected)
            }

            override fun onLoadingChanged(loading: Boolean) {}
        })
    }

    override fun onDestroy() {
        // Drops every observer this activity registered on the pay-success LiveData and clears the
        // tracker's state before teardown.
        Constant.getPaySuccess().removeObservers(this)
        EventTracker.getInstance().resetState()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Returns early until coin prices have loaded, so the user refresh and recharge tracking
        // below run only on resumes after the price list arrived, such as returning from payment.
        if (viewModel.coinPrices.value == null) return

        CommonUtil.updateUserData()
        try {
            EventTracker.getInstance().trackViewRechargePage()
            EventTracker.getInstance().trackKeyPageView("vip-recharge_page")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Hides frameLayout once chapters arrive, gives the adapter a mutable copy and redraws the
        // whole list.
        viewModel.chapters.observe(this) {
            binding.frameLayout.visibility = View.GONE
            adapter.setChapters(it.toMutableList())
            adapter.notifyDataSetChanged()
        }
        BPDatabase.getInstance().getUserDao().observeUser().observe(this) {
            // A missing user row is shown and stored as zero coins and zero vouchers.
            if (null == it) {
                binding.emptyText.text = getString(R.string.coin_tip, "0")
                coinBalance = 0
                binding.regularText7.text = getString(R.string.vouchers_tip, "0")
                voucherBalance = 0
            } else {
                binding.emptyText.text =
                    getString(R.string.coin_tip, InniNumberFormat.getFormatNumber(it.coin?.toDouble()))
                // A null coin or star count counts as 0, and updateButtonState then re-evaluates
                // the button against the new balances.
                coinBalance = it.coin ?: 0
                binding.regularText7.text =
                    getString(R.string.vouchers_tip, InniNumberFormat.getFormatNumber(it.stars?.toDouble()))
                voucherBalance = it.stars ?: 0
            }
            updateButtonState()
        }
        viewModel.coinPrices.observe(this) {
            // Price options are drawn here only if the selection already costs more coins than the
            // user holds; otherwise updateButtonState draws them once that becomes true.
            if (requiredCoins > coinBalance) {
                // Offer coin packages when the balance is too low
                updatePriceOptions()
            }
        }
        viewModel.order.observe(this) {
            val identify = coinIdentify
            // Proceeds only when an order exists and a package was tapped, since coinIdentify
            // stays null until onPriceOptionSelected runs.
            if (it != null && identify != null) {
                // Open the payment options for the created order
                startActivity(
                    PayListActivity.factory.createIntent(
                        this,
                        it,
                        identify,
                        5,
                        novel.id,
                        0L,
                        "coin"
                    )
                )
            }
        }
        // After a purchase, the groups are reloaded and the charge chapter IDs fetched again; the
        // chargeChapterIds observer below then starts the download.
        viewModel.buyDone.observe(this) {
            adapter.reloadGroups()
            viewModel.loadChargeChapterIds(novel.id)
        }
        // Download records let the adapter mark which chapters of this novel are already stored; a
        // null list is ignored.
        BPDatabase.getInstance().downloadChapterDao().observeByNovelId(novel.id).observe(this) {
            if (null != it) {
                adapter.setDownloadRecords(it.toMutableList())
                adapter.refreshDownloadState()
            }
        }
        viewModel.chargeChapterIds.observe(this) {
            // A null charge ID list is shown as a failed download; any non-null list, even an
            // empty one, starts the downloader.
            if (null == it) {
                val toastTip: String = CommonUtil.getString(R.string.download_failed)
                Toaster.toast(toastTip)
            } else {
                startDownloadTask()
            }
        }
        // Fires after addBook2 and repeats the branching of download's on-shelf path without its
        // analytics calls.
        viewModel.addBookDone.observe(this) {
            if (!adapter.hasAnySelected()) {
                // There are no chapters to purchase
                viewModel.loadChargeChapterIds(novel.id)
            } else {
                // Purchase the selected chapters
                val intent = Intent()
                intent.putExtra("bookId", novel.id)
                // Returns OK with the book ID to the calling screen before the purchase starts.
                setResult(Activity.RESULT_OK, intent)
                viewModel.buyChapters(adapter.getPaidChapterIds())
            }
        }
    }

    /**
     * Chooses one of five button states; the first matching branch wins. With 40 coins required,
     * 10 coins and 50 vouchers, the voucher branch shows the buy text; with 10 coins and 20
     * vouchers it falls through to the recharge bar.
     */
    private fun updateButtonState() {
        if (0 == selectedCount) {
            binding.titleText.visibility = View.VISIBLE
            binding.layout4.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            binding.titleText.setBackgroundResource(R.drawable.bg_button_received)
            binding.titleText.text = CommonUtil.getString(R.string.tip_for_select_download)
            binding.titleText.setTextColor(CommonUtil.getColor(R.color.color_999999))
        } else if (!adapter.hasAnySelected()) {
            binding.titleText.visibility = View.VISIBLE
            binding.layout4.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            binding.titleText.setBackgroundResource(R.drawable.bg_button_second)
            binding.titleText.text = CommonUtil.getString(R.string.free_download)
            binding.titleText.setTextColor(CommonUtil.getColor(R.color.colorBlack))
        } else if (coinBalance >= requiredCoins && coinBalance > 0) {
            binding.titleText.visibility = View.VISIBLE
            binding.layout4.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            binding.titleText.setBackgroundResource(R.drawable.bg_button_second)
            binding.titleText.text = CommonUtil.getString(R.string.sure_to_buy)
            binding.titleText.setTextColor(CommonUtil.getColor(R.color.colorBlack))
        } else if (voucherBalance >= requiredCoins && voucherBalance > 0) {
            binding.titleText.visibility = View.VISIBLE
            binding.layout4.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            binding.titleText.setBackgroundResource(R.drawable.bg_button_second)
            binding.titleText.text = CommonUtil.getString(R.string.sure_to_buy)
            binding.titleText.setTextColor(CommonUtil.getColor(R.color.colorBlack))
        } else {
            binding.titleText.visibility = View.GONE
            binding.layout4.visibility = View.VISIBLE
            // The tax row follows the "isOpenTax" preference, defaulting to "0"; the value is
            // trimmed and parsed as an integer, and only 1 shows the row.
            val isOpenTaxCollect: String? =
                getSharedPreferences("StartUpConfig", Context.MODE_PRIVATE)
                    .getString("isOpenTax", "0")
            if (isOpenTaxCollect!!.trim().toInt() == 1) {
                binding.contentLayout.visibility = View.VISIBLE
            } else {
                binding.contentLayout.visibility = View.GONE
            }
            // Shows the coin packages only in this state, when neither coins nor vouchers cover
            // the cost.
            updatePriceOptions()
        }
    }

    /**
     * Displays the available coin packets to the user.
     */
    private fun updatePriceOptions() {
        // Does nothing until the price list has loaded; the coinPrices observer calls back in once
        // it arrives.
        viewModel.coinPrices.value ?: return

        // Determine which price options should be displayed
        selectedPositions.clear()
        val size = viewModel.coinPrices.value!!.size
        var i = 0
        var startIndex = 0
        // Finds the first price entry whose coin count covers requiredCoins, or the last index if
        // none does. Example with coins [100, 300, 500, 1000]: required 250 gives startIndex = 1, and
        // required 2000 gives startIndex = 3.
        while (i < size) {
            val nextIndex = i + 1
            // Each entry's coin count is unwrapped with !!, so an entry without one throws.
            if (viewModel.coinPrices.value!![i].coin!! >= requiredCoins) {
                startIndex = i
                break
            }
            if (i == viewModel.coinPrices.value!!.size - 1) {
                startIndex = i
            }
            i = nextIndex
        }

        // Shows up to three consecutive entries starting at startIndex, fewer near the end of the list.
        // With the list above, startIndex = 3 shows one option, startIndex = 2 shows entries 2 and 3, and startIndex = 1
        // shows entries 1 to 3.
        if (startIndex == viewModel.coinPrices.value!!.size - 1) {
            // Only the first option carries the tax percentage text; the other cards show coins
            // and price alone.
            selectedPositions.add(startIndex)

            binding.layout1.visibility = View.VISIBLE
            binding.layout2.visibility = View.GONE
            binding.layout3.visibility = View.GONE
            binding.mediumText1.text =
                InniNumberFormat.getFormatNumber(viewModel.coinPrices.value!![selectedPositions[0]].coin?.toDouble())
            binding.regularText2.text =
                "Rp." + InniNumberFormat.getFormatNumber(viewModel.coinPrices.value!![selectedPositions[0]].price.toDouble())
            binding.regularText1.text =
                "PPN +" + InniNumberFormat.getPercentage(viewModel.coinPrices.value!![selectedPositions[0]].vat)

        } else if (startIndex == viewModel.coinPrices.value!!.size - 2) {
            // Two options: the covering entry and the last entry of the list.
            selectedPositions.add(startIndex)
            selectedPositions.add(startIndex + 1)

            binding.layout1.visibility = View.VISIBLE
            binding.layout2.visibility = View.VISIBLE
            binding.layout3.visibility = View.GONE
            binding.mediumText1.text =
                InniNumberFormat.getFormatNumber(viewModel.coinPrices.value!![selectedPositions[0]].coin?.toDouble())
            binding.regularText2.text =
                "Rp." + InniNumberFormat.getFormatNumber(viewModel.coinPrices.value!![selectedPositions[0]].price.toDouble())
            binding.regularText1.text =
                "PPN +" + InniNumberFormat.getPercentage(viewModel.coinPrices.value!![selectedPositions[0]].vat)
            binding.mediumText2.text =
                InniNumberFormat.getFormatNumber(viewModel.coinPrices.value!![selectedPositions[1]].coin?.toDouble())
            binding.regularText3.text =
                "Rp." + InniNumberFormat.getFormatNumber(viewModel.coinPrices.value!![selectedPositions[1]].price.toDouble())

        } else {
            // Display three purchase options
            selectedPositions.add(startIndex)
            selectedPositions.add(startIndex + 1)
            selectedPositions.add(startIndex + 2)

            binding.layout1.visibility = View.VISIBLE
            binding.layout2.visibility = View.VISIBLE
            binding.layout3.visibility = View.VISIBLE
            binding.mediumText1.text =
                InniNumberFormat.getFormatNumber(viewModel.coinPrices.value!![selectedPositions[0]].coin?.toDouble())
            binding.regularText2.text =
                "Rp." + InniNumberFormat.getFormatNumber(viewModel.coinPrices.value!![selectedPositions[0]].price.toDouble())
            binding.regularText1.text =
                "PPN +" + InniNumberFormat.getPercentage(viewModel.coinPrices.value!![selectedPositions[0]].vat)
            binding.mediumText2.text =
                InniNumberFormat.getFormatNumber(viewModel.coinPrices.value!![selectedPositions[1]].coin?.toDouble())
            binding.regularText3.text =
                "Rp." + InniNumberFormat.getFormatNumber(viewModel.coinPrices.value!![selectedPositions[1]].price.toDouble())
            binding.mediumText3.text =
                InniNumberFormat.getFormatNumber(viewModel.coinPrices.value!![selectedPositions[2]].coin?.toDouble())
            binding.regularText4.text =
                "Rp." + InniNumberFormat.getFormatNumber(viewModel.coinPrices.value!![selectedPositions[2]].price.toDouble())
        }

        // The tracker's page, scene, book, discount and pay type are set before
        // trackViewRechargePage so that event carries the download context.
        EventTracker.getInstance().forwardPage = "download_page"
        EventTracker.getInstance().rechargeScene = "download_recharge_scene"
        EventTracker.getInstance().book = novel
        EventTracker.getInstance().readDiscount = 0
        EventTracker.getInstance().payType = "coin-recharge"
        try {
            EventTracker.getInstance().trackViewRechargePage()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a dialog informing the user that the VAT is paid to the government.
     */
    fun showTaxHint() {
        // Positions the tax hint dialog 200 pixels up from the bottom edge; with bottom gravity
        // the window's y offset counts from the bottom, and the gravity is applied after show.
        val mTaxHintDialog: Dialog = TaxHintDialog(this, "PPN disetorkan langsung ke Pemerintah.")
        val dialogWindow = mTaxHintDialog.window
        val lp = dialogWindow!!.attributes
        lp.y = 200
        dialogWindow.attributes = lp
        mTaxHintDialog.show()
        dialogWindow.setGravity(Gravity.BOTTOM)
    }

    /**
     * Adds a book to the bookshelf and then downloads it.
     *
     * @param view the view that was clicked by the user
     */
    fun download(view: View) {
        // A tap with nothing selected is ignored.
        if (0 == selectedCount) return

        // A book on the shelf is bought or downloaded at once; otherwise it is added first and
        // addBookDone continues the flow.
        if (viewModel.isOnShelf(novel)) {
            // Logs the download click with the novel ID through DeepLinkUtil.
            DeepLinkUtil.addPermanent(
                this,
                "event_download_click",
                "点击下载按钮",
                "下载页",
                "",
                novel.id.toString(),
                "",
                "",
                "",
                ""
            )
            // With no paid chapters selected, loading the charge IDs leads to the download through
            // the chargeChapterIds observer.
            if (!adapter.hasAnySelected()) {
                viewModel.loadChargeChapterIds(novel.id)
            } else {
                val intent = Intent()
                intent.putExtra("bookId", novel.id)
                setResult(Activity.RESULT_OK, intent)
                val paidChapterIds = adapter.getPaidChapterIds()
                // The Facebook content ID is "MULTIPLE" for more than one paid chapter, otherwise
                // the single chapter's ID; the value is the adapter's total price.
                if (paidChapterIds.size > 1) {
                    trackSubscribeEvent("MULTIPLE", adapter.getTotalPrice().toDouble())
                } else {
                    trackSubscribeEvent(paidChapterIds[0].toString(), adapter.getTotalPrice().toDouble())
                }

                // On success, the buyDone observer reloads the groups and charge IDs, which then
                // starts the download.
                viewModel.buyChapters(adapter.getPaidChapterIds())

                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                // Marks the user as a buyer in Firebase analytics.
                firebaseAnalytics.setUserProperty("buy_user", "2")
                val reportParams = HashMap<String, String>()
                reportParams.putAll(Constant.CommonEven())
                // The "tid" stored under DetailTid is added to the report only when it is
                // non-empty.
                val activityType = getSharedPreferences("DetailTid", Context.MODE_PRIVATE).getString("tid", "")
                if (!TextUtils.isEmpty(activityType)) {
                    reportParams["tid"] = activityType.toString()
                }
                reportParams["bid"] = "" + novel.id
                // List.toString gives "[12, 15]", so removing the brackets leaves "12, 15";
                // full-width commas are also turned into ASCII commas.
                reportParams["cid"] =
                    adapter.getPaidChapterIds().toString().replace("[", "").replace("]", "")
                        .replace("，", ",")
                reportParams["cnum"] =
                    adapter.getPaidChapterSorts().toString().replace("[", "").replace("]", "")
                        .replace("，", ",")
                // The report carries the same total price that was sent to the Facebook event.
                reportParams["cost"] = adapter.getTotalPrice().toString()
                NetRequest.getSubscribeEvent(reportParams)
            }
        } else {
            // Add the book to the bookshelf
            try {
                EventTracker.getInstance()
                    .trackBookButtonClick(
                        "joinRemoveBookshelf",
                        "download_page",
                        "buy",
                        "add",
                        "novel",
                        novel.charged,
                        novel
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Adds the book to the shelf; addBookDone then decides between buying and downloading.
            viewModel.addBook2(novel)
        }
    }

    /**
     * Downloads all of the selected chapters.
     */
    private fun startDownloadTask() {
        // Forwards the downloader's counts and tip text to the view model together with the novel
        // ID.
        val fgDownloadListener: NovelDownloader.DownloadListener =
            object : NovelDownloader.DownloadListener {
                override fun onFinished(
                    successCount: Int,
                    failCount: Int,
                    totalCount: Int,
                    toastTip: String?
                ) {
                    viewModel.showDownloadResult(
                        novel.id,
                        successCount,
                        failCount,
                        totalCount,
                        toastTip
                    )
                }
            }

        // chargeChapterIds is non-null here because this runs only from the non-null branch of
        // its observer. chapters must already be loaded, or the !! throws.
        NovelDownloader(
            this,
            adapter.getSelectedChapters(),
            novel,
            viewModel.chapters.value!!,
            viewModel.chargeChapterIds.value!!.toMutableList(),
            selectedChapterId,
            fgDownloadListener
        )
            .start()
    }

    /**
     * Logs a Facebook "Subscribe" event whose value is in IDR, tagged with the given content ID.
     */
    fun trackSubscribeEvent(orderId: String, value: Double) {
        val parameters = Bundle()
        val logger: AppEventsLogger = AppEventsLogger.newLogger(this)
        parameters.putString("fb_content_id", orderId)
        parameters.putString("fb_currency", "IDR")
        logger.logEvent("Subscribe", value, parameters)
    }

    fun selectAll(view: View) {
        // The adapter's callbacks then update the select-all icon, the totals and the button.
        adapter.toggleAllSelection()
    }

    /**
     * item is the 0-based card index, mapped through selectedPositions to the price list entry;
     * for example, with startIndex 1, tapping the second card picks entry 2.
     */
    fun onPriceOptionSelected(item: Int) {
        // Remember the chosen package for analytics and the payment order
        val vo: CoinPriceVo = viewModel.coinPrices.value!!.get(selectedPositions[item])
        // The recharge gear is stored 1-based, so the second card sets it to 2.
        vo.recharge_gear = item + 1
        EventTracker.getInstance().coinPrice = vo
        // coinIdentify is required by the order observer, which ignores orders while it is null.
        coinIdentify = viewModel.coinPrices.value!!.get(selectedPositions[item]).identify
        coinPriceId = viewModel.coinPrices.value!!.get(selectedPositions[item]).id

        // The created order arrives through the order observer, which opens PayListActivity.
        viewModel.loadCoinOrder(viewModel.coinPrices.value!!.get(selectedPositions[item]), novel.id)
    }

}
