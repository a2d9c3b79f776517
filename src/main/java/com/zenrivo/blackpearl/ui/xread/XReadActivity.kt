/*
 * Runs the novel reading screen. It asks XReadViewModel to load a book or chapter from the
 * launching intent, then reacts to the view model's LiveData and to app-wide state in Constant to
 * lay out free, cached or paid chapter content in the page view, along with the catalog dialog,
 * the menu and settings panels, and the end-of-chapter and pay parts. The page view calls back
 * through ReaderCallback and PageView.TouchListener to turn pages, change chapters and open the
 * menu, and most of those calls lead into handlePageChange or switchChapter. Flags such as
 * panelShown, pendingFirstPage and endRecShown tie the observers to the touch callbacks. The
 * lifecycle hooks keep reading time in SharedPreferences and ReadingSettings, save history and
 * send analytics.
 */
package com.zenrivo.blackpearl.ui.xread

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.data.GpPaySuccessEventBean
import com.zenrivo.blackpearl.data.RxLoginEventBean
import com.zenrivo.blackpearl.databinding.XActivityReadBinding
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.ReadChapterRecord
import com.zenrivo.blackpearl.reader.page.ReaderCallback
import com.zenrivo.blackpearl.reader.settings.FlipMode
import com.zenrivo.blackpearl.reader.settings.LineOffset
import com.zenrivo.blackpearl.reader.settings.ReadTheme
import com.zenrivo.blackpearl.reader.settings.ReadingSettings
import com.zenrivo.blackpearl.reader.view.PageView
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.stat.app.read.ChapterReadTracker
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.customview.LoadingDialog
import com.zenrivo.blackpearl.ui.customview.ReadEndPartView
import com.zenrivo.blackpearl.ui.customview.ReadPayPartView
import com.zenrivo.blackpearl.ui.customview.RewardDialog
import com.zenrivo.blackpearl.ui.customview.dialog.CommonDialog
import com.zenrivo.blackpearl.ui.index.ExitRecommendDialog
import com.zenrivo.blackpearl.ui.customview.dialog.ReportDialog
import com.zenrivo.blackpearl.ui.customview.dialog.ShareDialog
import com.zenrivo.blackpearl.ui.customview.menudialog.CatalogDialog
import com.zenrivo.blackpearl.ui.endrecommend.EndRecommendActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.ChapterPayInfoVo
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.DialogVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.ReadExitRecVo
import com.zenrivo.blackpearl.ui.model.ReadSourceInfoVo
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.zenrivo.blackpearl.ui.model.SourceInfoVo
import com.zenrivo.blackpearl.ui.model.UserInteractVo
import com.zenrivo.blackpearl.ui.novelgift.NovelGiftDetailActivity
import com.zenrivo.blackpearl.ui.phonenum.PhoneNumBindActivity
import com.zenrivo.blackpearl.ui.popupdialog.PopupDialog
import com.zenrivo.blackpearl.ui.rewarddetail.RewardActivity
import com.zenrivo.blackpearl.ui.topup.activity.TopUpDialog
import com.zenrivo.blackpearl.util.AppManager
import com.zenrivo.blackpearl.util.BeanConverter
import com.zenrivo.blackpearl.util.BrightnessUtil
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.DisplayUtils
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.LoGUtil
import com.zenrivo.blackpearl.util.LoginUtils
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.RxUtil
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.ShareAddressUtil
import com.zenrivo.blackpearl.util.SwingAnimation
import com.zenrivo.blackpearl.util.TimeUtil
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.blackpearl.util.toExtendChapterBean
import com.zenrivo.novel.server.api.vo.BookmarkVo
import com.zenrivo.novel.server.api.vo.DialogInfoVo
import com.zenrivo.novel.server.api.vo.RewardUserVo
import com.lovenovel.read.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Serves as the page view's callback target and as the listener for the end part and the pay part,
 * so most of its public methods are called by those views rather than by this class.
 */
