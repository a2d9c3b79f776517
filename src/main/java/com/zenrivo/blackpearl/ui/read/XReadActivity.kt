/*
 * Runs the novel reading screen. It connects a PageView, an end-of-chapter part view and a pay
 * part view to XReadViewModel, and it answers their callbacks for page turns, chapter loads, pay
 * requests and gift, vote and reward taps. onCreate inflates the binding and registers a battery
 * receiver and a LiveBus observer; handleIntent then starts loading, either by book id or by
 * chapter id alone. observeData connects many LiveData streams to small observer classes that call
 * back into this activity's public methods. The isSettingMenuShow flag pairs showSettingMenu with
 * hideAllMenus. onPause adds up daily reading minutes, reports the session length and saves the
 * reading position, and onDestroy undoes what onCreate registered.
 */
package com.zenrivo.blackpearl.ui.read

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import base.data.common.util.FromSource
import base.data.common.util.LoginHelper
import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.databinding.XActivityReadBinding
import com.zenrivo.blackpearl.event.UnbindPhoneEvent
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.reader.loader.PageChangeListener
import com.zenrivo.blackpearl.reader.setting.PageBackground
import com.zenrivo.blackpearl.reader.setting.PageMode
import com.zenrivo.blackpearl.reader.setting.ReadSettings
import com.zenrivo.blackpearl.reader.view.PageView
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.customview.LoadingDialog
import com.zenrivo.blackpearl.ui.customview.menu.MenuDialog
import com.zenrivo.blackpearl.ui.customview.read.partview.ReadEndPartView
import com.zenrivo.blackpearl.ui.customview.read.partview.ReadPayPartView
import com.zenrivo.blackpearl.ui.customview.themedialog.RecommendDialog
import com.zenrivo.blackpearl.ui.customview.themedialog.ReportDialog
import com.zenrivo.blackpearl.ui.customview.themedialog.ShareDialog
import com.zenrivo.blackpearl.ui.customview.themedialog.TipDialog
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.NovelChapter
import com.zenrivo.blackpearl.ui.novelgift.NovelGiftDetailActivity
import com.zenrivo.blackpearl.ui.popupdialog.PopupDialog
import com.zenrivo.blackpearl.ui.rewarddetail.RewardActivity
import com.zenrivo.blackpearl.ui.vote.VoteActivity
import com.zenrivo.blackpearl.util.AnalyticsUtil
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DensityUtil
import com.zenrivo.blackpearl.util.LiveBus
import com.zenrivo.blackpearl.util.LogUtil
import com.zenrivo.blackpearl.util.PreferenceUtil
import com.zenrivo.blackpearl.util.ReadProgressUtil
import com.zenrivo.blackpearl.util.ShareAddressUtil
import com.zenrivo.blackpearl.util.TaskUtil
import com.zenrivo.novel.server.api.vo.BookmarkVo
import com.zenrivo.novel.server.api.vo.ChapterPayInfoVo
import com.zenrivo.novel.server.api.vo.DialogInfoVo
import com.zenrivo.novel.server.api.vo.RewardUserVo
import com.lovenovel.read.R
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil
import kotlin.math.min

/**
 * 阅读界面
 */
class XReadActivity : BaseActivity(), PageChangeListener, PageView.TouchListener, ReadEndPartView.ActionListener, ReadPayPartView.PayListener {
    /**
     * Created lazily by ReadViewModelCreator on first access; onCreate reads it when binding, so
     * it exists before any callback runs.
     */
    override val viewModel: XReadViewModel by lazy(ReadViewModelCreator(this))

    /**
     * Built lazily, so the dialog is only constructed when report() reaches a signed-in user.
     */
    private val reportDialog: ReportDialog by lazy(ReportDialogCreator(this))
    /**
     * Assigned first thing in onCreate; every other method depends on it, so none may run before
     * onCreate.
     */
    private lateinit var binding: XActivityReadBinding

    /**
     * initAnim loads the six animations in onCreate. They are used in pairs: top for topMenu,
     * bottom for bottomMenu and SettingsPanel, and right for the add-to-shelf button.
     */
    private lateinit var animFromTop: Animation
    private lateinit var animOutTop: Animation

    private lateinit var animFromBottom: Animation
    private lateinit var animOutBottom: Animation

    private lateinit var animFromRight: Animation
    private lateinit var animOutRight: Animation


    /**
     * Created once in onCreate and reused; openMenuDialog shows the same instance every time.
     */
    private lateinit var menuDialog: MenuDialog


    /**
     * Null whenever no loading dialog is held; closeLoadingDialog clears it, so the next
     * openLoadingDialog builds a new one.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Mirrors the page seek bar's max as set by setMax; turnPageTo compares a page position with
     * it to detect the last page of a chapter.
     */
    private var pageCount: Int = 0
    private var currentTab = 1

    /**
     * Start of the current reading stretch in ms. onResume sets it to now only while the page view
     * is reading, and to -1 otherwise. onPause adds minutes only when it is positive, then resets
     * it to 0.
     */
    private var readStartTime = System.currentTimeMillis()

    /**
     * Set on every onResume; onPause reports the difference between now and this value as the
     * session duration.
     */
    private var resumeTime: Long = System.currentTimeMillis()