class XReadActivity : BaseActivity(), ReaderCallback, PageView.TouchListener, ReadEndPartView.ReadEndPartListener,
    ReadPayPartView.PayListener {

    /**
     * Set when the exit dialog sends a visitor to log in. The user observer clears it once a user
     * arrives and then adds the book to the shelf.
     */
    private var returnFromLogin: Boolean = false
    /**
     * Read and cleared by the user observer, where a true value calls reloadAfterLogin before the
     * shelf add. exitRead also clears it.
     */
    private var pendingAddShelf: Boolean = false
    /**
     * True while the top and bottom bars are up. showMenu returns early when it is set and
     * resetPanelStates returns early when it is clear, so repeated calls to either one do nothing.
     */
    private var panelShown: Boolean = false
    /**
     * Makes the end recommendation open only once per resume. onResume clears it, and onRestart
     * reads it to lay out the end part again.
     */
    private var endRecShown: Boolean = false
    /**
     * Catalog and bookmark dialog, built in onCreate before initData because many observers call
     * into it.
     */
    private lateinit var menuDialog: CatalogDialog

    /**
     * Slide animations loaded by initAnimations. showMenu, resetPanelStates and the shelf button
     * use them.
     */
    private lateinit var animOutTop: Animation
    private lateinit var animFromTop: Animation
    private lateinit var animOutBottom: Animation
    private lateinit var animFromBottom: Animation
    private lateinit var animFromRight: Animation
    private lateinit var animOutRight: Animation

    /**
     * Count last given by onChapterChanged. handlePageChange compares a page index with it to tell
     * when a single tap lands on the last position.
     */
    private var seekMax: Int = 0
    private lateinit var binding: XActivityReadBinding
    private var loadingDialog: LoadingDialog? = null

    /**
     * Set only when the intent has no bookId. The novelLive observer passes it to loadBook once
     * the novel arrives.
     */
    private var initChapterId: Long = 0L
    private var chapterId: Long = 0L
    /**
     * Holds the intent's "tid" extra, or empty text, and is written to the "ReadTid" preferences.
     * exitRead blanks that stored value again.
     */
    private lateinit var mTid: String

    /**
     * onResume shows the phone-binding dialog once when this is set, bindTipShown is clear and
     * CommonUtil.shouldShowBindTip agrees. It clears this flag after showing the dialog.
     */
    private var showBindTip: Boolean = false
    private var bindTipShown: Boolean = false

    /**
     * Popup parsed from the intent's JSON extra. It is shown once, at the first paid content or in
     * saveReadingPosition, and then set back to null so it does not show again.
     */
    private var dialogInfo: DialogInfoVo? = null
    /**
     * Pay info from the last onPayClick. The payment-success subscription in onCreate logs its
     * discountPrice.
     */
    private var chapterPayInfo: ChapterPayInfoVo? = null
    private var readyFlag: Boolean = false
    /**
     * Set by saveReadingPosition. The next forward page turn in handlePageChange reports the
     * chapter as read and clears it. Loading new content also clears it without a report.
     */
    private var pendingFirstPage: Boolean = false
    /**
     * Both fields come from exitRecommendLive. recList decides whether exitRead offers the
     * recommendation dialog.
     */
    private var exitRec: ReadExitRecVo? = null
    private var recList: List<RecListVo>? = null
    /**
     * Registered in onCreate, then unregistered and set to null in onDestroy.
     */
    private var batteryReceiver: BroadcastReceiver? = null

    override val viewModel: XReadViewModel by lazy { obtainViewModel(XReadViewModel::class.java) }
    /**
     * -1 when resumed off the reading page (until its pages load), 0 after onPause, otherwise the
     * time reading started. Only positive values count toward daily minutes.
     */
    private var dayStartMs: Long = System.currentTimeMillis()
    /**
     * Reset in every onResume. onPause subtracts it from the current time for the daily ReadTask
     * total, reportReadTime and saveReadDuration.
     */
    private var resumeMs: Long = System.currentTimeMillis()

    /**
     * Lazy, so the listener is read on first use. Because reportListener is declared below, an
     * eager initializer would run before that field is set.
     */
    private val reportDialog: ReportDialog by lazy {
        ReportDialog(this, true, reportListener)
    }
    /**
     * Brightness seek bar position, out of the bar's maximum of 255. It is saved when the user
     * releases the bar and put back whenever the light panel opens.
     */
    private var defaultProgress: Int = 60
    /**
     * Reward users last loaded for the current chapter. onRestart reuses them to fill the end part
     * without loading again.
     */
    private var rewardUsers: ArrayList<RewardUserVo> = ArrayList()
    /**
     * Set by the exit-recommendation observer from rec_info.num with toString. Because Kotlin's
     * toString on a null value gives the text "null", a missing num is stored as "null" rather
     * than staying at "1".
     */
    private var exitRecNum: String = "1"

    private val reportListener = object : ReportDialog.ReportDialogListener {
        override fun onSubmit(reportType: Int, reportDesc: String) {
            viewModel.reportChapter(reportType, reportDesc)
        }

        override fun onDelete() {
        }
    }

    /**
     * Last value from readModeLive. It is passed to the reader enter and exit tracking calls.
     */
    private var dayMode: Boolean = true
    /**
     * Computed by checkFirstRead before any tracking call reads it.
     */
    private var firstRead: Boolean = true
    /**
     * One shared object that onReportClick and onShareClick overwrite field by field before each
     * tracking call.
     */
    private val interactVo: UserInteractVo = UserInteractVo()

    override fun isStatusBarTransparent(): Boolean = false

    /**
     * Registers every observer and bus subscription the screen relies on. LiveData only delivers
     * to these observers once the activity is started, so the animations and the binding set up
     * later in onCreate are ready when the first callback runs. The RxBus subscription is disposed
     * by a lifecycle observer on ON_DESTROY.
     */
    fun initData() {
        // A null result leaves the previous recommendation, its count and its list in place.
        viewModel.exitRecommendLive.observe(this) { readExitRecVo ->
            if (readExitRecVo != null) {
                exitRec = readExitRecVo
                exitRecNum = readExitRecVo.exit_rec?.rec_info?.num.toString()
                recList = readExitRecVo.exit_rec?.rec_list?.toList()
            }
        }

        // Free chapter text. Without a novel the only effect is hiding the loading screen.
        // Otherwise it hides the end and pay parts and loads the page at the saved readPos with
        // the pay flag false.
        viewModel.contentLive.observe(this) { content ->
            if (viewModel.novel == null) {
                viewModel.hideLoadingLive.value = true
                return@observe
            }
            // Clearing this here means a chapter loaded straight from content is not reported
            // through the first-page path in handlePageChange.
            pendingFirstPage = false
            binding.endTipLayout.visibility = View.GONE
            binding.payPartView.visibility = View.GONE

            binding.readPageview.loadChapter(
                viewModel.novel!!,
                viewModel.currentChapters!!,
                content,
                false,
                viewModel.readPos!!
            )
            menuDialog.selectChapter(viewModel.currentChapters!!.id)
        }

        viewModel.bookmarkChangedLive.observe(this) {
            updateFontImageVisibility()
        }

        // A null list means the catalog should page further. A real list replaces the chapters,
        // and more are assumed to exist when it holds at least 10 entries: 10 gives true and 9
        // gives false.
        viewModel.catalogLive.observe(this) { list ->
            if (list == null) {
                menuDialog.loadMoreChapters()
            } else {
                menuDialog.setChapters(list, list.size >= 10)
                menuDialog.scrollToChapter(viewModel.currentChapters!!.id, viewModel.isCatalogReversed)
                viewModel.setCatalogLoading(false)
            }
        }

        viewModel.bookmarkListLive.observe(this) { bookmarkVos ->
            menuDialog.setBookmarks(bookmarkVos)
        }

        // Only a true value acts here. It slides the add-to-shelf button out and hides it, and
        // showMenu also keeps it hidden while the book is in the shelf.
        viewModel.inShelfLive.observe(this) { inShelf ->
            if (inShelf != null && inShelf) {
                binding.addShelfButton.startAnimation(animOutRight)
                binding.addShelfButton.visibility = View.GONE
            }
        }

        // The value is unwrapped with !!, so this LiveData must never carry null.
        viewModel.loadingDialogLive.observe(this) {
            if (it!!) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }

        viewModel.reportSuccessLive.observe(this) {
            reportDialog.dismiss()
        }

        // The content comes from the view model's cache, so the page view only prepares the
        // current chapter instead of taking new text.
        viewModel.cachedContentLive.observe(this) {
            hideMenu()
            hideLoading()
            binding.payPartView.visibility = View.GONE
            binding.readPageview.prepareChapter(viewModel.currentChapters)
            menuDialog.selectChapter(viewModel.currentChapters!!.id)
        }

        // Paid chapter preview. It is loaded with the pay flag true at position 0, and the pay
        // part is bound to the current coin and voucher balances. Auto-buy off is the negation of
        // the chapter's autoBuy, so an autoBuy of true binds as false.
        viewModel.payContentLive.observe(this) { content ->
            hideMenu()
            hideLoading()
            refreshPaySectionState()
            pendingFirstPage = false
            binding.readPageview.loadChapter(viewModel.novel!!, viewModel.currentChapters!!, content, true, 0L)
            menuDialog.selectChapter(viewModel.currentChapters!!.id)
            binding.payPartView.listener = this
            binding.payPartView.visibility = View.VISIBLE
            // Both balances are unwrapped with !!, so the view model must have loaded them before
            // it posts paid content.
            val coin = viewModel.coinBalance!!
            val voucher = viewModel.voucherBalance!!
            val isAutoBuyOff = !viewModel.currentChapters!!.autoBuy
            binding.payPartView.bindPayInfo(
                true,
                viewModel.hasDiscount,
                SPUtils.isVisitor(this, true),
                isAutoBuyOff,
                coin,
                voucher,
                viewModel.payTipInfo
            )
            viewModel.setPayShowing(false)
            // A popup carried by the intent takes the place of the regular read popup, and only
            // the first time, since dialogInfo is cleared right after.
            if (dialogInfo != null) {
                PopupDialog.startForNovel(this, dialogInfo!!, viewModel.novel!!.id)
                dialogInfo = null
            } else {
                viewModel.loadReadPopup(viewModel.currentChapters!!.id)
            }
            menuDialog.selectChapter(viewModel.currentChapters!!.id)
        }

        viewModel.chapterUpdateLive.observe(this) { list ->
            if (list != null) {
                menuDialog.updateChapters(list)
            }
        }

        // Once the novel arrives, history is updated from it and the book is loaded at
        // initChapterId from position 0. This is how the chapter-id-only launch in parseIntent
        // continues.
        viewModel.novelLive.observe(this) { novelVo ->
            viewModel.updateNovel(novelVo!!)
            viewModel.updateHistory(BeanConverter.bookToHistory(viewModel.novel!!))
            viewModel.loadBook(viewModel.novel!!.id, initChapterId, 0L)
        }

        // Watches the stored user. Each change pushes the coin count into the view model. While
        // the pay part is on screen, the part is refreshed from Constant.getUser(), with a missing
        // coin or stars count shown as 0.
        BPDatabase.getInstance().userDao().observeUser().observe(this) { user ->
            if (user != null) {
                viewModel.updateCoin(user.coin)
                if (::binding.isInitialized) {
                    if (binding.payPartView.visibility == View.VISIBLE) {
                        val localUser = Constant.getUser()
                        val userDiamond = if (localUser?.coin != null) localUser.coin.toInt() else 0
                        val userVoucher = if (localUser?.stars != null) localUser.stars.toInt() else 0
                        binding.payPartView.refresh(SPUtils.isVisitor(this, true), userDiamond, userVoucher)
                    }
                }
            }
            // Runs only after the exit dialog sent a visitor to log in. It adds the book to the
            // shelf once, whatever pendingAddShelf held.
            if (user != null && returnFromLogin) {
                returnFromLogin = false
                if (pendingAddShelf) {
                    pendingAddShelf = false
                    viewModel.reloadAfterLogin()
                }
                viewModel.addToShelf(viewModel.novel!!)
            }
        }

        // Publishes the novel id through Constant.getNovelPayed so other screens can react, and
        // marks the bought chapters in the catalog.
        viewModel.purchasedLive.observe(this) { purchaseds ->
            if (purchaseds != null) {
                Constant.getNovelPayed().value = viewModel.novel!!.id
                menuDialog.markChaptersCharged(purchaseds)
            }
        }

        // Opens the end recommendation at most once, passing the novel, then closes the reader.
        // endRecShown blocks repeat events until the next onResume.
        viewModel.endRecommendLive.observe(this) {
            if (viewModel.novel == null) {
                return@observe
            }
            if (!endRecShown) {
                endRecShown = true
                binding.endPartView.hideRewardViews()
                val intent = Intent(this@XReadActivity, EndRecommendActivity::class.java)
                intent.putExtra("book", viewModel.novel)
                intent.flags = 0
                startActivity(intent)
                finish()
            }
        }

        // The binding check guards events that arrive before onCreate has inflated the layout.
        viewModel.refreshPageLive.observe(this) {
            if (::binding.isInitialized) {
                binding.readPageview.startPageLoader()
                updateSpacingSelection()
            }
        }

        // Stores the new size in ReadingSettings and restarts the page loader so pages are laid
        // out again at that size.
        viewModel.textSizeLive.observe(this) { size ->
            if (viewModel.novel == null) {
                return@observe
            }
            ReadingSettings.getInstance().setTextSize(size!!)
            binding.readPageview.startPageLoader()
        }

        // Stores the mode's index in ReadingSettings, shows its name on the button and keeps that
        // name in the view model, then redraws the current page.
        viewModel.flipModeLive.observe(this) { flipmode ->
            if (viewModel.novel == null) {
                return@observe
            }
            ReadingSettings.getInstance().setFlipMode(flipmode!!.index)
            viewModel.flipModeName = flipmode.showName()
            binding.flipModeText.text = flipmode.showName()
            binding.readPageview.refreshPage()
        }

        // Passes the day or night state to the status bar, the catalog, the end part and the pay
        // part together, so they always switch as one.
        viewModel.notNightLive.observe(this) { notNight ->
            if (notNight != null) {
                updateStatusBarColor(notNight)
                menuDialog.applyTheme(notNight)
                binding.endPartView.applyCoverBackground(notNight)
                binding.payPartView.updateCoverBackground(notNight)
            }
        }

        // Chains into notNightLive: choosing the NIGHT index sets it to false and any other theme
        // sets it to true, and that in turn fires the observer above.
        viewModel.themeModeLive.observe(this) { selectedThemeMode ->
            updateThemeSelection(selectedThemeMode!!)
            ReadingSettings.getInstance().setBackground(selectedThemeMode)
            binding.readPageview.invalidatePage()
            viewModel.notNightLive.value = selectedThemeMode != ReadTheme.NIGHT.index
        }

        // tryShowRewardPart posts here after the page view has added the end part's page. The seek
        // bar maximum is then synced to the new page count and the page is redrawn.
        viewModel.pendingEventLive.observe(this) {
            binding.pageSeekBar.max = binding.readPageview.pageNumber
            binding.readPageview.invalidatePage()
        }

        viewModel.hideLoadingLive.observe(this) { hide ->
            if (hide!!) {
                hideLoading()
            }
        }

        viewModel.popupDialogLive.observe(this) { dialogInfoVos ->
            showPopupForDialogs(dialogInfoVos)
        }

        // Visitors who reach a special chapter are sent to the login dialog. Logged-in users see
        // no change here.
        viewModel.specialChapterLive.observe(this) { special ->
            if (special!! && SPUtils.isVisitor(this, true)) {
                EventTracker.setTouchPage("read_page")
                EventTracker.setTouchScene("click_special_chapter")
                val intent = Intent(this, LoginDialogActivity::class.java)
                intent.putExtra("key_from", "value_read")
                startActivity(intent)
            }
        }

        // Each change in the charge state refreshes the visible pay part with the latest user
        // balances, in the same way as the user observer.
        Constant.getUserChargeState().observe(this) {
            if (::binding.isInitialized) {
                if (binding.payPartView.visibility == View.VISIBLE) {
                    val localUser = Constant.getUser()
                    val userDiamond = if (localUser?.coin != null) localUser.coin.toInt() else 0
                    val userVoucher = if (localUser?.stars != null) localUser.stars.toInt() else 0
                    binding.payPartView.refresh(SPUtils.isVisitor(this, true), userDiamond, userVoucher)
                }
            }
        }
        // An init-info update refreshes the visible pay part in the same way.
        Constant.getUpdateInitInfo().observe(this) {
            if (::binding.isInitialized) {
                if (binding.payPartView.visibility == View.VISIBLE) {
                    val localUser = Constant.getUser()
                    val userDiamond = if (localUser?.coin != null) localUser.coin.toInt() else 0
                    val userVoucher = if (localUser?.stars != null) localUser.stars.toInt() else 0
                    binding.payPartView.refresh(SPUtils.isVisitor(this, true), userDiamond, userVoucher)
                }
            }
        }
        // A login while the pay part is visible resets the catalog and the cache and reloads the
        // catalog and the chapter, so the content follows the new account's purchases.
        Constant.getUserLoginState().observe(this) {
            if (::binding.isInitialized) {
                if (binding.payPartView.visibility == View.VISIBLE) {
                    // Posting an empty list sends it through the chapterUpdateLive observer into
                    // updateChapters.
                    viewModel.chapterUpdateLive.value = ArrayList()
                    viewModel.clearCache()
                    menuDialog.contentAdapter.clearData()
                    viewModel.loadCatalog()
                    viewModel.reloadChapter()
                }
            }
        }

        // Carries the battery fraction between 0 and 1 from the receiver and from
        // initBatteryLevel. It is stored in ReadingSettings.batteryLevel and the page is redrawn
        // so the indicator updates.
        viewModel.brightnessLive.observe(this) { level ->
            if (level != null) {
                ReadingSettings.batteryLevel = level
                binding.readPageview.invalidatePage()
                binding.readPageview.postInvalidate()
            }
        }

        // Pay details for a locked chapter. It shows the cached short content with the pay flag
        // true, binds the pay part, and opens the price selection popup when the details include
        // one.
        viewModel.chapterPayInfoLive.observe(this) { pay ->
            if (pay != null) {
                hideMenu()
                hideLoading()
                refreshPaySectionState()
                // Assumes the view model has already cached content for the current chapter before
                // posting the pay details.
                val contentVo = viewModel.chapterCache.get(viewModel.currentChapters!!.id)
                val content = contentVo.shortContent
                binding.readPageview.loadChapter(viewModel.novel!!, viewModel.currentChapters!!, content, true, 0L)
                binding.payPartView.visibility = View.VISIBLE
                val chapter = viewModel.currentChapters!!
                val isAutoBuyOff = !chapter.autoBuy

                binding.payPartView.bindPayInfo(
                    true,
                    viewModel.hasDiscount,
                    SPUtils.isVisitor(this, true),
                    isAutoBuyOff,
                    viewModel.coinBalance!!,
                    viewModel.voucherBalance!!,
                    viewModel.payTipInfo
                )

                viewModel.setPayShowing(false)
                menuDialog.selectChapter(viewModel.currentChapters!!.id)

                val priceSelectDialogInfo = pay.priceSelectDialogInfo
                if (priceSelectDialogInfo != null) {
                    PopupDialog.startForNovel(this@XReadActivity, priceSelectDialogInfo, viewModel.novel!!.id)
                }
            }
        }

        // a successful payment for the chapter on screen reloads it
        Constant.getPaySuccess().observe(this) { msg ->
            if (msg != null && msg.size >= 2 && viewModel.currentChapters != null) {
                // The first element is the novel id and the second the chapter id. A reload
                // happens only if the pay part is visible and both ids match what is on screen.
                val novelId = msg[0]
                val chapterId = msg[1]
                if (::binding.isInitialized) {
                    if (binding.payPartView.visibility == View.VISIBLE
                        && novelId == viewModel.currentChapters!!.novelId
                    ) {
                        val currentId = viewModel.currentChapters!!.id
                        if (chapterId != null && chapterId == currentId) {
                            viewModel.clearCache()
                            AppManager.doClearTop(this)
                            // The cache is cleared first so the reload fetches the paid content
                            // instead of the cached preview.
                            viewModel.reloadAfterPay(novelId, chapterId, 2)
                        }
                    }
                }
            }
        }

        // Expects at least three elements. The first two are cast to Long with null read as 0, and
        // the third becomes text, with null read as empty text. The payload type is always set to
        // 2 before it is handled.
        Constant.getReadPayload().observe(this) { obj ->
            if (obj != null && obj.size >= 3 && viewModel.currentChapters != null) {
                val keyId = if (obj[0] == null) 0L else (obj[0] as Long)
                val service = if (obj[1] == null) 0L else (obj[1] as Long)
                val payload = if (obj[2] != null) obj[2].toString() else ""
                viewModel.setPayload(payload)
                viewModel.setPayloadType(2L)
                viewModel.handlePayload(keyId, service, payload)
            }
        }

        // While the lock is set, the flip mode, font, font size and spacing controls stop taking
        // clicks.
        viewModel.settingLockLive.observe(this) { locked ->
            if (locked != null) {
                if (locked) {
                    binding.flipModeText.setClickable(false)
                    binding.fontText.setClickable(false)
                    binding.fontSizeMinus.setClickable(false)
                    binding.fontSizePlus.setClickable(false)
                    binding.spaceSmall.setClickable(false)
                    binding.spaceLarge.setClickable(false)
                } else {
                    binding.flipModeText.setClickable(true)
                    binding.fontText.setClickable(true)
                    binding.fontSizeMinus.setClickable(true)
                    binding.fontSizePlus.setClickable(true)
                    binding.spaceSmall.setClickable(true)
                    binding.spaceLarge.setClickable(true)
                }
            }
        }

        // After a login, the register reward view is refreshed and one reward dialog may appear. A
        // diamond gift takes precedence over a voucher gift: stored values of "0" and "5" show the
        // voucher dialog with type 2.
        val loginSubscription = RxBus.getDefault().toObservable(RxLoginEventBean::class.java).subscribe { rxLoginEventBean ->
            if (rxLoginEventBean.str.equals("LoginSuccess", true)) {
                refreshRegisterReward()
                val loginGift = MyApplication.instance.getSharedPreferences("LoginGift", 0)
                val diamond = loginGift.getString("USendDiamond", "0")?.trim()!!.toInt()
                val voucher = loginGift.getString("USendVoucher", "0")?.trim()!!.toInt()
                if (diamond != 0) {
                    RewardDialog(this@XReadActivity, diamond, 1).show()
                } else if (voucher != 0) {
                    RewardDialog(this@XReadActivity, voucher, 2).show()
                }
            }
        }

        // Ends the login subscription together with the activity.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                loginSubscription.dispose()
            }
        })

        // Also tracks a reader entry, but only when the novel has already loaded.
        viewModel.readModeLive.observe(this) { mode ->
            dayMode = mode
            try {
                if (viewModel.novel != null) {
                    EventTracker.getInstance().trackReaderEnter(dayMode, firstRead, viewModel.novel)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the first dialog in the list is shown. With a novel, it opens as entrance 1 with the
     * current chapter id and autoBuy, which default to null and true when there is no chapter. The
     * source info and tracker fields are then filled for whatever screen the popup leads to.
     */
    private fun showPopupForDialogs(popupDialogInfos: List<DialogInfoVo>?) {
        if (popupDialogInfos != null && popupDialogInfos.isNotEmpty()) {
            EventTracker.setTouchPage("read_page")
            EventTracker.setTouchScene("click_pop-up")
            if (viewModel.novel != null) {
                val autoBuy = if (viewModel.currentChapters != null) viewModel.currentChapters!!.autoBuy else true
                val chapterId: Long? = if (viewModel.currentChapters != null) viewModel.currentChapters!!.id else null
                PopupDialog.startWithEntrance(
                    this,
                    popupDialogInfos.get(0),
                    1,
                    viewModel.novel!!.id,
                    chapterId,
                    autoBuy
                )
            } else {
                // In this branch the novel is null, so the popup gets a null novel id.
                PopupDialog.startForNovel(this, popupDialogInfos.get(0), viewModel.novel?.id)
            }
            val sourceInfoVo = SourceInfoVo()
            sourceInfoVo.forward_source = "click_pop-up"
            sourceInfoVo.pop_window_ID = popupDialogInfos.get(0).id.toString()
            sourceInfoVo.pop_window_current_page = "read_page"
            Constant.setSourceInfoVo(sourceInfoVo)

            val readSourceInfoVo = ReadSourceInfoVo()
            readSourceInfoVo.forward_source = "click_pop-up"
            readSourceInfoVo.pop_window_ID = popupDialogInfos.get(0).id.toString()
            readSourceInfoVo.pop_window_current_page = "read_page"
            Constant.setReadSourceInfoVo(readSourceInfoVo)

            EventTracker.getInstance().forwardPage = "click_pop-up"
            EventTracker.getInstance().rechargeScene = "active_recharge_scene"
            EventTracker.getInstance().forwardPageDetails = popupDialogInfos.get(0).contentUri
            EventTracker.getInstance().forwardPageDetailsId = (popupDialogInfos.get(0).id.toString())
            EventTracker.getInstance().payType = ("coin-recharge")
        }
    }

    /**
     * Sets up the binding and views, the payment subscription, the catalog callback, the seek bars
     * and the battery receiver. After that, initData registers the observers and parseIntent
     * requests the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = XActivityReadBinding.inflate(layoutInflater)
        // Lets LiveData bound in the layout update the views.
        binding.setLifecycleOwner(this)
        setContentView(binding.root)
        // FLAG_SECURE: no screenshots of the reading page
        getWindow().setFlags(8192, 8192)

        // The layout calls the public click methods of this activity and reads the view model
        // through these variables.
        binding.setActivity(this)
        binding.setViewModel(viewModel)

        binding.endPartView.bindListener(this)
        // Makes this activity the page view's callback and touch listener, so page turns lead back
        // into handlePageChange.
        binding.readPageview.init(this, this)
        binding.readPageview.setTouchListener(this)

        // panels swallow touches so they don't reach the page below
        binding.lightPanel.setOnTouchListener { _, _ -> true }
        binding.topBar.setOnTouchListener { _, _ -> true }
        binding.bottomBar.setOnTouchListener { _, _ -> true }

        // A successful store payment logs a Subscribe event for the current chapter, priced at the
        // discount from the last onPayClick.
        val paySubscription = RxBus.getDefault().toObservable(GpPaySuccessEventBean::class.java)
            .subscribe { gpPaySuccessEventBean ->
                if ("success" == gpPaySuccessEventBean.str) {
                    logSubscribeEvent(
                        viewModel.currentChapters!!.id.toString(),
                        chapterPayInfo?.discountPrice!!.toDouble()
                    )
                }
            }

        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                paySubscription.dispose()
            }
        })

        menuDialog = CatalogDialog(this)
        menuDialog.callback = object : CatalogDialog.Callback {
            // A downloaded novel's cover is read from its folder, and otherwise null is returned.
            override val coverUrl: String?
                get() {
                if (viewModel.localNovel == null) {
                    return null
                }
                return viewModel.localNovel!!.localPath + "/cover"
            }

            // Hides the menu at once without animation, opens the chosen chapter and closes the
            // dialog.
            override fun onChapterSelected(chapterVo: ChapterVoModel) {
                hideMenuImmediately()
                viewModel.openChapter(chapterVo)
                menuDialog.dismiss()
            }

            fun isDescending(): Boolean {
                return viewModel.isReverseOrder
            }

            override fun setOrderReversed(descending: Boolean) {
                viewModel.changeOrder(descending)
            }

            // Unwraps the novel with !!, so the catalog must not ask for it before the novel has
            // loaded.
            override val novel: NovelVo?
                get() = viewModel.novel!!

            // Only a downloaded copy has a cover of its own to show instead of the novel's.
            override val isLoaded: Boolean
                get() = viewModel.localNovel == null

            override fun setProgressVisible(visible: Boolean) {
                viewModel.setCatalogLoading(visible)
            }

            // Opens the bookmark's chapter at its readCount position.
            override fun onBookmarkSelected(bookmark: BookmarkVo) {
                viewModel.openBookmark(bookmark.chapterId!!, bookmark.readCount)
                menuDialog.dismiss()
            }

            fun onTabChange(switchBookmarks: Boolean) {
                viewModel.switchTab(switchBookmarks)
            }
        }

        // Brightness is applied only when the user releases the bar, not on each step while
        // dragging.
        binding.lightSeekBar.max = 255
        binding.lightSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                defaultProgress = seekBar!!.progress
                binding.lightSeekBar.setProgress(seekBar.progress)
                BrightnessUtil.setBrightness(this@XReadActivity, seekBar.progress)
            }

            override fun onProgressChanged(seekBar: SeekBar?, p1: Int, p2: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // The page jump also happens on release, to the bar's page index.
        binding.pageSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                binding.readPageview.jumpToPage(seekBar!!.progress)
            }

            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver also gets the current
        // state as soon as it is registered.
        val batteryFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)

        batteryReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null && Intent.ACTION_BATTERY_CHANGED == intent.action) {
                    val level = intent.getIntExtra("level", 0)
                    val scale = intent.getIntExtra("scale", 1)
                    // level divided by scale, capped at 1.0: for example 45 of 100 gives 0.45. A
                    // missing scale counts as 1.
                    viewModel.brightnessLive.value = 1.0f.coerceAtMost(level * 1.0f / scale)
                }
            }
        }
        registerReceiver(batteryReceiver, batteryFilter)

        // Observers come before parseIntent, so the first load's results have somewhere to go.
        initData()
        initAnimations()
        checkFirstRead()
        parseIntent(intent)
        initBatteryLevel()
        refreshRegisterReward()
        playRegisterRewardSwing()
    }

    /**
     * Reads "first_read" before writing it. On the very first open the flag is false, so firstRead
     * becomes true, the flag is stored and the guide is shown. Every later open sets firstRead to
     * false.
     */
    private fun checkFirstRead() {
        if (!SPUtils.getBoolean(this, "first_read")) {
            firstRead = !SPUtils.getBoolean(this, "first_read")
            SPUtils.putBoolean(this, "first_read", true)
            binding.guideLayout.visibility = View.VISIBLE
        } else {
            firstRead = !SPUtils.getBoolean(this, "first_read")
        }
    }

    /**
     * Also called from onNewIntent. A bookId loads that book at the given chapter and position.
     * Without one, the book is found from the chapter id alone, and the novelLive observer carries
     * on from there.
     */
    private fun parseIntent(intent: Intent) {
        if (intent.hasExtra("dialogInfoVo")) {
            try {
                val textJson = intent.getStringExtra("dialogInfoVo")
                // A popup JSON that fails to parse is only printed, and dialogInfo keeps its
                // earlier value.
                dialogInfo = Gson().fromJson(textJson, DialogInfoVo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (intent.hasExtra("bookId")) {
            showLoading()
            mTid = if (intent.hasExtra("tid")) intent.getStringExtra("tid").toString() else ""
            chapterId = intent.getLongExtra("chapterId", 0L)
            viewModel.loadBook(
                intent.getLongExtra("bookId", 0L),
                intent.getLongExtra("chapterId", 0L),
                intent.getLongExtra("pos", 0L)
            )
        } else {
            mTid = ""
            initChapterId = intent.getLongExtra("chapterId", 0L)
            chapterId = initChapterId
            viewModel.loadByChapterId(initChapterId)
        }

        // apply writes asynchronously. exitRead writes empty text to the same key.
        val sharedPreferences = getSharedPreferences("ReadTid", 0)
        val editor = sharedPreferences.edit()
        editor.putString("tid", mTid)
        editor.apply()
    }

    override fun onPageSelected(pos: Int, total: Int) {
    }

    /**
     * A locked chapter (locked == 1) goes to the previous chapter instead of reloading.
     */
    fun onReloadClick() {
        if ((viewModel.currentChapters != null && viewModel.currentChapters!!.locked == 1)) {
            viewModel.switchChapter(false, 0L)
        } else {
            viewModel.reloadChapter()
        }
    }

    /**
     * Returns null while the bookmarks are unloaded, and an empty list when the chapter has none.
     */
    override fun getBookmarks(chapterId: Long): List<BookmarkVo>? {
        val bookmarkVos = viewModel.bookmarks?.filter { it.chapterId == chapterId }
        return bookmarkVos
    }

    fun openBookDetail() {
        val intent = Intent(binding.root.context, BookDetailActivity::class.java)
        intent.putExtra("bookId", viewModel.novel!!.id)
        intent.putExtra("key_from", "value_read_content")
        binding.root.context.startActivity(intent)
    }

    /**
     * Shows the end tip, hides the reward views and then loads the chapter's reward users, which
     * call tryShowRewardPart again when they arrive.
     */
    fun onLastPage() {
        binding.endTipLayout.visibility = View.VISIBLE
        binding.endPartView.hideRewardViews()
        tryShowRewardPart()
        showRewardUsers(viewModel.currentChapters!!)
    }

    fun hideGuide() {
        binding.guideLayout.visibility = View.GONE
    }

    fun hideMenu() {
        resetPanelStates(true)
    }

    /**
     * Visitors are switched off the visitor flag and sent to log in again, and nothing is bought.
     * Otherwise, with enough coins the chapter is bought: a balance of 50 against a discount price
     * of 30 buys. With too few coins, and when price selection info exists, the top-up dialog
     * opens and the pay info is kept pending. Neither condition means no action.
     */
    override fun onPayClick(forceRead: Boolean, chapterPayInfo: ChapterPayInfoVo) {
        if (SPUtils.isVisitor(MyApplication.instance, true)) {
            EventTracker.setTouchPage("read_page")
            EventTracker.setTouchScene("click_buy")
            SPUtils.putBoolean(MyApplication.instance, "isVisitor", false)
            LoginUtils.reLogin(MyApplication.instance, true, false)
            return
        }
        this.chapterPayInfo = chapterPayInfo
        if (chapterPayInfo.discountPrice != null && hasEnoughBalance(chapterPayInfo.discountPrice)) {
            viewModel.buyChapter(forceRead, chapterPayInfo)
        } else if (chapterPayInfo.priceSelectDialogInfo != null) {
            DeepLinkUtil.addPermanent(
                this, "event_top_up", "书籍付费",
                "充值页", "", "", "", "",
                "", ""
            )
            EventTracker.getInstance().forwardPage = "read_page"
            EventTracker.getInstance().rechargeScene = "subscribe_recharge_scene"
            if (viewModel.novel != null) {
                EventTracker.getInstance().book = viewModel.novel
            }
            if (viewModel.currentChapters != null) {
                EventTracker.getInstance().chapter = viewModel.currentChapters
            }
            EventTracker.getInstance().payType = "coin-recharge"

            TopUpDialog.launch(
                this,
                chapterPayInfo,
                1,
                viewModel.currentChapters!!.novelId,
                viewModel.currentChapters!!.id,
                forceRead
            )
            viewModel.setPendingPayInfo(chapterPayInfo)
        }
    }

    /**
     * False for visitors. Otherwise it needs a non-negative price no greater than the coin
     * balance: 30 against 30 passes, and 31 against 30 fails.
     */
    private fun hasEnoughBalance(needCash: Int?): Boolean {
        if (!SPUtils.isVisitor(MyApplication.instance, true)) {
            val cashBalance = viewModel.coinBalance!!
            if (cashBalance >= needCash!! && needCash >= 0) {
                return true
            }
        }
        return false
    }

    fun hideMenuImmediately() {
        resetPanelStates(false)
    }

    /**
     * Only when the pay part is hidden. The page view is asked to fit a page of the end part's
     * height, converted from dp to px, and the reward content is shown only if it fits.
     */
    fun tryShowRewardPart() {
        if (binding.payPartView.visibility != View.VISIBLE) {
            val flag = binding.readPageview.composePage(DisplayUtils.dp2px(binding.endPartView.getComposingHeight()))
            if (flag) {
                viewModel.pendingEventLive.value = null
                binding.endPartView.showRewardContent()
            }
        }
    }

    /**
     * The same count becomes the seek bar maximum and seekMax, so handlePageChange's end check
     * matches the bar.
     */
    override fun onChapterChanged(totalChapters: Int) {
        binding.pageSeekBar.max = totalChapters
        seekMax = totalChapters
    }

    /**
     * Stops the page loader and hides the pay and end parts so no old content shows behind the
     * animated loading image.
     */
    override fun showLoading() {
        binding.loadingLayout.visibility = View.VISIBLE
        Glide.with(binding.loadingImage.getContext())
            .asGif()
            .load(R.drawable.novel_loading)
            .into(binding.loadingImage)
        binding.readPageview.stopPageLoader()
        binding.readPageview.invalidatePage()
        binding.readPageview.invalidate()
        binding.payPartView.visibility = View.GONE
        binding.endPartLayout.visibility = View.GONE
    }

    fun hideLoading() {
        binding.loadingLayout.visibility = View.GONE
    }

    fun onNextClick() {
        loadNextChapter(0L)
    }

    // The end part's continue button goes on to the next chapter.
    override fun onRetryClick() {
        onNextClick()
    }

    // A tap in the middle of the page opens the menu; a tap on the chapter title reloads it.
    override fun center() {
        onMenuClick()
    }

    override fun reloadChapter() {
        onReloadClick()
    }

    // The first load of a chapter's pages ends the loading screen and starts a reading session
    // that resumed before the page was loaded.
    override fun refresh() {
        hideLoading()
        if (dayStartMs == -1L) dayStartMs = System.currentTimeMillis()
    }

    // -1 asks for the previous chapter (at the first page), opened at its last page; any other id for that chapter.
    override fun onChapterLoaded(chapterId: Long?) {
        // A null id is handled like a negative one, going to the previous chapter.
        if (chapterId == null || chapterId < 0L) onPrevChapter(-1L) else loadNextChapter(chapterId)
    }

    fun isMenuShowing(): Boolean = isMenuShown()

    /**
     * The light panel counts as a panel even when the menu bars are hidden.
     */
    fun isPanelShowing(): Boolean = binding.lightPanel.visibility == View.VISIBLE

    fun hidePanel() {
        hideMenu()
    }

    // The flip mode button of the settings panel steps to the next page turn mode.
    fun changePageTurnMode() {
        viewModel.onFlipModeClick()
    }

    // The settings icon and the more-settings entry open the settings panel.
    fun onSettingsClick() {
        showLightSetting()
    }

    fun onMoreSettingsClick() {
        showLightSetting()
    }

    fun onPrevClick() {
        onPrevChapter()
    }

    /**
     * The end part's second button. Visitors go to login, and others open the reward screen with
     * the novel and the current chapter.
     */
    override fun onSecondButtonClick() {
        if (SPUtils.isVisitor(this, true)) {
            val intent = Intent(this, LoginDialogActivity::class.java)
            intent.putExtra("key_from", "value_read")
            startActivity(intent)
        } else {
            val intent = Intent(this, RewardActivity::class.java)
            intent.putExtra("novel", viewModel.novel)
            intent.putExtra("bookId", viewModel.currentChapters!!.novelId)
            intent.putExtra("chapterId", viewModel.currentChapters!!.id)
            intent.putExtra("chapterVo", viewModel.currentChapters)
            intent.addFlags(0)
            startActivity(intent)
        }
    }

    fun onMenuClick() {
        showMenu()
    }

    fun onNextChapter(pos: Long?) {
        loadNextChapter(pos!!)
    }

    /**
     * The end part's reward button. Visitors go to login, and logged-in users open the gift screen
     * for the current novel and chapter after the recharge tracking fields are set.
     */
    override fun onFirstButtonClick() {
        try {
            if (viewModel.novel != null) {
                EventTracker.getInstance()
                    .trackRewardClick(viewModel.novel, viewModel.currentChapters, "read_page", "bottom_end", "reward_button")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (SPUtils.isVisitor(this, true)) {
            EventTracker.setTouchPage("read_page")
            EventTracker.setTouchScene("click_reward_end")
            val intent = Intent(this, LoginDialogActivity::class.java)
            intent.putExtra("key_from", "value_read_reward")
            startActivity(intent)
        } else {
            if (viewModel.currentChapters != null && viewModel.novel != null) {
                EventTracker.getInstance().forwardPage = "read_page"
                EventTracker.getInstance().rechargeScene = "gift-recharge"
                if (viewModel.novel != null) {
                    EventTracker.getInstance().book = viewModel.novel
                }
                if (viewModel.currentChapters != null) {
                    EventTracker.getInstance().chapter = viewModel.currentChapters
                }
                EventTracker.getInstance().payType = "gift-recharge"
                var isWhite = true
                if (viewModel.notNightLive.value != null) {
                    isWhite = viewModel.notNightLive.value!!
                }
                val intent = NovelGiftDetailActivity.createIntent(
                    this,
                    viewModel.novel!!.id,
                    viewModel.currentChapters?.id,
                    viewModel.currentChapters,
                    "value_read",
                    isWhite
                )
                startActivity(intent)
            }
        }
    }

    fun onPrevChapter(pos: Long = 0L) {
        hideMenuImmediately()
        viewModel.switchChapter(false, 0L, pos)
    }

    /**
     * A check from the page view that runs the page-change steps without animation and without the
     * end-of-chapter check.
     */
    override fun hasPage(x: Int): Boolean {
        return handlePageChange(x, false, true, false)
    }

    /**
     * A real turn. The end-of-chapter check runs only for single taps.
     */
    override fun canTurnPage(x: Int, isFromXScroll: Boolean, isSingleTap: Boolean): Boolean {
        return handlePageChange(x, isFromXScroll, false, isSingleTap)
    }

    fun isReady(): Boolean {
        return readyFlag
    }

    fun isMenuShown(): Boolean {
        return panelShown
    }

    /**
     * Runs when the page view saves a position. A pending popup from the intent is shown and skips
     * the read report. Otherwise, when asked, a chapter whose chargeStatus is not 1 is reported as
     * read. It then sets pendingFirstPage so the next forward turn reports again.
     */
    override fun saveReadingPosition(nextChapter: String?, needReport: Boolean, showGiftPopup: Boolean) {
        if (viewModel.novel == null) {
            return
        }
        var noPendingPopup = true
        if (dialogInfo != null) {
            PopupDialog.startForNovel(this, dialogInfo!!, viewModel.novel!!.id)
            dialogInfo = null
            noPendingPopup = false
        }
        if (noPendingPopup && needReport) {
            val currentChapter = viewModel.currentChapters
            if (currentChapter != null && currentChapter.chargeStatus != 1) {
                EventTracker.setTouchPage("read_page")
                ChapterReadTracker.reportRead(
                    this,
                    3,
                    viewModel.readSource!!,
                    currentChapter.sort.toInt(),
                    currentChapter.id.toString(),
                    viewModel.novel?.id.toString()
                )
            }
        }
        // record today's read chapter off the main thread
        RxUtil.IO2Main<Boolean> { emitter ->
            val chapter = viewModel.currentChapters
            // Stores today's record for the chapter and deletes records of any other day, so the
            // table only keeps the current day.
            if (chapter != null) {
                val dayTime = TimeUtil.getDayTime()
                val record = ReadChapterRecord(chapter.id, dayTime)
                BPDatabase.getInstance().readRecordDao().insert(record)
                BPDatabase.getInstance().readRecordDao().deleteByReadTimeNot(dayTime)
            }
            emitter.onNext(true)
        }.subscribe()
        pendingFirstPage = true
    }

    fun loadNextChapter(chapterId: Long) {
        hideMenuImmediately()
        viewModel.switchChapter(true, chapterId)
    }

    /**
     * Always returns true. A forward index (x > 0) may run the end-of-chapter check and the
     * one-time first-page report. The seek bar follows x. When the chapter is ready, the end part
     * is placed at once or, with an animated flip mode, after the animation through a pending
     * action. When it is not ready, the end part is made invisible.
     */
    fun handlePageChange(x: Int, fromKey: Boolean, noAnimation: Boolean, checkEnd: Boolean): Boolean {
        if (x > 0) {
            // With seekMax 12, a single tap at index 12 asks the view model whether the chapter
            // has ended.
            if (x == seekMax && checkEnd) {
                val currentChapter = viewModel.currentChapters
                if (currentChapter != null) {
                    viewModel.checkChapterEnd(currentChapter.id, currentChapter.sort, this)
                }
            }

            // Runs once after each saveReadingPosition: it reports the chapter read and resets the
            // read state.
            if (pendingFirstPage) {
                viewModel.reportChapterRead()
                pendingFirstPage = false
                viewModel.resetReadState()
                logViewContent(viewModel.chapterIdLive.value.toString())
            }
        }
        DeepLinkUtil.addPermanent(
            this, "event_chapter_click", "翻页点击",
            "阅读页", "", viewModel.novel!!.id.toString(), viewModel.chapterIdLive.value.toString(), "",
            "", ""
        )
        updateFontImageVisibility()
        binding.pageSeekBar.progress = x
        binding.readPageview.updateBitmap()
        if (binding.readPageview.pageLoader.isChapterReady()) {
            if (ReadingSettings.getInstance().flipMode != FlipMode.NONE && !noAnimation) {
                // The layout runs after the flip animation has finished, and the chapter is
                // checked for readiness again because it may have changed meanwhile.
                binding.readPageview.setPendingAction(Runnable {
                    binding.readPageview.updateBitmap()
                    if (binding.readPageview.pageLoader.isChapterReady()) {
                        adjustPageLayout()
                    }
                })
            } else {
                adjustPageLayout()
            }
            return true
        }
        refreshPaySectionState()
        return true
    }

    /**
     * The bookmark icon is shown while the current page holds at least one bookmark.
     */
    private fun updateFontImageVisibility() {
        val bookmarkInPage = binding.readPageview.bookmarkInPage
        if (bookmarkInPage == null || bookmarkInPage.size == 0) {
            binding.bookmarkImage.visibility = View.GONE
        } else {
            binding.bookmarkImage.visibility = View.VISIBLE
        }
    }

    /**
     * Writes the page view's last read position into the history entry of the current chapter. It
     * does nothing until both the history and the chapter have loaded.
     */
    private fun saveCurrentHistory() {
        if (viewModel.historyEntity != null && viewModel.currentChapters != null) {
            val his = viewModel.historyEntity!!
            val chapter = viewModel.currentChapters!!
            his.lastPos = chapter.toExtendChapterBean(binding.readPageview.lastReadPos)
            viewModel.saveHistory(viewModel.historyEntity!!)
        }
    }

    /**
     * Swaps the bottom bar for the light panel. resetPanelStates later sees the bottom bar gone
     * and hides the light panel instead.
     */
    fun showLightSetting() {
        binding.bottomBar.visibility = View.GONE
        binding.lightPanel.startAnimation(animFromBottom)
        binding.lightPanel.visibility = View.VISIBLE
        binding.lightSeekBar.progress = defaultProgress
        updateSpacingSelection()
    }

    /** The spacing bar of the chosen line spacing shows its selected state. */
    private fun updateSpacingSelection() {
        val offset = ReadingSettings.getInstance().lineOffset
        binding.spaceSmall.isSelected = offset == LineOffset.SMALL
        binding.lineSpacingXxButton.isSelected = offset == LineOffset.MEDIUM
        binding.spaceLarge.isSelected = offset == LineOffset.LARGE
    }

    fun showCatalog() {
        menuDialog.show()
        if (viewModel.currentChapters != null) {
            menuDialog.selectChapter(viewModel.currentChapters!!.id)
        }
    }

    /**
     * Shows both bars with slide-in animations. The add-to-shelf button slides in only while the
     * book is not in the shelf.
     */
    override fun showMenu() {
        if (panelShown) {
            return
        }
        panelShown = true
        binding.menuLayout.visibility = View.VISIBLE
        binding.menuShadow.visibility = View.VISIBLE
        binding.topBar.startAnimation(animFromTop)
        binding.bottomBar.startAnimation(animFromBottom)
        binding.topBar.visibility = View.VISIBLE
        binding.bottomBar.visibility = View.VISIBLE
        if (viewModel.inShelfLive.value != null && viewModel.inShelfLive.value!!) {
            binding.addShelfButton.visibility = View.GONE
            return
        }
        binding.addShelfButton.startAnimation(animFromRight)
        binding.addShelfButton.visibility = View.VISIBLE
    }

    /**
     * When the register reward is on, visitors go to login. Everyone else, and everyone when it is
     * off, just gets the menu.
     */
    fun onRegisterRewardClick() {
        if (getSharedPreferences("StartUpConfig", 0).getInt("isOpenRegisterReward", 0) == 1) {
            if (SPUtils.isVisitor(this, true)) {
                EventTracker.setTouchPage("read_page")
                EventTracker.setTouchScene("click_login")
                val intent = Intent(this, LoginDialogActivity::class.java)
                intent.putExtra("key_from", "value_read")
                startActivity(intent)
            } else {
                showMenu()
            }
        } else {
            showMenu()
        }
    }

    /**
     * A visitor is sent to login for result 100, and onActivityResult finishes the shelf add. A
     * logged-in user is tracked and the book is added right away.
     */
    fun addToShelf() {
        if (SPUtils.isVisitor(this, true)) {
            EventTracker.setTouchPage("read_page")
            EventTracker.setTouchScene("add_shelf")
            val intent = Intent(this, LoginDialogActivity::class.java)
            intent.putExtra("key_from", "value_read_add_shelf")
            startActivityForResult(intent, 100)
        } else {
            try {
                if (viewModel.novel != null) {
                    EventTracker.getInstance().trackBookButtonClick(
                        "joinRemoveBookshelf", "read_page", "bottom", "add", "novel",
                        viewModel.novel!!.charged, viewModel.novel
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            DeepLinkUtil.addPermanent(
                this, "event_details_addshelf", "点击加书架",
                "阅读页", "", "", "", "", "", ""
            )
            viewModel.addToShelf(viewModel.novel!!)
        }
    }

    /**
     * Visitors go to login. For a chapter whose chargeStatus is not 1, a page with bookmarks has
     * them removed, and a page without one gets the page view's current bookmark added. The local
     * list changes first so the icon updates before the view model saves.
     */
    fun toggleBookmark() {
        if (SPUtils.isVisitor(this, true)) {
            EventTracker.setTouchPage("read_page")
            EventTracker.setTouchScene("click_bookmark")
            val intent = Intent(this, LoginDialogActivity::class.java)
            intent.putExtra("key_from", "value_read_bookmark")
            startActivity(intent)
            hideMenu()
        } else if (viewModel.currentChapters != null) {
            if (viewModel.currentChapters!!.chargeStatus != 1) {
                val list = ArrayList<BookmarkVo>()
                // Copied first so that removing items from the view model's list does not change
                // the list being looped over.
                list.addAll(binding.readPageview.bookmarkInPage)
                if (!list.isEmpty() && list.size != 0) {
                    // the page already holds bookmarks: remove them
                    for (vo in list) {
                        val bookmarks = viewModel.bookmarks ?: continue
                        bookmarks.remove(vo)
                    }
                    updateFontImageVisibility()
                    viewModel.deleteBookmarks(list)
                } else {
                    val vo = binding.readPageview.currentBookmark
                    if (vo != null) {
                        viewModel.bookmarks?.add(vo)
                        viewModel.addBookmark(vo)
                    }
                    updateFontImageVisibility()
                }
                hideMenu()
            }
        }
    }

    /**
     * The interaction is tracked whether or not the user is a visitor.
     */
    fun onReportClick() {
        if (SPUtils.isVisitor(this, true)) {
            EventTracker.setTouchPage("read_page")
            EventTracker.setTouchScene("report_button")
            val intent = Intent(this, LoginDialogActivity::class.java)
            intent.putExtra("key_from", "value_read_report")
            startActivity(intent)
        } else {
            reportDialog.showReport(viewModel.notNightLive.value)
        }
        interactVo.interact_type = "report"
        interactVo.operation_position = "read_page"
        interactVo.operation_subject = "chapter"
        interactVo.operation_type = "report_chapter"
        interactVo.comment_ID = ""
        try {
            EventTracker.getInstance().trackUserInteract(viewModel.novel, viewModel.currentChapters, interactVo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the chapter link from the novel and the chapter id and shows the share dialog in the
     * current theme. A completed share calls onShareSuccess.
     */
    fun onShareClick() {
        interactVo.interact_type = "share"
        interactVo.operation_position = "read_page"
        interactVo.operation_subject = "chapter"
        interactVo.operation_type = "share_chapter"
        interactVo.comment_ID = ""
        try {
            EventTracker.getInstance().trackUserInteract(viewModel.novel, viewModel.currentChapters, interactVo)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val shareUrl = ShareAddressUtil.makeChapterAddress(viewModel.novel!!.id, viewModel.currentChapters?.id)

        val listener = object : ShareDialog.ShareListener {
            override fun onShared() {
                viewModel.onShareSuccess()
            }
        }

        ShareDialog(this, shareUrl, listener = listener).showWithTheme(viewModel.notNightLive.value)
    }

    /**
     * Same flow as onFirstButtonClick, but tracked from the bottom bar and with the top scene for
     * visitors. The gift screen opens in the white style unless night mode is known to be on.
     */
    fun onRewardClick() {
        try {
            if (viewModel.novel != null) {
                EventTracker.getInstance()
                    .trackRewardClick(viewModel.novel, viewModel.currentChapters, "read_page", "bottom", "reward_button")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (SPUtils.isVisitor(this, true)) {
            EventTracker.setTouchPage("read_page")
            EventTracker.setTouchScene("click_reward_top")
            val intent = Intent(this, LoginDialogActivity::class.java)
            intent.putExtra("key_from", "value_read_reward")
            startActivity(intent)
        } else {
            if (viewModel.currentChapters != null && viewModel.novel != null) {
                EventTracker.getInstance().forwardPage = "read_page"
                EventTracker.getInstance().rechargeScene = "gift-recharge"
                if (viewModel.novel != null) {
                    EventTracker.getInstance().book = viewModel.novel
                }
                if (viewModel.currentChapters != null) {
                    EventTracker.getInstance().chapter = viewModel.currentChapters
                }
                EventTracker.getInstance().payType = "gift-recharge"
                var isWhite = true
                if (viewModel.notNightLive.value != null) {
                    isWhite = viewModel.notNightLive.value!!
                }
                val intent = NovelGiftDetailActivity.createIntent(
                    this,
                    viewModel.novel!!.id,
                    viewModel.currentChapters?.id,
                    viewModel.currentChapters,
                    "value_read",
                    isWhite
                )
                startActivity(intent)
            }
        }
    }

    /**
     * Must run before showMenu or resetPanelStates, which use these lateinit animations.
     */
    private fun initAnimations() {
        animOutTop = AnimationUtils.loadAnimation(this, R.anim.slide_out_top)
        animFromTop = AnimationUtils.loadAnimation(this, R.anim.slide_from_top)
        animOutBottom = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom)
        animFromBottom = AnimationUtils.loadAnimation(this, R.anim.slide_from_bottom)
        animFromRight = AnimationUtils.loadAnimation(this, R.anim.slide_from_right)
        animOutRight = AnimationUtils.loadAnimation(this, R.anim.slide_out_right)
    }

    /**
     * Only for visitors while the register reward is on. The gift view swings between 15 and -15
     * degrees around its center, 3500 ms per cycle, starting after 500 ms and repeating.
     */
    private fun playRegisterRewardSwing() {
        if (SPUtils.isVisitor(this, true)
            && getSharedPreferences("StartUpConfig", 0).getInt("isOpenRegisterReward", 0) == 1
        ) {
            val metrics = DisplayMetrics()
            getWindowManager().getDefaultDisplay().getMetrics(metrics)
            val swingAnimation = com.zenrivo.blackpearl.util.SwingAnimation(
                0f, 15f, -15f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            swingAnimation.setDuration(3500)
            swingAnimation.setRepeatCount(1)
            swingAnimation.setRepeatCount(Animation.INFINITE)
            swingAnimation.setFillAfter(true)
            swingAnimation.setStartOffset(500)
            binding.registerGiftView.startAnimation(swingAnimation)
        }
    }

    /**
     * The register gift and its tip show only for a visitor with the reward turned on. In every
     * other case the plain gift view shows and any running swing is stopped.
     */
    private fun refreshRegisterReward() {
        if (SPUtils.isVisitor(this, true)) {
            val isOpenRegisterReward = getSharedPreferences("StartUpConfig", 0).getInt("isOpenRegisterReward", 0)
            if (isOpenRegisterReward == 1) {
                binding.registerGiftView.visibility = View.VISIBLE
                binding.registerGiftTip.visibility = View.VISIBLE
                binding.giftView.visibility = View.GONE
            } else {
                binding.giftView.visibility = View.VISIBLE
                binding.registerGiftView.visibility = View.GONE
                binding.registerGiftTip.visibility = View.GONE
                if (binding.registerGiftView.animation != null) {
                    binding.registerGiftView.animation.cancel()
                    binding.registerGiftView.clearAnimation()
                }
            }
        } else {
            binding.giftView.visibility = View.VISIBLE
            binding.registerGiftView.visibility = View.GONE
            binding.registerGiftTip.visibility = View.GONE
            if (binding.registerGiftView.animation != null) {
                binding.registerGiftView.animation.cancel()
                binding.registerGiftView.clearAnimation()
            }
        }
    }

    /**
     * Results are dropped if the reader has moved to another chapter. An empty list shows the
     * retry view. Either way the end part is composed again, and the list is kept for onRestart.
     */
    fun showRewardUsers(readChapter: ChapterVoModel) {
        val callback = object : BaseRepository.CommonCallback<List<RewardUserVo>> {
            override fun onLoaded(model: List<RewardUserVo>) {
                if (viewModel.currentChapters != null && viewModel.currentChapters!!.id == readChapter.id) {
                    if (model.isEmpty()) {
                        binding.endPartView.showRetryView()
                        tryShowRewardPart()
                    } else {
                        binding.endPartView.setData(model)
                        tryShowRewardPart()
                    }
                    rewardUsers.clear()
                    rewardUsers.addAll(model.toList())
                }
            }

            override fun onError(t: Throwable?) {
                t?.printStackTrace()
                ExceptionHandler.handleException(t)
            }
        }
        viewModel.loadRewardUsers(viewModel.currentChapters!!.novelId!!, viewModel.currentChapters!!.id, callback)
    }

    /**
     * Capacity is a percentage, so 80 becomes 0.8. Older platforms get a fixed 0.99.
     */
    fun initBatteryLevel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val manager = getSystemService(BATTERY_SERVICE) as BatteryManager
            viewModel.brightnessLive.value = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) / 100f
        } else {
            viewModel.brightnessLive.value = 0.99f
        }
    }

    /**
     * Light theme color for day reading and black for night.
     */
    private fun updateStatusBarColor(isDay: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isDay) {
                getWindow().setStatusBarColor(CommonUtil.getColor(R.color.read_style_1))
            } else {
                getWindow().setStatusBarColor(CommonUtil.getColor(R.color.colorBlack))
            }
        }
    }

    /**
     * Only indexes 0 to 4 select a button. Any other value leaves all five unselected.
     */
    private fun updateThemeSelection(theme: Int) {
        binding.themeZero.isSelected = false
        binding.themeFirst.isSelected = false
        binding.themeSecond.isSelected = false
        binding.themeThird.isSelected = false
        binding.themeFour.isSelected = false
        when (theme) {
            0 -> binding.themeZero.isSelected = true
            1 -> binding.themeFirst.isSelected = true
            2 -> binding.themeSecond.isSelected = true
            3 -> binding.themeThird.isSelected = true
            4 -> binding.themeFour.isSelected = true
        }
    }

    /**
     * Reuses the dialog while it exists, since dismissLoadingDialog drops it after each hide.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog!!.show()
    }

    private fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        loadingDialog = null
    }

    /**
     * INVISIBLE rather than GONE, so the end part keeps its place in the layout while hidden.
     */
    private fun refreshPaySectionState() {
        binding.endPartLayout.visibility = View.INVISIBLE
    }

    /**
     * Places the end part below the page header with no side margins, themes it by whether the
     * background is the night theme, and then shows it.
     */
    private fun adjustPageLayout() {
        val layout = binding.endPartLayout
        val params = layout.layoutParams as FrameLayout.LayoutParams
        params.topMargin = binding.readPageview.pageLoader.getHeaderHeight()
        params.leftMargin = 0
        params.rightMargin = 0
        layout.layoutParams = params
        binding.endPartView.applyCoverBackground(ReadingSettings.getInstance().background.index != ReadTheme.NIGHT.index)
        layout.visibility = View.VISIBLE
    }

    /**
     * Hides whichever bottom panel is up, the bottom bar or the light panel, along with the top
     * bar and the shelf button. Without animation when called from chapter changes. The menu
     * layout itself stays visible and only its shadow goes.
     */
    private fun resetPanelStates(animate: Boolean) {
        if (!panelShown) {
            return
        }
        panelShown = false
        binding.menuLayout.visibility = View.VISIBLE
        binding.menuShadow.visibility = View.GONE
        if (animate) {
            binding.topBar.startAnimation(animOutTop)
        }
        binding.topBar.visibility = View.GONE
        if (binding.bottomBar.visibility == View.VISIBLE) {
            if (animate) {
                binding.bottomBar.startAnimation(animOutBottom)
            }
            binding.bottomBar.visibility = View.GONE
        } else {
            if (animate) {
                binding.lightPanel.startAnimation(animOutBottom)
            }
            binding.lightPanel.visibility = View.GONE
        }
        if (binding.addShelfButton.visibility == View.VISIBLE) {
            if (animate) {
                binding.addShelfButton.startAnimation(animOutRight)
            }
            binding.addShelfButton.visibility = View.GONE
        }
    }

    /**
     * Logs a Subscribe event through the Facebook AppEventsLogger, with the amount as its value
     * and the id as the content id.
     */
    fun logSubscribeEvent(orderId: String, purchaseAmount: Double) {
        val eventName = "Subscribe"
        val baseParameterBundle = Bundle()
        val facebookEvent = AppEventsLogger.newLogger(this)
        baseParameterBundle.putString("fb_content_id", orderId)
        baseParameterBundle.putString("fb_currency", "IDR")
        facebookEvent.logEvent(eventName, purchaseAmount, baseParameterBundle)
    }

    fun logViewContent(contentId: String) {
        val baseParameterBundle = Bundle()
        baseParameterBundle.putString("fb_content_id", contentId)
    }

    /**
     * Each theme setter only posts an index. The themeModeLive observer applies it and updates the
     * day or night state.
     */
    fun setThemeZero() {
        viewModel.themeModeLive.value = ReadTheme.ZERO.index
    }

    fun setThemeFirst() {
        viewModel.themeModeLive.value = ReadTheme.FIRST.index
    }

    fun setThemeSecond() {
        viewModel.themeModeLive.value = ReadTheme.SECOND.index
    }

    fun setThemeThird() {
        viewModel.themeModeLive.value = ReadTheme.THIRD.index
    }

    fun setThemeFour() {
        viewModel.themeModeLive.value = ReadTheme.FOUR.index
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK, and 100 is the login request sent by addToShelf.
        if (resultCode == -1 && requestCode == 100) {
            try {
                if (viewModel.novel != null) {
                    EventTracker.getInstance().trackBookButtonClick(
                        "joinRemoveBookshelf", "read_page", "botton", "add", "novel",
                        viewModel.novel!!.charged, viewModel.novel
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            viewModel.addToShelf(viewModel.novel!!)
        }
    }

    /**
     * Before the page loader is ready, back works as usual. After that it first closes the menu
     * and then goes through exitRead.
     */
    override fun onBackPressed() {
        if (!binding.readPageview.pageLoader.isReady()) {
            super.onBackPressed()
        } else if (isMenuShown()) {
            hideMenu()
        } else {
            exitRead()
        }
    }

    /**
     * Releases the page view and the end part listener and unregisters the battery receiver before
     * telling the view model the reader has closed.
     */
    override fun onDestroy() {
        binding.readPageview.release()
        binding.endPartView.clearListener()
        val receiver = batteryReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
        }
        batteryReceiver = null
        viewModel.onReadExit()
        super.onDestroy()
    }

    /**
     * Every key press and release goes to the page view, and its answer is returned without
     * calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return binding.readPageview.onKeyEvent(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return binding.readPageview.onKeyEvent(keyCode, event)
    }

    /**
     * Replaces the stored intent and parses it again, which starts a new load in the same
     * activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        setIntent(intent)
        parseIntent(intent)
    }

    /**
     * Adds this session's time to the day's ReadTask total: 600000 ms already stored today plus a
     * 120000 ms session gives 720000. A different stored day starts the total over. A positive
     * dayStartMs also adds whole minutes, rounded up, to ReadingSettings, starting again on a new
     * yyyyMMdd day.
     */
    override fun onPause() {
        super.onPause()
        if (viewModel.novel == null) {
            return
        }
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val sharedPreferences = MyApplication.instance.getSharedPreferences("ReadTask", 0)
        val readTime = sharedPreferences.getLong("ReadTime", 0L)
        val exitTime = sharedPreferences.getString("ExitTime", "2021-10-27")
        val editor = MyApplication.instance.getSharedPreferences("ReadTask", 0).edit()
        if (exitTime == today) {
            editor.putLong("ReadTime", readTime + (System.currentTimeMillis() - resumeMs))
        } else {
            editor.putLong("ReadTime", System.currentTimeMillis() - resumeMs)
        }
        editor.putString("ExitTime", today)
        editor.apply()
        viewModel.reportReadTime(viewModel.novel!!.id, System.currentTimeMillis() - resumeMs)
        if (dayStartMs > 0L) {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            val d = calendar.time
            val sd = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val day = sd.format(d)
            val readTimeStamp = ReadingSettings.getInstance().getReadTimeStamp()
            if (day != readTimeStamp) {
                // Rounded up, so 61 seconds of reading counts as 2 minutes.
                val minutes = Math.ceil((System.currentTimeMillis() - dayStartMs) / 60000.0).toInt()
                ReadingSettings.getInstance().setReadTimeMin(minutes)
                ReadingSettings.getInstance().setReadTimeStamp(day)
            } else {
                val minutes = ReadingSettings.getInstance().getReadTimeMin()
                ReadingSettings.getInstance().setReadTimeMin(
                    (minutes + Math.ceil((System.currentTimeMillis() - dayStartMs) / 60000.0)).toInt()
                )
            }
            // Posting null tells observers of the date-change state that the minute count has
            // changed.
            Constant.getDateChanged().value = null
        }
        if (resumeMs > 0L) {
            viewModel.saveReadDuration(viewModel.novel!!.id, System.currentTimeMillis() - resumeMs)
        }
        // Zero keeps a later pause without a resume from counting the same minutes twice.
        dayStartMs = 0L
        saveCurrentHistory()
        try {
            if (viewModel.novel != null) {
                EventTracker.getInstance().trackReaderExit(dayMode, firstRead, viewModel.novel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (viewModel.currentChapters != null && viewModel.novel != null) {
                if (viewModel.currentChapters!!.chargeStatus != 1) {
                    EventTracker.getInstance().trackReadChapter("endReadChapter", viewModel.currentChapters, viewModel.novel)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When the end recommendation has been shown, the end part is filled again from the kept
     * reward users, or gets the retry view when there are none, and is laid out again.
     */
    override fun onRestart() {
        super.onRestart()
        if (endRecShown) {
            if (!rewardUsers.isEmpty() && rewardUsers.size > 0) {
                binding.endPartView.setData(rewardUsers)
                adjustPageLayout()
            } else {
                binding.endPartView.showRetryView()
                adjustPageLayout()
            }
        }
        try {
            if (viewModel.currentChapters != null && viewModel.novel != null) {
                if (viewModel.currentChapters!!.chargeStatus != 1) {
                    EventTracker.getInstance().trackReadChapter("startReadChapter", viewModel.currentChapters, viewModel.novel)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets the session start times and clears endRecShown. It may offer phone binding and then
     * tracks the reader entry and, for a chapter whose chargeStatus is not 1, the start of
     * reading.
     */
    override fun onResume() {
        LoGUtil.e("ReadActivity onResume...")
        super.onResume()
        endRecShown = false
        resumeMs = System.currentTimeMillis()
        // -1 marks a resume while the page view is not reading; refresh starts the session once
        // the pages have loaded.
        dayStartMs = if (binding.readPageview.isLoadFinished()) System.currentTimeMillis() else -1L
        if (showBindTip && !bindTipShown && CommonUtil.shouldShowBindTip()) {
            showBindTip = false
            CommonDialog(
                this,
                content = CommonUtil.getString(R.string.unbind_tip),
                confirmText = CommonUtil.getString(R.string.bind_phone),
                iconRes = R.mipmap.icon_bind_phone_num,
                listener = object : CommonDialog.Listener {
                    override fun onClick(which: Int) {
                        // Button 2 opens the phone binding screen, and other buttons only close
                        // the dialog.
                        if (which == 2) {
                            startActivity(Intent(this@XReadActivity, PhoneNumBindActivity::class.java))
                        }
                    }
                }
            ).show()
        }
        try {
            if (viewModel.novel != null) {
                EventTracker.getInstance().trackReaderEnter(dayMode, firstRead, viewModel.novel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (viewModel.currentChapters != null && viewModel.novel != null) {
                if (viewModel.currentChapters!!.chargeStatus != 1) {
                    EventTracker.getInstance().trackReadChapter("startReadChapter", viewModel.currentChapters, viewModel.novel)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Blanks the stored tid. A book already in the shelf just closes. Otherwise, the first exit
     * from a book with recommendations shows them, and that is remembered per app name and book
     * id. After that, each exit asks about adding the book to the shelf.
     */
    fun exitRead() {
        val editor = getSharedPreferences("ReadTid", 0).edit()
        editor.putString("tid", "")
        editor.apply()
        if (viewModel.inShelfLive.value == true) {
            finish()
            return
        }
        pendingAddShelf = false
        val appName = getString(R.string.app_name)
        if (!SPUtils.getBoolean(
                MyApplication.instance,
                "isRead_book_recommend" + appName + viewModel.novel!!.id,
                false
            )
        ) {
            val list = recList
            if (list != null && list.size > 0) {
                SPUtils.putBoolean(
                    MyApplication.instance,
                    "isRead_book_recommend" + getString(R.string.app_name) + viewModel.novel!!.id,
                    true
                )
                // The first listener closes the reader and the second keeps it open.
                ExitRecommendDialog.show(
                    this,
                    recList,
                    exitRecNum,
                    View.OnClickListener { finish() },
                    View.OnClickListener { }
                )
                return
            }
        }
        val tip = CommonUtil.getString(R.string.tip_for_add_to_shelf)
        val ok = CommonUtil.getString(R.string.ok)
        val cancel = CommonUtil.getString(R.string.cancel)
        val listener = object : CommonDialog.Listener {
            override fun onClick(which: Int) {
                // Button 2 adds the book to the shelf, sending visitors to log in first, and keeps
                // the reader open. Any other button logs a "no" and closes it.
                if (which == 2) {
                    if (SPUtils.isVisitor(this@XReadActivity, true)) {
                        returnFromLogin = true
                        EventTracker.setTouchPage("read_page")
                        EventTracker.setTouchScene("click_pop_add_shelf")
                        val intent = Intent(this@XReadActivity, LoginDialogActivity::class.java)
                        intent.putExtra("key_from", "value_end_recommend")
                        startActivity(intent)
                    } else {
                        try {
                            if (viewModel.novel != null) {
                                EventTracker.getInstance().trackBookButtonClick(
                                    "joinRemoveBookshelf", "read_page", "pop-up", "add", "novel",
                                    viewModel.novel!!.charged, viewModel.novel
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        viewModel.addToShelf(viewModel.novel!!)
                        try {
                            val dialogVo = DialogVo()
                            dialogVo.pop_window_type = "system"
                            dialogVo.pop_window_content = "addshelf_notice"
                            dialogVo.operation_type = "yes"
                            dialogVo.button_name = CommonUtil.getString(R.string.ok)
                            dialogVo.pop_window_current_page = "read_page"
                            Constant.setDialogVo(dialogVo)
                            EventTracker.getInstance().trackEvent("popWindowClick")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    try {
                        val dialogVo = DialogVo()
                        dialogVo.pop_window_type = "system"
                        dialogVo.pop_window_content = "addshelf_notice"
                        dialogVo.operation_type = "no"
                        dialogVo.button_name = CommonUtil.getString(R.string.cancel)
                        dialogVo.pop_window_current_page = "read_page"
                        Constant.setDialogVo(dialogVo)
                        EventTracker.getInstance().trackEvent("popWindowClick")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    finish()
                }
            }
        }
        CommonDialog(
            this,
            content = tip,
            cancelText = cancel,
            confirmText = ok,
            listener = listener
        ).show()
    }

    companion object {
        /**
         * Leaves out bookId unless it is positive, so parseIntent then takes the chapter-id path.
         * The popup travels as JSON. With FLAG_ACTIVITY_CLEAR_TOP, a reader already in the task
         * comes forward and the activities above it are cleared.
         */
        fun createIntent(ctx: Context, bookId: Long, chapterId: Long, dialogInfoVo: DialogInfoVo): Intent {
            val intent = Intent(ctx, XReadActivity::class.java)
            if (bookId > 0) {
                intent.putExtra("bookId", bookId)
            }
            intent.putExtra("chapterId", chapterId)
            intent.putExtra("dialogInfoVo", Gson().toJson(dialogInfoVo))
            intent.putExtra("pos", 0)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }

}