    /**
     * Only set when the intent carries no bookId, which is the chapter-only load path.
     */
    private var startChapterId = 0L
    /**
     * Chapter id from the latest intent, or 0 when the intent has none.
     */
    private var pendingChapterId = 0L
    /**
     * Together with phoneBinded, this gates the bind-phone prompt in onResume: the prompt can
     * appear only when this is true and phoneBinded is false.
     */
    private var bindPhonePopped = false
    private var phoneBinded = false
    /**
     * Parsed from the intent's JSON extra. onDialogShow shows it once and then clears it, so a
     * later call does not repeat it.
     */
    private var dialogInfoVo: DialogInfoVo? = null
    private var chapterPayInfoVo: ChapterPayInfoVo? = null
    private var readEndShowing: Boolean = false
    /**
     * Set by onDialogShow. The next forward page turn refreshes user info and the read task once,
     * then clears it.
     */
    private var needFresh = false
    private var bookId: Long? = 0L


    /**
     * Brightness seek position restored by showBrightness; it lies on the 0–255 scale set in
     * onCreate.
     */
    private var progress: Int = 60


    /**
     * Reward users shown in the end box when onRestart rebuilds it; an empty list shows the
     * no-reward state instead.
     */
    private var userList = ArrayList<RewardUserVo>()

    private val readHelper = ReadHelper(this)

    /**
     * Kept so onDestroy can unregister the same receiver instance.
     */
    private var batteryReceiver: BroadcastReceiver? = null
    /**
     * Kept because observeForever is not tied to the lifecycle; onDestroy must remove this exact
     * observer.
     */
    private var unbindPhoneObserver: UnbindPhoneObserver? = null
    /**
     * onResume clears it every time. Because onRestart runs before onResume, onRestart sees the
     * value set before the activity was stopped.
     */
    private var needFreshNovel = false
    private var isClosedDialog = false
    private var isSettingMenuShow = false
    private var loadReadEndInfo: Boolean = false

    /**
     * Shows the guide only when the "first_read" preference reads false. The flag is written
     * before the guide is made visible, so the guide appears on one open only.
     */
    private fun showGuideIfNeeded() {
        if (!PreferenceUtil.getBoolean(this, "first_read")) {
            PreferenceUtil.putBoolean(this, "first_read", true)
            binding.viewGuide.visibility = View.VISIBLE
        }
    }

    private fun closeLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    private fun initAnim() {
        animOutTop = AnimationUtils.loadAnimation(this, R.anim.slide_out_top)
        animFromTop = AnimationUtils.loadAnimation(this, R.anim.slide_from_top)

        animOutBottom = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom)
        animFromBottom = AnimationUtils.loadAnimation(this, R.anim.slide_from_bottom)


        animFromRight = AnimationUtils.loadAnimation(this, R.anim.slide_from_right)
        animOutRight = AnimationUtils.loadAnimation(this, R.anim.slide_out_right)
    }

    /**
     * Encodes the current chapter and the page view's last read position into the record's
     * progress string, then saves the record. Nothing happens if either the record or the chapter
     * is still null; onPause calls this last.
     */
    private fun saveProgress() {
        val currentRecord = viewModel.getBookRecord()
        val currentChapter = viewModel.getCurrentChapter()
        if (currentRecord != null && currentChapter != null) {
            val rp = binding.readPageview.lastReadPos
            currentRecord.progress = ReadProgressUtil.build(currentChapter, rp)

            viewModel.saveRecord(viewModel.getBookRecord()!!)
        }
    }

    /**
     * Reuses the held dialog when there is one, so repeated calls show a single dialog.
     */
    private fun openLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog!!.show()
    }

    /**
     * BATTERY_PROPERTY_CAPACITY is a percentage, so dividing by 100 matches the fraction the
     * receiver writes; for example, 73 becomes 0.73. Below Lollipop, a fixed 0.99 is written until
     * the receiver reports.
     */
    fun updateBatteryLevel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val batteryManager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            viewModel.battery.value = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)/100.0f
        } else {
            viewModel.battery.value = 0.99f
        }
    }

    /**
     * INVISIBLE keeps the box's layout space, while showReadLoading uses GONE to remove it.
     */
    fun hideReadEndBox() {
        binding.vReadEndBox.visibility = View.INVISIBLE
    }

    fun isReadEndShowing(): Boolean = readEndShowing

    fun isSettingMenuShow(): Boolean = isSettingMenuShow

    /**
     * Each selectBg method writes one PageBackground index into viewModel.background;
     * BackgroundObserver applies the change.
     */
    fun selectBgZero() {
        viewModel.background.value = PageBackground.ZERO.index

    }
    fun selectBgFirst() {
        viewModel.background.value = PageBackground.FIRST.index


    }

    fun selectBgSecond() {
        viewModel.background.value = PageBackground.SECOND.index

    }

    fun selectBgThird() {
        viewModel.background.value = PageBackground.THIRD.index

    }

    fun selectBgFour() {
        viewModel.background.value = PageBackground.FOUR.index

    }

    /**
     * Runs on back press once the page is prepared. If the book is already on the shelf, the
     * activity finishes straight away. Otherwise it prefers a RecommendDialog when interception
     * info carries a non-empty recommendMessage, and falls back to a plain add-or-cancel
     * TipDialog; the callbacks decide what happens next.
     */
    fun showShelfDialog() {
        if (viewModel.isAddedToShelf.value == true) {
            finish()
            return
        }
        isClosedDialog = false
        val interceptionInfo = viewModel.interceptionInfo
        if (interceptionInfo != null && !TextUtils.isEmpty(interceptionInfo.recommendMessage)) {
            val message = viewModel.interceptionInfo!!.recommendMessage
            RecommendDialog(this, message, ShelfPromptCallback(this)).show()
        } else {
            val title = CommonUtil.getString(R.string.tip_for_add_to_shelf)
            val addStr = CommonUtil.getString(R.string.ok)
            val cancelStr = CommonUtil.getString(R.string.cancel)
            TipDialog(this, null, title, cancelStr, addStr, false, callback = ShelfDialogListener(this)).show()
        }
    }

    /**
     * Chapter id 0 is passed through loadChapter to viewModel.loadChapter(true, 0).
     */
    fun loadFirstChapter() {
        loadChapter(0L)
    }

    /**
     * The bookmark icon shows when the page view reports at least one bookmark on the current
     * page; null counts as none.
     */
    fun updateBookmarkView() {
        val marks = binding.readPageview.bookmarkInPage
        binding.imgBookmark.visibility = if (marks.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Visitors are sent to login tagged with the report source; other users get the report dialog,
     * styled by isLocked.
     */
    fun report() {
        if (PreferenceUtil.isVisitor(this@XReadActivity, true)) {
            val intent = Intent(this@XReadActivity, LoginDialogActivity::class.java)
            intent.putExtra("key_from", FromSource.fromReport())
            startActivity(intent)
        } else {
            reportDialog.show(viewModel.isLocked.value)
        }
    }

    /**
     * Needs a loaded novel or it throws. The chapter id may be null when no chapter is current,
     * and it is passed to the URL builder as is.
     */
    fun shareChapter() {


        val bookId = viewModel.novel!!.id

        val chapterId = viewModel.getCurrentChapter()?.id

        val shareUrl = ShareAddressUtil.makeChapterAddress(bookId, chapterId)
        ShareDialog(this, shareUrl, callback = ShareListener(this)).show(viewModel.isLocked.value)
    }

    /**
     * The guard stops repeated taps from restarting the slide-in animations. The add-to-shelf
     * button slides in only when isAddedToShelf is not true, so a null value counts as not on the
     * shelf.
     */
    fun showSettingMenu() {
        if (isSettingMenuShow) return
        isSettingMenuShow = true
        binding.SettingsMenu.visibility = View.VISIBLE
        binding.clickView.visibility = View.VISIBLE
        binding.topMenu.startAnimation(animFromTop)
        binding.bottomMenu.startAnimation(animFromBottom)
        binding.topMenu.visibility = View.VISIBLE
        binding.bottomMenu.visibility = View.VISIBLE
        if (viewModel.isAddedToShelf.value != true) {
            binding.viewAddBookShelf.startAnimation(animFromRight)
            binding.viewAddBookShelf.visibility = View.VISIBLE
        } else {
            binding.viewAddBookShelf.visibility = View.GONE
        }

    }

    /**
     * The chapter id is set only when a current chapter exists; otherwise the dialog opens without
     * one.
     */
    fun openMenuDialog() {
        menuDialog.show()
        val currentChapter = viewModel.getCurrentChapter()
        if (currentChapter != null) {
            menuDialog.setChapterId(viewModel.getCurrentChapter()!!.id)
        }
    }

    /**
     * Aligns the end box's top with the page loader's top margin, so the box starts where the text
     * starts. Its text is light unless the saved background is NIGHT.
     */
    fun showReadEndBox() {
        val layoutParams = binding.vReadEndBox.layoutParams as FrameLayout.LayoutParams
        val pageLoader = binding.readPageview.pageLoader
        layoutParams.topMargin = pageLoader.getMarginTop()
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0

        binding.vReadEndBox.layoutParams = layoutParams

        val isNightTheme = ReadSettings.getInstance().background().index == PageBackground.NIGHT.index

        binding.readEndPartView.isTextViewLight = !isNightTheme
        binding.vReadEndBox.visibility = View.VISIBLE
    }

    /**
     * Replaces the bottom menu with the settings panel. hideAllMenus later checks whether
     * bottomMenu is visible to decide which of the two to slide out.
     */
    fun showBrightness() {
        binding.bottomMenu.visibility = View.GONE
        binding.SettingsPanel.startAnimation(animFromBottom)
        binding.SettingsPanel.visibility = View.VISIBLE
        binding.navBrightSeek.progress = progress
    }

    /**
     * Request code 100 matches the login launched by addShelf; after a successful login, the book
     * is added to the shelf.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            val novel = viewModel.novel!!
            viewModel.addToShelf(novel)
        }
    }

    /**
     * Before the page loader is prepared, back leaves normally. Afterwards, the first press closes
     * open menus, and a press with no menu open runs the shelf prompt.
     */
    override fun onBackPressed() {
        if (binding.readPageview.pageLoader.isPrepared()) {
            if (isSettingMenuShow()) {
                hideAllMenus(true)
            } else {
                showShelfDialog()
            }

        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = XActivityReadBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding.fragment = this
        binding.viewModel = viewModel
        binding.readEndPartView.setListener(this)
        binding.readPageview.setup(this, this)
        binding.readPageview.setTouchListener(this)
        // Returning true consumes every touch on these panels, so taps do not fall through to the
        // page view underneath and turn pages.
        binding.SettingsPanel.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return true
            }

        })
        binding.topMenu.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return true
            }

        })
        binding.bottomMenu.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return true
            }

        })

        // Registered with observeForever; onDestroy removes it through the stored reference.
        val observer = UnbindPhoneObserver(this)
        unbindPhoneObserver = observer
        LiveBus.get().with(UnbindPhoneEvent::class.java).observeForever(observer)


        menuDialog = MenuDialog(this)
        menuDialog.setListener(MenuActionListener(this))


        // Brightness uses a 0–255 range; progress holds a position on this scale.
        binding.navBrightSeek.max = 255
        binding.navBrightSeek.setOnSeekBarChangeListener(BrightnessSeekListener(this))

        binding.navPageSeek.setOnSeekBarChangeListener(PageSeekListener(this))

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver also gets the current
        // value on registration. The level is divided by the scale; for example, 45 over 100 gives
        // 0.45, and the result is capped at 1. A default scale of 1 avoids dividing by zero when
        // the extra is missing.
        val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        batteryReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null && Intent.ACTION_BATTERY_CHANGED == intent.action) {
                    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 1)
                    viewModel.battery.value = min(1.0f, level * 1f / scale)
                }
            }
        }
        registerReceiver(batteryReceiver, iFilter)
        // Must run before anything shows or hides a menu, because those paths use the lateinit
        // animations.
        initAnim()

        showGuideIfNeeded()

        // Starts loading from the launch intent; updateBatteryLevel then sets an initial battery
        // fraction directly.
        handleIntent(intent)
        updateBatteryLevel()
    }

    /**
     * Releases the page and end views, then unregisters the receiver and the forever-observer. The
     * fields are nulled so a repeated call does nothing further.
     */
    override fun onDestroy() {
        binding.readPageview.destroy()
        binding.readEndPartView.release()
        batteryReceiver?.let { unregisterReceiver(it) }
        batteryReceiver = null
        unbindPhoneObserver?.let { LiveBus.get().with(UnbindPhoneEvent::class.java).removeObserver(it) }
        unbindPhoneObserver = null
        viewModel.release()
        super.onDestroy()

    }

    /**
     * Every key event is passed to the page view, and its result is returned without calling the
     * base handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return binding.readPageview.handleKeyEvent(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return binding.readPageview.handleKeyEvent(keyCode, event)
    }

    /**
     * setIntent makes later getIntent calls return the newest intent; handleIntent then reloads
     * for it. A null intent is ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * Reading time is kept per day under a yyyyMMdd stamp. On a new day, the stored minutes are
     * replaced by this stretch, rounded up: 150000 ms is 2.5 minutes, which becomes 3. On the same
     * day, the rounded minutes are added. A readStartTime of 0 or -1 skips the whole block.
     */
    override fun onPause() {
        super.onPause()
        if (viewModel.novel == null) return
        if (readStartTime > 0) {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            val time = calendar.time
            val sdf = SimpleDateFormat("yyyyMMdd")
            val formatTime = sdf.format(time)
            if (formatTime != ReadSettings.getInstance().readTimeStamp()) {
                val useTime = ceil(((System.currentTimeMillis() - readStartTime) / 60000f).toDouble()).toInt()
                readStartTime = time.time
                ReadSettings.getInstance().setReadTime(useTime)
                ReadSettings.getInstance().setReadTimeStamp(formatTime)
            } else {
                ReadSettings.getInstance().setReadTime(ReadSettings.getInstance().readTime() + ceil(((System.currentTimeMillis() - readStartTime) / 60000f).toDouble()).toInt())
            }
          // Posting null to this LiveData only notifies its observers.
          Constant.getDateChanged().value = null
        }

        // Reports the ms since the last onResume for this novel, whether or not the page was
        // reading.
        if (resumeTime > 0L) {
            viewModel.reportReadDuration(viewModel.novel!!.id, System.currentTimeMillis() - resumeTime)
        }

        // Zeroed so a second onPause without an onResume adds no more minutes.
        readStartTime = 0

        saveProgress()
    }

    /**
     * Runs after a stop and before onResume. It rebuilds the end box with the reward list, or the
     * no-reward state, when needFreshNovel was set while away.
     */
    override fun onRestart() {
        super.onRestart()
        if (needFreshNovel) {
            if (userList.size > 0) {
                binding.readEndPartView.setData(userList)
            } else {
                binding.readEndPartView.showNoReward()
            }

            showReadEndBox()
        }
    }

    /**
     * The reading stretch restarts only if the page view is reading. The bind-phone tip then
     * appears once: bindPhonePopped is cleared before the dialog is shown.
     */
    override fun onResume() {
        LogUtil.d("ReadActivity onResume...")
        super.onResume()
        needFreshNovel = false


        resumeTime = System.currentTimeMillis()

        readStartTime = if (binding.readPageview.isReading()) {
            System.currentTimeMillis()
        } else {
            -1L
        }

        if (!bindPhonePopped) return
        if (phoneBinded) return
        if (CommonUtil.needBindPhone()) {
            bindPhonePopped = false

            TipDialog(this, null,
                    CommonUtil.getString(R.string.unbind_tip), null, CommonUtil.getString(R.string.bind_phone), false, R.drawable.icon_bind_phone_num, BindPhoneListener(this)).show()
        }


    }



    /**
     * Shows the animated loading GIF, clears and resets the page so old text is not drawn, and
     * hides both part views. handleIntent calls this on the book-id path.
     */
    override fun showReadLoading() {
        binding.viewLoading.visibility = View.VISIBLE

        Glide.with(binding.imgLoading.context)
                .asGif().load(R.drawable.novel_loading)
                .into(binding.imgLoading)


        binding.readPageview.clearContent()
        binding.readPageview.resetPage()
        binding.readPageview.invalidate()

        binding.readPayPartView.visibility = View.GONE
        binding.vReadEndBox.visibility = View.GONE

    }

    override fun onPageProgress(current: Int, total: Int) {

    }

    /**
     * Each observer gets this activity and is bound to its lifecycle, so its delivery stops when
     * the activity is destroyed. The signed list is read straight from the local database rather
     * than from the view model.
     */
    override fun observeData() {
        super.observeData()

        viewModel.novelData.observe(this@XReadActivity, NovelObserver(this))
        viewModel.bookmarkStateData.observe(this@XReadActivity, BookmarkStateObserver(this))
        viewModel.chapterListData.observe(this@XReadActivity, ChapterListObserver(this))
        viewModel.payInfoData.observe(this@XReadActivity, PayInfoObserver(this))
        viewModel.isAddedToShelf.observe(this@XReadActivity, ShelfStateObserver(this))
        viewModel.userData.observe(this@XReadActivity, UserObserver(this))
        viewModel.intentData.observe(this@XReadActivity, IntentObserver(this))
        viewModel.releaseNoticeData.observe(this@XReadActivity, ReleaseNoticeObserver(this))
        viewModel.musicData.observe(this@XReadActivity, MusicObserver(this))
        viewModel.dialogInfoData.observe(this@XReadActivity, DialogInfoObserver(this))
        viewModel.bookmarkListData.observe(this@XReadActivity, BookmarkListObserver(this))
        BPDatabase.getInstance().signedDao().loadSigned().observe(this@XReadActivity, SignedObserver(this))
        viewModel.purchaseData.observe(this@XReadActivity, PurchaseObserver(this))
        viewModel.jumpChapterData.observe(this@XReadActivity, JumpChapterObserver(this))
        viewModel.catalogData.observe(this@XReadActivity, CatalogObserver(this))
        viewModel.payResultData.observe(this@XReadActivity, PayResultObserver(this))
        viewModel.chapterUnlockData.observe(this@XReadActivity, ChapterUnlockObserver(this))
        viewModel.isLocked.observe(this@XReadActivity, LockStateObserver(this))
        viewModel.background.observe(this@XReadActivity, BackgroundObserver(this))
        viewModel.payPartShown.observe(this@XReadActivity, PayPartObserver(this))
        viewModel.novelCommentData.observe(this@XReadActivity, NovelCommentObserver(this))
        viewModel.giftStatusData.observe(this@XReadActivity, GiftStatusObserver(this))
        viewModel.rewardUserData.observe(this@XReadActivity, RewardUserObserver(this))
        Constant.getGiftShow().observe(this@XReadActivity, GiftShowObserver(this))
        Constant.getTaskStatus().observe(this@XReadActivity, TaskStatusObserver(this))
        Constant.getReadEndRefresh().observe(this@XReadActivity, ReadEndRefreshObserver(this))
        viewModel.battery.observe(this@XReadActivity, BatteryObserver(this))
        viewModel.interactInfoData.observe(this@XReadActivity, InteractInfoObserver(this))
        Constant.getLoginStatus().observe(this@XReadActivity, LoginStatusObserver(this))
        Constant.getPayStatus().observe(this@XReadActivity, PayStatusObserver(this))
        viewModel.bookmarkSyncData.observe(this@XReadActivity, BookmarkSyncObserver(this))
    }

    /**
     * Visitors log in through request code 100, and onActivityResult finishes the add. Signed-in
     * users are logged to analytics and added at once; the novel must be loaded.
     */
    fun addShelf() {
        if (PreferenceUtil.isVisitor(this@XReadActivity, true)) {
            val intent = Intent(this@XReadActivity, LoginDialogActivity::class.java)
            intent.putExtra("key_from", FromSource.fromAddShelf())
            startActivityForResult(intent, 100)
        } else {
            AnalyticsUtil.logEvent(this, "event_details_addshelf", "点击加书架", "阅读页", "", "", "", "", "", "")
            val novel = viewModel.novel!!
            viewModel.addToShelf(novel)
        }
    }

    /**
     * Works as a toggle: a page with no bookmarks gets a new one, and a page with bookmarks loses
     * all of them. The view-model list is changed before the server call, because getBookmarks
     * hands the page view a copy of that list. The page's bookmarks are copied first, since the
     * loop removes items and the same set goes to deleteBookmarks. Chapters with chargeStatus 1
     * return unchanged, and the menus stay open.
     */
    fun markBookMarks() {
        if (PreferenceUtil.isVisitor(this@XReadActivity, true)) {
            val intent = Intent(this@XReadActivity, LoginDialogActivity::class.java)
            intent.putExtra("key_from", FromSource.fromBookmark())
            startActivity(intent)
            hideMenusAnimated()
        } else {
            val chapter = viewModel.getCurrentChapter() ?: return

            if (chapter.chargeStatus == 1) {
                return
            }


            val bookmarkInPage = ArrayList<BookmarkVo>()
            bookmarkInPage.addAll(binding.readPageview.bookmarkInPage)

            if (bookmarkInPage.size == 0) {
                val bookmark = binding.readPageview.createBookmark()
                viewModel.bookmarkList?.add(bookmark)
                updateBookmarkView()
                viewModel.addBookmark(bookmark)

            } else {
                for (cp in bookmarkInPage) {
                    viewModel.bookmarkList?.remove(cp)
                }
                updateBookmarkView()
                viewModel.deleteBookmarks(bookmarkInPage)
            }
            hideMenusAnimated()
        }
    }

    /**
     * Needs a loaded novel; it opens the detail screen for the novel's id, tagged with the
     * book-detail source.
     */
    fun toBookDetail() {
        val context = binding.root.context
        val intent = Intent(context, BookDetailActivity::class.java)
        val novel = viewModel.novel!!
        intent.putExtra("bookId", novel.id)
        intent.putExtra("key_from", FromSource.fromBookDetail())
        binding.root.context.startActivity(intent)
    }

    fun hideReadGuide() {
        binding.viewGuide.visibility = View.GONE
    }

    /**
     * Runs only while the pay part is hidden, and only when the page has room for the end part's
     * composing height, converted from dp to px. Posting null to payPartShown notifies its
     * observer before composing starts.
     */
    fun showPayPart() {
        if (binding.readPayPartView.visibility != View.VISIBLE) {
            val refHeight = binding.readEndPartView.composingHeight
            if (binding.readPageview.hasSpaceFor(DensityUtil.dp2px(refHeight))) {
                viewModel.payPartShown.value = null
                binding.readEndPartView.startComposing()
            }
        }

    }

    /**
     * Shows the dialog that came with the intent once, runs DialogCheckTask, and sets needFresh so
     * the next forward page turn refreshes user data.
     */
    override fun onDialogShow(content: String?, isBinded: Boolean, select: Boolean) {
        if (viewModel.novel == null) return
        dialogInfoVo?.let {
            PopupDialog.showDialogInfo(this, it, viewModel.novel!!.id)
            dialogInfoVo = null
        }

        TaskUtil.run(DialogCheckTask(this)).start()
        needFresh = true
    }

    /**
     * Index 0 to 4 selects navBgColor1 to navBgColor5; any other value leaves every swatch
     * unselected.
     */
    fun selectBg(color: Int) {
        val array = arrayOf(binding.navBgColor1, binding.navBgColor2, binding.navBgColor3, binding.navBgColor4, binding.navBgColor5)
        for (v in array) {
            v.isSelected = false
        }
        if (color in array.indices) {
            array[color].isSelected = true
        }
    }

    /**
     * Called by the page view with the page count; both the seek bar and pageCount use it.
     */
    override fun setMax(max: Int) {
        binding.navPageSeek.max = max
        pageCount = max
    }

    /**
     * Finger and key turns pass hasNext false, so an animated page mode delays the end box until
     * the animation reports the chapter end.
     */
    override fun turnPage(pos: Int, isPay: Boolean, isLastPage: Boolean): Boolean {
        return turnPageTo(pos, isPay, false, isLastPage)
    }

    /**
     * For pos 0, the chapter-end and refresh steps are skipped. The chapter counts as ended when
     * pos equals pageCount and isLastPage is set; for example, pageCount 12 with pos 12 calls
     * onChapterEnd. At the chapter end, the box is deferred to ReadEndShowCallback in an animated
     * mode without hasNext, and shown at once otherwise. Both branches return true.
     */
    fun turnPageTo(pos: Int, isPay: Boolean, hasNext: Boolean, isLastPage: Boolean): Boolean {
        if (pos > 0) {
            if (pos == pageCount && isLastPage) {
                viewModel.getCurrentChapter()?.let {
                    viewModel.onChapterEnd(it.id)
                }
            }

            if (needFresh) {
                viewModel.refreshUserInfo()
                needFresh = false
                viewModel.refreshReadTask()
                val contentId = viewModel.chapterIdData.value
                logContentView(contentId.toString())
            }
        }
        AnalyticsUtil.logEvent(this, "event_chapter_click", "翻页点击", "阅读页", "", viewModel.novel!!.id.toString() + "", "" + viewModel.chapterIdData.value, "", "", "")
        updateBookmarkView()
        binding.navPageSeek.progress = pos

        binding.readPageview.updatePageState()
        if (binding.readPageview.isChapterEnd()) {
            if (ReadSettings.getInstance().pageMode() != PageMode.NONE && !hasNext) {
                binding.readPageview.setOnChapterEndListener(ReadEndShowCallback(this))
            } else {
                showReadEndBox()
            }
            return true
        } else {
            hideReadEndBox()
        }
        return true
    }

    /**
     * A visitor has the visitor flag cleared and a login started, and nothing is bought. Otherwise
     * the pay info is stored. A discount price covered by the balance buys directly. If not, the
     * price-select dialog opens when its info is present; with neither, nothing happens.
     */
    override fun onPayInfo(purchase: Boolean, vo: ChapterPayInfoVo) {
        if (PreferenceUtil.isVisitor(MyApplication.instance, true)) {
            PreferenceUtil.putBoolean(MyApplication.instance, "isVisitor", false)
            LoginHelper.login(MyApplication.instance, true, false)
            return
        }

        chapterPayInfoVo = vo
        //光源余额充足 直接调接口购买
        if (vo.discountPrice != null && hasBalance(vo.discountPrice)) {
            viewModel.buyChapter(purchase, vo)
        } else {
            if (vo.priceSelectDialogInfo != null) {
                AnalyticsUtil.logEvent(this,"event_top_up","书籍付费","充值页","","","","","","")
                val novelId = viewModel.getCurrentChapter()!!.novelId
                PopupDialog.showPayDialog(this, vo, 1,
                    novelId, viewModel.getCurrentChapter()!!.id, purchase)
            }
        }

    }

    /**
     * True only for a non-visitor whose balance covers a non-negative price; for example, a
     * balance of 50 with a price of 30 gives true, and a price of 60 gives false. A null balance
     * throws.
     */
    private fun hasBalance(currentPrice: Int?): Boolean {
        val tempContext = MyApplication.instance
        return !PreferenceUtil.isVisitor(tempContext, true) && viewModel.getBalance()!! >= currentPrice!! && currentPrice >= 0
    }

    /**
     * Sends a Facebook "Subscribe" event with the order id as content id, IDR as currency and
     * valueToSum as the amount.
     */
    fun logPurchase(orderId: String, valueToSum: Double) {
        val params = Bundle()
        val facebook = AppEventsLogger.newLogger(this)
        params.putString("fb_content_id", orderId)
        params.putString("fb_currency", "IDR")
        facebook.logEvent("Subscribe", valueToSum, params)
    }

    /**
     * The caller must pass a non-null id, or this throws.
     */
    override fun onChapterSelected(chapterId: Long?) {
        loadChapter(chapterId!!)
    }

    /**
     * Seek-bar jumps pass hasNext true, so a jump to the chapter end shows the end box
     * immediately.
     */
    override fun turnToPage(pageIndex: Int): Boolean {
        return turnPageTo(pageIndex, false, true, false)
    }

    /**
     * Reward data is requested with the current chapter's novel id and id; readChapter only
     * travels to RewardInfoCallback.
     */
    fun loadChapterContent(readChapter: NovelChapter) {
        val callback = RewardInfoCallback(this, readChapter)
        val currentChapter = viewModel.getCurrentChapter()!!

        viewModel.loadChapterReward(currentChapter.novelId!!, viewModel.getCurrentChapter()!!.id, callback)
    }

    fun logContentView(contentId: String) {
        AppEventsLogger.newLogger(this)
        Bundle().putString("fb_content_id", contentId)
    }

    /**
     * A novel marked signed shows the gift icon and gift area and requests reward info. A null or
     * false value hides the gift. Both paths try to show the pay part.
     */
    override fun onChapterLoaded() {
        val novel = viewModel.novel!!
        if (novel.signed == null || !novel.signed!!) {
            binding.readEndPartView.hideGift()
            showPayPart()
        } else {
            binding.imgGift.visibility = View.VISIBLE
            binding.readEndPartView.showGift()
            showPayPart()
            loadChapterContent(viewModel.getCurrentChapter()!!)
        }

    }

    /**
     * Closes menus without animation and reloads through viewModel.loadChapter with false;
     * onContinueReadClick takes the same path.
     */
    override fun onChapterReload() {
        hideMenus()
        viewModel.loadChapter(false)
    }

    /**
     * chapterId is ignored, and the whole list is returned as a copy, so later edits in
     * markBookMarks do not change a list the page view holds. Returns null while the list is not
     * loaded.
     */
    override fun getBookmarks(chapterId: Long): List<BookmarkVo>? {
        val bookmarkVos = viewModel.bookmarkList ?: return null
        return ArrayList(bookmarkVos)
    }

    override fun isSwipeBackEnabled(): Boolean = false

    override fun hideLoading() {
        binding.viewLoading.visibility = View.GONE
    }

    /**
     * A locked current chapter is reloaded with chapter id 0 instead of continuing to the next.
     */
    override fun onReadEndDismiss() {
        val currentChapter = viewModel.getCurrentChapter()
          if (currentChapter != null && currentChapter.locked == 1) {
              viewModel.loadChapter(false, 0L)
          } else {
              viewModel.continueReading()
          }
    }

    /**
     * Visitors log in first. Otherwise the vote screen gets the novel id and the isLocked value,
     * which may be null, as its light-mode extra.
     */
    override fun onVoteClick() {
        if (PreferenceUtil.isVisitor(this@XReadActivity, true)) {
            val intent = Intent(this@XReadActivity, LoginDialogActivity::class.java)
            intent.putExtra("key_from", FromSource.fromVote())
            startActivity(intent)
        } else {
            if (viewModel.novel == null) {
                return
            }

            val intent = Intent(this@XReadActivity, VoteActivity::class.java)
            intent.putExtra("novelId", viewModel.novel!!.id)
            intent.putExtra("from", FromSource.fromReadPage())
            intent.putExtra("lightMode", viewModel.isLocked.value as Serializable?)
            startActivity(intent)
        }
    }

    /**
     * Light mode falls back to true when isLocked has no value; the screen needs both a current
     * chapter and a novel.
     */
    override fun onGiftClick() {
        if (PreferenceUtil.isVisitor(this@XReadActivity, true)) {
            val intent = Intent(this@XReadActivity, LoginDialogActivity::class.java)
            intent.putExtra("key_from", FromSource.fromGift())
            startActivity(intent)
        } else {
            if (viewModel.getCurrentChapter() == null || viewModel.novel == null) {
                return
            }
            val light = if (viewModel.isLocked.value != null)
                viewModel.isLocked.value
            else
                true


            val intent = NovelGiftDetailActivity.createIntent(
                this,
                viewModel.novel!!.id,
                viewModel.getCurrentChapter()?.id,
                FromSource.fromReadPage(),
                light!!
            )
            startActivity(intent)
        }
    }

    /**
     * Needs a current chapter; its novel id and id are passed to the reward screen.
     */
    override fun onRewardClick() {
        val intent = Intent(this, RewardActivity::class.java)
        intent.putExtra("bookId", viewModel.getCurrentChapter()!!.novelId)
        intent.putExtra("chapterId", viewModel.getCurrentChapter()!!.id)
        intent.addFlags(0)
        startActivity(intent)
    }

    override fun onContinueReadClick() {
        onChapterReload()
    }

    /**
     * Only applies on Lollipop and above, where the status bar colour can be set: the light title
     * colour, or black.
     */
    private fun setStatusBarLightMode(light: Boolean) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (light) {
                window.statusBarColor = CommonUtil.getColor(R.color.colorReadTitleLight)
            } else {
                window.statusBarColor = CommonUtil.getColor(R.color.colorBlack)
            }
        }

    }

    /**
     * Menus close without animation before the view model loads the chapter with flag true; an id
     * of 0 comes from loadFirstChapter.
     */
    fun loadChapter(chapterId: Long) {
        hideMenus()
        viewModel.loadChapter(true, chapterId)
    }


    override fun onSettingShow() {
        showSettingMenu()
    }

    /**
     * The guard makes a second call do nothing. If the bottom menu is visible, it slides out;
     * otherwise the settings panel opened by showBrightness is assumed and slides out instead.
     * animEnable false hides everything instantly, which chapter loads use.
     */
    fun hideAllMenus(animEnable: Boolean) {
        if (!isSettingMenuShow) return
        isSettingMenuShow = false
        binding.SettingsMenu.visibility = View.VISIBLE
        binding.clickView.visibility = View.GONE
        if (animEnable) {
            binding.topMenu.startAnimation(animOutTop)
        }
        binding.topMenu.visibility = View.GONE
        if (binding.bottomMenu.visibility == View.VISIBLE) {

            if (animEnable) {
                binding.bottomMenu.startAnimation(animOutBottom)
            }

            binding.bottomMenu.visibility = View.GONE
        } else {
            if (animEnable) {
                binding.SettingsPanel.startAnimation(animOutBottom)
            }

            binding.SettingsPanel.visibility = View.GONE
        }

        if (binding.viewAddBookShelf.visibility == View.VISIBLE) {
            binding.viewAddBookShelf.visibility = View.GONE
            if (animEnable) {
                binding.viewAddBookShelf.startAnimation(animOutRight)
            }

        }

    }

    /**
     * 隐藏所有没有动画的菜单
     */
    fun hideMenus() {
        hideAllMenus(false)
    }

    /**
     * 隐藏所有有动画的菜单
     */
    fun hideMenusAnimated() {
        hideAllMenus(true)
    }

    /**
     * A JSON parse failure is only printed, and dialogInfoVo keeps its previous value. With a
     * bookId, loading shows and loadBook gets the book, chapter and pos, each defaulting to 0.
     * Without one, loadByChapter uses the chapter id alone.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.hasExtra("dialogInfoVo")) {
            try {
                dialogInfoVo = Gson().fromJson(intent.getStringExtra("dialogInfoVo"), DialogInfoVo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (intent.hasExtra("bookId")) {
            showReadLoading()
            pendingChapterId = intent.getLongExtra("chapterId", 0L)
            viewModel.loadBook(intent.getLongExtra("bookId", 0L), intent.getLongExtra("chapterId", 0L),
                    intent.getLongExtra("pos", 0L))
        } else {
            startChapterId = intent.getLongExtra("chapterId", 0L)
            pendingChapterId = startChapterId
            viewModel.loadByChapter(startChapterId)
        }
    }

    /**
     * Adds bookId only when positive, so a zero id sends handleIntent down the chapter-only path.
     * The DialogInfoVo travels as JSON. NEW_TASK lets a non-activity context start the screen, and
     * CLEAR_TOP clears activities above an existing instance.
     */
    companion object {
        fun createIntent(ctx: Context, bookId: Long, chapterId: Long, dialogInfoVo: DialogInfoVo): Intent {
            val intent = Intent(ctx, XReadActivity::class.java)
            if (bookId > 0L) {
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
