/*
 * Hosts the app's main screen: a ViewPager of five fragments switched by a bottom bar, where
 * onPosSelected also decides which popup or in-app dialog a newly shown tab gets. Entry intents
 * pass through handleDeepLink, which reads tab extras, FCM push bundles, first-launch URIs and URI
 * data; Firebase dynamic links feed the same method. observeViewModel connects view-model and
 * Constant LiveData to badges, dialogs and the attribution state kept in Constant and
 * EventTracker. It also fills retainedDays and interceptionList, which onBackPressed reads to
 * choose between finishing and showing the exit recommendation dialog, and onDestroy releases the
 * receiver, click listener, Rx subscriptions and forever observers.
 */
package com.zenrivo.blackpearl.ui.index

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import b.d.a.a.AnalyticsClient
import com.zenrivo.blackpearl.util.DebugLogger
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.data.PushDialogInfo
import com.zenrivo.blackpearl.data.RxFbEventBean
import com.zenrivo.blackpearl.data.RxLoginEventBean
import com.zenrivo.blackpearl.databinding.ActivityIndexBinding
import com.zenrivo.blackpearl.firebase.messaging.InAppMessagingClickListener
import com.zenrivo.blackpearl.inapp.popup.InAppDialogManager
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.reader.settings.ReadingSettings
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.bookshelf.BookShelfFragment
import com.zenrivo.blackpearl.ui.bookstore.fragment.BookStoresFragment
import com.zenrivo.blackpearl.ui.customview.BottomContainer
import com.zenrivo.blackpearl.ui.customview.RewardAnimatorDialog
import com.zenrivo.blackpearl.ui.customview.RewardDialog
import com.zenrivo.blackpearl.ui.customview.RateUsDialog
import com.zenrivo.blackpearl.ui.customview.UpdateDialog
import com.zenrivo.blackpearl.ui.customview.dialog.InviteDialog
import com.zenrivo.blackpearl.ui.customview.signin.SignInDialog
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.DialogVo
import com.zenrivo.blackpearl.ui.model.PushInfoVo
import com.zenrivo.blackpearl.ui.model.ReadSourceInfoVo
import com.zenrivo.blackpearl.ui.model.SourceInfoVo
import com.zenrivo.blackpearl.ui.model.TaskVo
import com.zenrivo.blackpearl.ui.popupdialog.PopupDialog
import com.zenrivo.blackpearl.ui.profile.ProfileFragment
import com.zenrivo.blackpearl.ui.seasonlist.indexfragment.IndexRankFragment
import com.zenrivo.blackpearl.ui.taskcenter.TaskCenterFragment
import com.zenrivo.blackpearl.ui.topup.activity.TopUpActivity
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.ui.xread.XReadActivity
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DateBroadcastReceiver
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.EmptyObserver
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.RxUtil
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.SystemUtils
import com.zenrivo.blackpearl.util.TimeUtil
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.UriUtil
import com.zenrivo.blackpearl.util.UrlUtil
import com.zenrivo.novel.server.api.vo.AppVersionVo
import com.zenrivo.novel.server.api.vo.DialogInfoVo
import com.zenrivo.novel.server.api.vo.LogoutInterceptionInfoVo
import com.lovenovel.read.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Registered as the bottom bar's posCallback in onCreate, so taps on the bar arrive in
 * onPosSelected, the same method selectTab calls.
 */
class IndexActivity : BaseActivity(), BottomContainer.OnPosCallback {
    private val viewModelLazy = lazy { obtainViewModel(IndexViewModel::class.java) }
    /**
     * The list order fixes the tab indices used everywhere else: 0 shelf, 1 store, 2 rank, 3 task
     * center, 4 profile. onBackPressed casts element 0 to BookShelfFragment, and the fragmentPos
     * extras and popup page names assume this order.
     */
    private val fragments = mutableListOf(BookShelfFragment(), BookStoresFragment(), IndexRankFragment(), TaskCenterFragment(), ProfileFragment())
    /**
     * Badge keys: award goes to addTaskBadge/removeTaskBadge, while notice and invite both go to
     * the shelf badge calls, and each observer adds or removes only its own key.
     */
    private val awardTabKey = "award"
    private val inviteTabKey = "invite"
    private val noticeTabKey = "notice"
    private lateinit var binding: ActivityIndexBinding
    private lateinit var dateBroadcastReceiver: DateBroadcastReceiver
    private var inviteDialog: InviteDialog? = null
    private var signInDialog: SignInDialog? = null
    private var inAppClickListener: InAppMessagingClickListener? = null
    private val disposables = CompositeDisposable()
    /**
     * Removal closures recorded by observeUntilDestroy. onDestroy runs each one and clears the
     * list, detaching observers that were attached with observeForever and so have no lifecycle
     * owner to remove them.
     */
    private val foreverRemovals = mutableListOf<() -> Unit>()
    override val viewModel get() = viewModelLazy.value

    /**
     * Set only by the app-init-info observer, for non-visitors when the invite module is enabled;
     * inviteName is also passed to an open signInDialog.
     */
    private var inviteEnabled = false
    private var inviteName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-armed on every creation. The profile tab's rate dialog path shows only while this
        // flag is true and sets it false after showing, so the rate dialog appears at most once
        // per creation of this activity.
        SPUtils.putBoolean(this, "isShow", true)
        // Counts the first two opens: 0 becomes 1 on the first create, 1 becomes 2 on the second,
        // and any other value is left unchanged.
        if (ReadingSettings.getInstance().firstOpenAppCount == 0) {
            ReadingSettings.getInstance().firstOpenAppCount = 1
        } else if (ReadingSettings.getInstance().firstOpenAppCount == 1) {
            ReadingSettings.getInstance().firstOpenAppCount = 2
        }
        // Reference time for the first-open URI observer, which opens a URI only if it arrives
        // within 0 to 1000 ms after this point.
        startTime = System.currentTimeMillis()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_index)
        binding.bottomContainer.posCallback = this
        binding.viewPager.adapter = BaseFragmentAdapter(supportFragmentManager, fragments)
        // With five pages, a limit of 4 on each side keeps every page within the retained range at
        // the same time.
        binding.viewPager.offscreenPageLimit = 4
        // Launch tab from StartUpConfig: visitors default to "0" and may get any stored tab, while
        // logged-in users default to "1" and are capped at 2. Example: a stored "4" opens tab 4
        // for a visitor but tab 2 otherwise. The visitor branch logs the shelf event for tab 0 and
        // the home event for every other tab.
        if (SPUtils.isVisitor(this, true)) {
            val position = this.getSharedPreferences("StartUpConfig", Context.MODE_PRIVATE).getString("Launchpage", "0")?.trim()!!.toInt()
            selectTab(position)
            if (position == 0) { //shelf
                DeepLinkUtil.addPermanent(this,"event_shelf_tab", "点击书架tab","书架","","","","","","")
            } else {
                DeepLinkUtil.addPermanent(this,"event_home_tab", "点击书城tab","发现页","","","","","","")
            }
        } else {
            val position = this.getSharedPreferences("StartUpConfig", Context.MODE_PRIVATE).getString("Launchpage", "1")?.trim()!!.toInt()
            if (position > 2) {
                selectTab(2)
            } else {
                selectTab(position)
            }
        }

        // The listener is kept in inAppClickListener so onDestroy can remove the same instance
        // from FirebaseInAppMessaging.
        val listener = InAppMessagingClickListener()
        FirebaseInAppMessaging.getInstance().addClickListener(listener)
        inAppClickListener = listener
        // handleDeepLink sets deepLinkHandled whenever an intent carries data. Once a link is
        // routed here, the dynamic-link callback below ignores any link it resolves.
        if (!deepLinkHandled) {
            if (intent != null && intent.data != null) {
                // On a launch that carries data, the stored version_code is brought up to the
                // current version code when they differ; the dynamic-link callback does the same.
                val oldVersion = SPUtils.getInt(this, "version_code")
                val currentVersion = SystemUtils.getVersionCode()
                if (oldVersion != currentVersion) {
                    SPUtils.putInt(this, "version_code", currentVersion)
                }

            }
            handleDeepLink(intent)
        }
        // Resolves a dynamic link asynchronously, with the success listener tied to this activity.
        // The synthetic Intent carries only the link as data and no extras, so in handleDeepLink
        // only the data pass acts on it. A null result, a result without a link, or an already
        // handled link leaves it unrouted.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(this) { pendingDynamicLinkData ->

                    if (pendingDynamicLinkData != null) {
                        val deepLink: Uri? = pendingDynamicLinkData.link
                        if (deepLink != null && !deepLinkHandled) {
                            val oldVersion = SPUtils.getInt(this, "version_code")
                            val currentVersion = SystemUtils.getVersionCode()
                            if (oldVersion != currentVersion) {
                                SPUtils.putInt(this, "version_code", currentVersion)
                            }
                            val intent = Intent()
                            intent.data = deepLink
                            handleDeepLink(intent)
                        }
                    }

                }

        // Listens for ACTION_DATE_CHANGED while the activity exists; onDestroy unregisters it.
        val dateFilter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        dateBroadcastReceiver = DateBroadcastReceiver()
        this.registerReceiver(dateBroadcastReceiver, dateFilter)
        // Confirm and the back key both finish through finishApp. onCancel has an empty body, so
        // cancelling leaves the app running.
        val exitDialogListener = object : ExitRecommendDialog.ExitDialogListener {
            override fun onConfirm() {
                finishApp()
            }

            override fun onCancel() {

            }

            override fun onKeyBack() {
                finishApp()
            }
        }
        // onBackPressed dereferences exitDialog with !!, so it relies on this assignment having
        // run in onCreate.
        exitDialog = ExitRecommendDialog(this, exitDialogListener)
        // An RxFbEventBean whose str equals "success", in any letter case, settles unpaid orders.
        // The subscription sits in disposables, which onDestroy clears. This path is separate from
        // the 15-minute throttle in onResume.
        disposables.add(RxBus.getDefault().toObservable(RxFbEventBean::class.java)
                .subscribe {
                    if ("success".equals(it.str, ignoreCase = true)) {
                        viewModel.settleUnpaidOrders()
                    }
                })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent. handleDeepLink is then
        // called without the deepLinkHandled check used in onCreate, so every new intent is
        // routed.
        setIntent(intent)
        handleDeepLink(intent)
    }

    override fun onResume() {
        super.onResume()
        // A task waiting in pendingTask is rewarded on the next resume and then cleared, so it is
        // claimed only once.
        pendingTask?.let {
            handleTaskReward(it)
            pendingTask = null
        }
        viewModel.reportCommentStar()
        // isorder is a one-shot flag: it triggers loadLogoutInterceptionIndex and is reset
        // straight away.
        if (SPUtils.getBoolean(this, "isorder")) {
            viewModel.loadLogoutInterceptionIndex()
            SPUtils.putBoolean(this, "isorder", false)
        }
        // Throttles settleUnpaidOrders to once per 15 minutes (900,000 ms) across resumes, with
        // the last run time kept in vipPoint. Example: after a run at 10:00, a resume at 10:10
        // gives 600,000 ms and skips; a resume at 10:16 gives 960,000 ms and runs, storing the new
        // time.
        val vipPointTime = SPUtils.getLongPreferences(MyApplication.instance, "vipPoint")
        if (System.currentTimeMillis() - vipPointTime > 15 * 60 * 1000) {
            viewModel.settleUnpaidOrders()
            SPUtils.putLong(MyApplication.instance, "vipPoint", System.currentTimeMillis())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering is wrapped so any exception it throws is swallowed and the rest of the
        // cleanup still runs.
        try {
            unregisterReceiver(dateBroadcastReceiver)
        } catch (e: Exception) {

        }
        inAppClickListener?.let { FirebaseInAppMessaging.getInstance().removeClickListener(it) }
        disposables.clear()
        // Each removal closure runs once and the list is then emptied.
        foreverRemovals.forEach { it() }
        foreverRemovals.clear()
    }

    /**
     * For LiveData that outlasts this activity: observeForever delivers updates even while the
     * activity is stopped, and the paired removal closure runs in onDestroy. Every such observer
     * must be registered through here, or it keeps this activity reachable.
     */
    private fun <T> observeUntilDestroy(data: LiveData<T>, observer: Observer<T?>) {
        data.observeForever(observer)
        foreverRemovals.add { data.removeObserver(observer) }
    }

    private var pendingTask: TaskVo? = null
    private var deepLinkHandled = false

    /**
     * Set by handleFcmPayload. When true, the push opens a book and click tracking waits for
     * novelLiveData; when false, the push click is tracked at once with a null novel.
     */
    private var pushOpensContent = false

    /**
     * Makes three independent passes over one intent. A fragmentPos extra selects a tab; a
     * push_data bundle or a first-open URI extra is handled; and intent data is routed by its
     * path. One intent can trigger more than one pass. A null intent does nothing, and a negative
     * fragmentPos is ignored.
     */
    private fun handleDeepLink(intent: Intent?) {
        intent?.let {
            if (it.hasExtra("fragmentPos")) {
                val pos = it.getIntExtra("fragmentPos", 1)
                if (pos >= 0) {
                    // Before the first layout the pager can't take a tab yet (onCreate): selected once it is laid out.
                    if (binding.viewPager.isLaidOut) selectTab(pos) else binding.viewPager.post { selectTab(pos) }
                }
            }
        }
        intent?.let { intent ->
            val sp = getSharedPreferences("DeepLinkUser", Context.MODE_PRIVATE)
            val editor = sp.edit()
            // A push_data bundle goes to handlePushData and marks the user as a link user in
            // DeepLinkUser; the first-open extras are then not looked at.
            if (intent.getBundleExtra("push_data") != null) {
                handlePushData(intent.getBundleExtra("push_data"))
                editor.putString("LinkUser", "1")
                editor.apply()
            } else {
                // first_open_uri is opened through UriUtil with the first-launch source tag and
                // does not mark LinkUser.
                if (!TextUtils.isEmpty(intent.getStringExtra("first_open_uri"))) {
                    val uriStr = intent.getStringExtra("first_open_uri").toString()
                    UriUtil.openUri(this, uriStr, "app_firstlaunch_launcher")
                } else if (!TextUtils.isEmpty(intent.getStringExtra("fb_first_open_uri"))) {
                    val uri = Uri.parse(intent.getStringExtra("fb_first_open_uri"))
                    val path = uri.path
                    SystemUtils.getADIDWithDeepLinkPath(uri.toString())
                    editor.putString("LinkUser", "1")
                    editor.apply()
                    DeepLinkUtil.addPermanent(this,"event_facebook_deep_link", "点击深链","facebook", path.toString(),"","","","","")
                    AnalyticsClient.getInstance().trackEvent("event_ad_link", path.toString())
                    try {

                        editor.putString("LinkUser", "1")
                        editor.apply()
                        // Only three paths start a screen: /promotion when its url is an app page,
                        // /readChapter with chapterId as a Long, and /novelDetail with novelId
                        // sent as bookId. Any other path starts nothing. A non-numeric id throws
                        // NumberFormatException, which is caught and logged, so no screen starts.
                        when (path) {

                            "/promotion" -> if (UrlUtil.isAppPage(uri.getQueryParameter("url"))) {
                                intent.setClass(MyApplication.instance, WebViewActivity::class.java)
                                intent.putExtra("url", uri.getQueryParameter("url"))
                                startActivity(intent)
                            }

                            "/readChapter" -> {
                                intent.setClass(MyApplication.instance, XReadActivity::class.java)
                                intent.putExtra("chapterId", uri.getQueryParameter("chapterId")?.toLong())
                                startActivity(intent)
                            }
                            "/novelDetail" -> {
                                intent.setClass(MyApplication.instance, BookDetailActivity::class.java)
                                intent.putExtra("bookId", uri.getQueryParameter("novelId")?.toLong())
                                if (intent.hasExtra("key_from")) {
                                    intent.putExtra("key_from", intent.getStringExtra("key_from"))
                                }
                                startActivity(intent)
                            }

                        }
                    } catch (e: NumberFormatException) {
                        DebugLogger.d("wrong param")
                    } catch (e: Exception) {
                        DebugLogger.d("handle Intent failed")
                    }
                }
            }
        }
        intent?.let { intent ->
            intent.data?.let {
                // Set before routing, so the flag holds even if the routing below throws, and the
                // dynamic-link callback in onCreate will not route a second link.
                deepLinkHandled = true
                AnalyticsClient.getInstance().trackEvent("event_ad_link", intent.data.toString())
                try {
                    val path = intent.data?.path
                    SystemUtils.getADIDWithDeepLinkPath(it.toString())
                    val sp = getSharedPreferences("DeepLinkUser", Context.MODE_PRIVATE)
                    val editor = sp.edit()
                    editor.putString("LinkUser", "1")
                    editor.apply()
                    // Same three paths and id parsing as the fb_first_open_uri pass; only this
                    // pass has a fallback branch.
                    when (path) {
                        "/promotion" -> if (UrlUtil.isAppPage(it.getQueryParameter("url"))) {
                            intent.setClass(MyApplication.instance, WebViewActivity::class.java)
                            intent.putExtra("url", it.getQueryParameter("url"))
                            startActivity(intent)
                        }

                        "/readChapter" -> {
                            intent.setClass(MyApplication.instance, XReadActivity::class.java)
                            intent.putExtra("chapterId", it.getQueryParameter("chapterId")?.toLong())
                            startActivity(intent)
                        }
                        "/novelDetail" -> {
                            intent.setClass(MyApplication.instance, BookDetailActivity::class.java)
                            intent.putExtra("bookId", it.getQueryParameter("novelId")?.toLong())
                            if (intent.hasExtra("key_from")) {
                                intent.putExtra("key_from", intent.getStringExtra("key_from"))
                            }
                            startActivity(intent)
                        }
                        // The other forms open as UriUtil opens them; recharge as push type 8 does.
                        else -> if (!UriUtil.openUri(this, it.toString(), null) && path == "/recharge") {
                            startActivity(if (SPUtils.isVisitor(this, true)) Intent(this, LoginDialogActivity::class.java) else TopUpActivity.createClearTopIntent(this))
                        }

                    }
                } catch (e: NumberFormatException) {
                    DebugLogger.d("wrong param")
                } catch (e: Exception) {
                    DebugLogger.d("handle Intent failed")
                }
            }
        }
    }


    /**
     * Shows the reward animation only for a positive star count, then claims the award; task.id
     * must be non-null here.
     */
    private fun handleTaskReward(task: TaskVo) {
        val stars = task.stars
        if (stars != null && stars > 0) {
            RewardAnimatorDialog(this, stars).show()
        }
        viewModel.receiveTaskAward(task.id!!)
    }

    /**
     * onPosSelected switches the pager and may show a popup, and the position is then stored in
     * bottomContainer.pos2. Because onPosSelected returns early for the current page, reselecting
     * the shown tab only updates pos2.
     */
    fun selectTab(position: Int) {
        onPosSelected(position)
        binding.bottomContainer.pos2 = position
    }

    fun showBottomBar() {
        binding.bottomContainer.visibility = View.VISIBLE
    }

    fun hideBottomBar() {
        binding.bottomContainer.visibility = View.GONE
    }

    /**
     * In shelf edit mode, back goes to the shelf fragment's onPageRefresh; when the exit dialog is
     * already showing, back finishes. Otherwise today's reading-time count is loaded from the
     * database, and onNext decides whether to finish or show the exit dialog.
     */
    override fun onBackPressed() {
        if (binding.viewPager.currentItem == 0 &&
                (fragments[0] as BookShelfFragment).isEditModeOn == true) {
            (fragments[0] as BookShelfFragment).onPageRefresh()
        } else if (!exitDialog!!.isShowing) {
            RxUtil.IO2Main {
                val time = TimeUtil.getDayTime()
                it.onNext(BPDatabase.getInstance().readingTimeDao().countByReadTime(time))
            }.subscribe(object : EmptyObserver<Long>() {
                override fun onNext(count: Long) {
                    val context = this@IndexActivity

                    // The checks run in order: a count of 20 or more finishes unless retainedDays
                    // is 0; an empty interceptionList or a retainedDays of -1 finishes; with no
                    // default-selected item, a retainedDays of at least the list size finishes;
                    // otherwise the dialog shows. Example: count 5, retainedDays 3, two items,
                    // none default: 3 >= 2, so the app finishes. With retainedDays 1, the dialog
                    // shows instead.
                    if (count >= 20) {
                        if (retainedDays != 0L) {
                            finishApp()
                            return
                        }
                    }

                    if (interceptionList.isEmpty() || retainedDays == -1L) {
                        finishApp()
                        return
                    }

                    val size = interceptionList.size
                    var hasDefaultReceive = false
                    // Sets the flag if any item has defaultSelect true; a null defaultSelect
                    // counts as false.
                    for (i in 0 until size) {
                        if (interceptionList[i].defaultSelect == true) {
                            hasDefaultReceive = true
                        }
                    }
                    if (!hasDefaultReceive && retainedDays >= size) {
                        finishApp()
                        return
                    }

                    // interceptionList[0] exists here because the empty case returned above.
                    DeepLinkUtil.addPermanent(context, "app_exit_recommend_pv", "退出时弹窗", "首页", "", interceptionList[0].targetId.toString(), "", "", "", "")
                    // The count arrives asynchronously, so the activity may already be finishing;
                    // in that case the dialog is skipped.
                    if (!isFinishing) {
                        exitDialog!!.show()
                        exitDialog!!.updateBanners(interceptionList, retainedDays.toInt())
                    }

                }
            })
        } else {
            finishApp()
        }
    }

    /**
     * Clears a non-empty first-open URI to "" before finishing. Observers that skip empty values,
     * like the one in observeViewModel, then won't open it again.
     */
    fun finishApp() {
        if (Constant.getFirstOpenUri() != null && !TextUtils.isEmpty(Constant.getFirstOpenUri().value)) {
            Constant.getFirstOpenUri().value = ""
        }
        finish()
    }

    /**
     * Records the popup as the current attribution before launching it. That means an exposure
     * DialogVo and event (inside a try, so a failure there does not stop the popup), then
     * SourceInfoVo and ReadSourceInfoVo with forward_source click_pop-up, then the EventTracker
     * forward and recharge fields. exposure_tab_bar1 is filled only for shelf_page and home_page.
     */
    fun showPopupDialog(current_page: String, dialogInfo: DialogInfoVo) {
        try {
            val dialogVo = DialogVo()
            dialogVo.pop_window_type = "native"
            dialogVo.pop_window_current_page = current_page
            dialogVo.pop_window_ID = dialogInfo.id.toString()
            dialogVo.pop_window_content = dialogInfo.linkUri
            Constant.setDialogVo(dialogVo)
            EventTracker.getInstance().trackEvent("popWindowExposure")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val sourceInfoVo = SourceInfoVo()
        sourceInfoVo.forward_source = "click_pop-up"
        sourceInfoVo.pop_window_ID = dialogInfo.id.toString()
        sourceInfoVo.pop_window_current_page = current_page
        if ("shelf_page" == current_page ||
                "home_page" == current_page) {
            sourceInfoVo.exposure_tab_bar1 = current_page
        }
        Constant.setSourceInfoVo(sourceInfoVo)
        val readSourceInfoVo = ReadSourceInfoVo()
        readSourceInfoVo.forward_source = "click_pop-up"
        readSourceInfoVo.pop_window_ID = dialogInfo.id.toString()
        readSourceInfoVo.pop_window_current_page = current_page
        if ("shelf_page" == current_page ||
                "home_page" == current_page) {
            readSourceInfoVo.exposure_tab_bar1 = current_page
        }
        Constant.setReadSourceInfoVo(readSourceInfoVo)

        EventTracker.getInstance().forwardPage = "click_pop-up"
        EventTracker.getInstance().rechargeScene = "active_recharge_scene"
        EventTracker.getInstance().forwardPageDetails = dialogInfo.contentUri
        EventTracker.getInstance().forwardPageDetailsId = dialogInfo.id.toString()
        EventTracker.getInstance().payType = "coin-recharge"

        PopupDialog.Launcher.startFromSource(this, dialogInfo, current_page)
    }

    /**
     * Overwrites the same attribution state with deeplink as the forward source and empty details.
     * It is called for push clicks, either from handleFcmPayload directly or from the
     * novelLiveData observer.
     */
    fun recordDeepLinkSource() {

        val sourceInfoVo = SourceInfoVo()
        sourceInfoVo.forward_source = "deeplink"
        Constant.setSourceInfoVo(sourceInfoVo)
        val readSourceInfoVo = ReadSourceInfoVo()
        readSourceInfoVo.forward_source = "deeplink"
        Constant.setReadSourceInfoVo(readSourceInfoVo)

        EventTracker.getInstance().forwardPage = "deeplink"
        EventTracker.getInstance().rechargeScene = "active_recharge_scene"
        EventTracker.getInstance().forwardPageDetails = ""
        EventTracker.getInstance().forwardPageDetailsId = ""
        EventTracker.getInstance().payType = "coin-recharge"

    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Feeds retainedDays, which onBackPressed reads.
        viewModel.logoutIndexLiveData.observe(this, object : Observer<Long> {
            override fun onChanged(t: Long) {
                t?.let {
                    retainedDays = it
                }
            }
        })
        // The deferred half of push tracking: when a push opened a book, handleFcmPayload asked
        // the view model to load it, and the loaded novel is tracked here with deeplink
        // attribution.
        viewModel.novelLiveData.observe(this, Observer {
            it?.let {
                try {
                    recordDeepLinkSource()
                    EventTracker.getInstance().trackPushClick(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Preloads each banner into Glide's disk cache at 1080x220 with the DATA strategy, which
        // stores the fetched source data. interceptionList ends up holding a copy of the emitted
        // items.
        viewModel.logoutInterceptionsLiveData.observe(this, Observer { t ->
            if (t != null) {
                for (bean in t) {
                    Glide.with(this).load(bean.bannerUrl).diskCacheStrategy(
                            DiskCacheStrategy.DATA).preload(1080, 220)
                    interceptionList.clear()
                    interceptionList.addAll(t.toList())
                }
            }
        })

        // A non-null AppVersionVo opens UpdateDialog. Confirming opens the app's store page,
        // targeting the Play Store activity by class name when CommonUtil reports it installed.
        // FLAG_ACTIVITY_NEW_TASK is set because the intent is started from the application
        // context.
        viewModel.appVersionLiveData.observe(this, Observer { t: AppVersionVo? ->
            t?.let {
                UpdateDialog(this, it).apply {
                    listener = object : UpdateDialog.OnUpdateConfirmListener {
                        override fun onConfirm() {
                            val googlePlayIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                            if (CommonUtil.isGpInstalled()) {
                                googlePlayIntent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity")
                            }
                            googlePlayIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            CommonUtil.startActivitySafety(MyApplication.instance, googlePlayIntent)
                        }
                    }
                    show()
                }
            }
        })
        // Null or false removes the award badge; true adds it.
        Constant.getNeedReceiveAward().observe(this, Observer {
            if (it != null && it) {
                binding.bottomContainer.addTaskBadge(awardTabKey)
            } else {
                binding.bottomContainer.removeTaskBadge(awardTabKey)
            }
        })
        Constant.getNoticeTipFlag().observe(this, Observer {
            if (it != null && it) {
                binding.bottomContainer.addShelfBadge(noticeTabKey)
            } else {
                binding.bottomContainer.removeShelfBadge(noticeTabKey)
            }
        })
        // Opens a first-open URI only when it is non-empty and arrives 0 to 1000 ms after
        // onCreate's startTime. The user property gets the text from index 23 onward when it is
        // longer than 36 characters, otherwise the whole text. For example, a 40-character URI
        // yields its last 17 characters.
        Constant.getFirstOpenUri().observe(this, Observer {
            val timeStamp = (System.currentTimeMillis() - startTime).toInt()
            if (!TextUtils.isEmpty(it) && timeStamp <= 1000 && timeStamp >= 0) {
                val data = if (it!!.length > 36) it.substring(23) else it
                FirebaseAnalytics.getInstance(this).setUserProperty("gads_deeplink", data)
                UriUtil.openUri(this, it, "app_firstlaunch_launcher")
            }
        })
        // Forever observers, so these refresh calls run even while the activity is in the
        // background, until onDestroy removes them.
        observeUntilDestroy(Constant.getUpdateUserData(), Observer {
            viewModel.refreshUserInfo()
        })
        observeUntilDestroy(Constant.getUpdateInitInfo(), Observer {
            viewModel.refreshInitInfo()
        })
        // Invite features apply only when the init info enables the invite module and the user is
        // not a visitor. Otherwise nothing here changes, so earlier badges and inviteEnabled stay
        // as they were.
        Constant.getAppInitInfo().observe(this, Observer { appInitInfo ->
            val enable = appInitInfo?.inviteModuleEnable
            if (appInitInfo != null && enable != null && enable) {
                if (!SPUtils.isVisitor(this, true)) {
                    inviteEnabled = true
                    inviteName = appInitInfo.inviteName
                    if (signInDialog?.isShowing == true) {
                        signInDialog?.showMessage(inviteName)
                    }
                    var hasInviteTip = false
                    // The invite badge follows the redIconList entry identified as invite: a true
                    // status adds it, false or null removes it, and a missing entry or list
                    // removes it through hasInviteTip.
                    appInitInfo.redIconList?.let { list ->
                        val inviteTip = list.find {
                            it.identify == "invite"
                        }
                        if (inviteTip != null) {
                            hasInviteTip = true
                            val isInviteTip = inviteTip.status
                            if (isInviteTip != null && isInviteTip) {
                                binding.bottomContainer.addShelfBadge(inviteTabKey)
                            } else {
                                binding.bottomContainer.removeShelfBadge(inviteTabKey)
                            }
                        }
                    }
                    if (!hasInviteTip) {
                        binding.bottomContainer.removeShelfBadge(inviteTabKey)
                    }
                    // invite_dialog_show is written before showing, so the invite dialog is
                    // offered only while that preference is unset; the same InviteDialog instance
                    // is reused.
                    if (!SPUtils.getBoolean(this, "invite_dialog_show")) {
                        SPUtils.putBoolean(this, "invite_dialog_show", true)
                        if (inviteDialog == null) {
                            inviteDialog = InviteDialog(this)
                        }
                        inviteDialog?.show()
                    }
                }
            }
        })

        observeUntilDestroy(Constant.getToastMsg(), Observer {
            if (it != null) {
                Toaster.toast(it)
            }
        })
        // Each emitted user sets the analytics user id and Constant's user; null emissions are
        // skipped.
        observeUntilDestroy(BPDatabase.getInstance().userDao().observeUser(), Observer {
            it?.let {
                AnalyticsClient.getInstance().setUserId(it.id.toString())
                Constant.setUser(it)
            }
        })
        // Shows the first queued popup for the tab the bar is on: 0 shelf, 1 home, 3 task.
        // removeAt mutates the list held by the LiveData, so onPosSelected will not show the same
        // popup again. Tabs 2 and 4 get these popups only from onPosSelected.
        viewModel.indexDialogsLiveData.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                when (binding.bottomContainer.pos.get()) {
                    0 -> {
                        DeepLinkUtil.addPermanent(this,"event_view_in", "显示弹窗广告","弹窗广告","","","","","","")
                        showPopupDialog("shelf_page", it.removeAt(0))
                    }
                    1 -> {
                        DeepLinkUtil.addPermanent(this,"event_view_in", "显示弹窗广告","弹窗广告","","","","","","")
                        showPopupDialog("home_page", it.removeAt(0))
                    }
                    3 -> {
                        DeepLinkUtil.addPermanent(this,"event_view_in", "显示弹窗广告","弹窗广告","","","","","","")
                        showPopupDialog("task_page", it.removeAt(0))
                    }
                }
            }
        })
        // Task popups show here only while the bar is on tab 3; otherwise they wait for
        // onPosSelected(3).
        viewModel.taskDialogsLiveData.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                when (binding.bottomContainer.pos.get()) {
                    3 -> {
                        DeepLinkUtil.addPermanent(this,"event_view_in", "显示弹窗广告","弹窗广告","","","","","","")
                        showPopupDialog("task_page", it.removeAt(0))
                    }
                }
            }
        })
        Constant.getPushDialogInfo().observe(this, Observer {
            it?.let {
                viewModel.showPushDialog(it)
                CommonUtil.updatePushDialog(null)
            }
        })
        // After LoginSuccess, the login gift amounts are read from LoginGift, with diamonds taking
        // priority over vouchers. Example: USendDiamond "50" and USendVoucher "3" show only
        // RewardDialog(50, 1), and both "0" show nothing.
        disposables.add(RxBus.getDefault().toObservable(RxLoginEventBean::class.java)
                .subscribe {
                    if ("LoginSuccess".equals(it.str, ignoreCase = true)) {
                        val sp = MyApplication.instance.getSharedPreferences("LoginGift", Context.MODE_PRIVATE)
                        val sendDiamond = sp.getString("USendDiamond", "0")?.trim()!!.toInt()
                        val sendVoucher = sp.getString("USendVoucher", "0")?.trim()!!.toInt()
                        if (sendDiamond != 0) {
                            RewardDialog(this, sendDiamond, 1).show()
                        } else {
                            if (sendVoucher != 0) {
                                RewardDialog(this, sendVoucher, 2).show()
                            }
                        }
                    }
                })
    }

    private var startTime = 0L
    /**
     * Stays -2 until logoutIndexLiveData first emits; onBackPressed treats -1 and 0 specially.
     */
    private var retainedDays = -2L
    private var exitDialog: ExitRecommendDialog? = null
    /**
     * Exit-dialog items, refilled by the logoutInterceptionsLiveData observer and read by
     * onBackPressed.
     */
    private val interceptionList: ArrayList<LogoutInterceptionInfoVo> = ArrayList()

    /**
     * Handles a tab switch from the bar or from selectTab, returning at once for the current page
     * so no popup logic runs then. Each tab first pops a server popup from its queue (tab 3 uses
     * taskDialogsLiveData, the others indexDialogsLiveData). Only if none is queued does it fall
     * back: InAppDialogManager types 2, 1, 4 and 6 for tabs 0 to 3, and the rate dialog for tab 4.
     */
    override fun onPosSelected(pos: Int) {
        if (pos == binding.viewPager.currentItem) {
            return
        }

        // Passing false switches pages without a smooth scroll.
        binding.viewPager.setCurrentItem(pos, false)

        when (pos) {
            0 -> {
                var show = false
                viewModel.indexDialogsLiveData.value?.let {
                    if (it.isNotEmpty()) {
                        show = true
                        val dialogInfo = it.removeAt(0)
                        EventTracker.setTouchPage("shelf_page")
                        EventTracker.setTouchScene("click_pop-up")
                        DeepLinkUtil.addPermanent(this,"event_view_in", "显示弹窗广告","弹窗广告","","","","","","")
                        showPopupDialog("shelf_page", dialogInfo)
                    }
                }
                if (!show) {
                    EventTracker.setTouchPage("shelf_page")
                    InAppDialogManager.showDialogForType(this, 2, "")
                }
            }

            1 -> {
                var show = false
                viewModel.indexDialogsLiveData.value?.let {
                    if (it.isNotEmpty()) {
                        show = true
                        val dialogInfo = it.removeAt(0)
                        EventTracker.setTouchPage("home_page")
                        EventTracker.setTouchScene("click_pop-up")
                        DeepLinkUtil.addPermanent(this,"event_view_in", "显示弹窗广告","弹窗广告","","","","","","")
                        showPopupDialog("home_page", dialogInfo)
                    }
                }
                if (!show) {
                    EventTracker.setTouchPage("home_page")
                    InAppDialogManager.showDialogForType(this, 1, "")
                }
            }

            2 -> {
                var show = false
                viewModel.indexDialogsLiveData.value?.let {
                    if (it.isNotEmpty()) {
                        show = true
                        val dialogInfo = it.removeAt(0)
                        DeepLinkUtil.addPermanent(this,"event_view_in", "显示弹窗广告","弹窗广告","","","","","","")
                        showPopupDialog("rank_page", dialogInfo)
                    }
                }
                if (!show) {
                    EventTracker.setTouchPage("rank_page")
                    InAppDialogManager.showDialogForType(this, 4, "")
                }
            }

            3 -> {
                var show = false
                viewModel.taskDialogsLiveData.value?.let {
                    if (it.isNotEmpty()) {
                        show = true
                        val dialogInfo = it.removeAt(0)
                        DeepLinkUtil.addPermanent(this,"event_view_in", "显示弹窗广告","弹窗广告","","","","","","")
                        showPopupDialog("task_page", dialogInfo)
                    }
                }
                if (!show) {
                    EventTracker.setTouchPage("task_page")
                    InAppDialogManager.showDialogForType(this, 6, "")
                }
            }

            4 -> {
                var show = false
                viewModel.indexDialogsLiveData.value?.let {
                    if (it.isNotEmpty()) {
                        show = true
                        val dialogInfo = it.removeAt(0)
                        DeepLinkUtil.addPermanent(this,"event_view_in", "显示弹窗广告","弹窗广告","","","","","","")
                        showPopupDialog("profile", dialogInfo)
                    }
                }
                if (!show) {
                    // The rate dialog needs isShow still true for this creation, a non-visitor,
                    // and a non-zero isOpenRate in StartUpConfig. It then clears isShow and passes
                    // the stored number to saveRateDialogNumber.
                    val can_show = SPUtils.getBoolean(this, "isShow", true)
                    if (!SPUtils.isVisitor(this, true) && can_show) {
                        var storedNumber = this@IndexActivity.getSharedPreferences("StartUpConfig", Context.MODE_PRIVATE).getInt("isOpenRate", 0)
                        if (storedNumber != 0) {
                            SPUtils.putBoolean(this, "isShow", false)
                            val rateUsDialog = RateUsDialog(this)
                            val listener = object : RateUsDialog.RateUsDialogCallback {
                                override fun onConfirm() {
                                    val packageName = this@IndexActivity.packageName
                                    // Tries the Play Store activity first when it is installed. On
                                    // ActivityNotFoundException or any other exception, it retries
                                    // with a plain ACTION_VIEW intent for the same URL.
                                    try {
                                        if (TextUtils.isEmpty(packageName)) {
                                            return
                                        }
                                        val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                                        val intent = Intent(Intent.ACTION_VIEW, uri)
                                        if (CommonUtil.isGpInstalled()) {
                                            intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity")
                                        }
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        CommonUtil.startActivitySafety(this@IndexActivity, intent)
                                    } catch (exception: ActivityNotFoundException) {
                                        this@IndexActivity.startActivity(Intent(Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        this@IndexActivity.startActivity(Intent(Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                                    }
                                    rateUsDialog.dismiss()
                                }
                            }
                            rateUsDialog.setListener(listener)
                            rateUsDialog.show()
                            viewModel.saveRateDialogNumber(storedNumber)
                        }
                    }
                }
            }
        }
    }

    /**
     * A non-empty bundle with a userId is checked on an IO thread against the local user's id, and
     * UserIdCheckConsumer handles it on the main thread only on a match; a failed lookup is logged
     * and the push dropped. Without a userId, the payload is handled at once.
     */
    fun handlePushData(data: Bundle?) {
        data?.let {
            if (!it.isEmpty) {
                DebugLogger.info("====fcm====data noti")
                val uid = it.getString("userId")
                if (!TextUtils.isEmpty(uid)) {
                    DebugLogger.info("====fcm====data noti====check userid")
                    Observable.create<String> {
                        it.onNext("" + BPDatabase.getInstance().userDao().getUser().id)
                        it.onComplete()
                    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(UserIdCheckConsumer(uid!!, this, it), Consumer<Throwable> {
                        DebugLogger.info("====fcm====data noti====check userid failed")
                    })
                } else {
                    handleFcmPayload(it)
                }
            }
        }
    }

    /**
     * An empty type ends here, before any tracking. The payload is matched by substring, first
     * match winning, in this order: novelDetail, readChapter, browser or promotion, task, vip,
     * recharge. Example: a payload containing both task and recharge is typed task. Book pushes
     * also start a novel load, whose result the novelLiveData observer tracks.
     */
    internal fun handleFcmPayload(data: Bundle) {
        val type = data.getString("type")

        if (TextUtils.isEmpty(type)) {
            return
        }
        DebugLogger.info("====fcm====type=$type")
        EventTracker.setTouchPage("deeplink")
        EventTracker.setTouchScene("click_login")
        try {
            val payload = data.getString("payload")
            val pushInfoVo = PushInfoVo()
            payload?.let {
                if (it.contains("novelDetail")) {
                    pushOpensContent = true
                    pushInfoVo.push_type = "book"
                    (UrlUtil.parse(it)["novelId"])?.let {
                        viewModel.loadNovelById(it.toString().toLong())
                    }
                } else if (it.contains("readChapter")) {
                    pushOpensContent = true
                    pushInfoVo.push_type = "book"
                    UrlUtil.parse(it)["chapterId"]?.let {
                        viewModel.loadNovelByChapterId(it.toString().toLong())
                    }
                } else if (it.contains("browser") || it.contains("promotion")) {
                    pushOpensContent = false
                    pushInfoVo.push_type = "activity"
                } else if (it.contains("task")) {
                    pushOpensContent = false
                    pushInfoVo.push_type = "task"
                } else if (it.contains("vip")) {
                    pushOpensContent = false
                    pushInfoVo.push_type = "vip"
                } else if (it.contains("recharge")) {
                    pushOpensContent = false
                    pushInfoVo.push_type = "recharge"
                }
            }
            pushInfoVo.push_content = data.getString("payload")
            // The push title comes from the analytics_data bundle and the push id from
            // google.message_id.
            val googleCad = data.getBundle("gcm.n.analytics_data")
            pushInfoVo.push_title = googleCad?.getString("google.c.a.c_l")
            pushInfoVo.pushid = data.getString("google.message_id")
            Constant.setPushInfoVo(pushInfoVo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (!pushOpensContent) {
                recordDeepLinkSource()
                EventTracker.getInstance().trackPushClick(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Type codes: 1 refreshes init info, 2 refreshes init info and user data, 3 refreshes user
        // data, 4 posts the payload as a Long to giftUpdate, 5 raises the award flag, 6 builds a
        // push dialog, 7 reports a chapter payment, and 8 opens a URI. Any other type does nothing
        // more.
        type?.let {
            when (it) {
                "1" -> {
                    CommonUtil.updateInitInfo()
                }
                "2" -> {
                    CommonUtil.updateInitInfo()
                    CommonUtil.updateUserData()
                }
                "3" -> {
                    CommonUtil.updateUserData()
                }
                "4" -> {
                    try {
                        val dialogId = data.getString("payload")!!.toLong()
                        Constant.giftUpdate.value = dialogId
                    } catch (e: Exception) {
                        DebugLogger.d("====fcm====convert failed")
                    }
                }
                "5" -> {
                    Constant.getNeedReceiveAward().value = true
                }
                "6" -> {
                    try {
                        val payload = data.getString("payload")
                        val jsonObject = JSONObject(payload)
                        // A missing location or dialogId defaults to -1. Location 2 also reads
                        // chapterId and novelId and is posted only with a positive chapterId,
                        // while every other location is posted as is. Example:
                        // {"location":1,"dialogId":7} is posted directly.
                        val location = jsonObject.optInt("location", -1)
                        val dialogId = jsonObject.optLong("dialogId", -1)
                        val pushDialogInfo = PushDialogInfo()
                        pushDialogInfo.location = location
                        pushDialogInfo.dialogId = dialogId
                        if (location == 2) {
                            if (jsonObject.has("chapterId")) {
                                pushDialogInfo.chapterId = jsonObject.getLong("chapterId")
                            }
                            if (jsonObject.has("novelId")) {
                                pushDialogInfo.novelId = jsonObject.getLong("novelId")
                            }
                            if (pushDialogInfo.chapterId > 0) {
                                CommonUtil.updatePushDialog(pushDialogInfo)
                            }
                        } else {
                            CommonUtil.updatePushDialog(pushDialogInfo)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "7" -> {
                    try {
                        val payload = data.getString("payload")
                        val jsonObject = JSONObject(payload)
                        if (jsonObject.has("novelId")) {
                            // novelId is required; a missing or non-numeric chapterId leaves 0.
                            var chapterId = 0L
                            try {
                                chapterId = jsonObject.getLong("chapterId")
                            } catch (e: Exception) {

                            }
                            CommonUtil.updateReadChapterPaySuccess(jsonObject.getLong("novelId"), chapterId)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "8" -> {//充值链接或者深链
                    // UriUtil gets the payload first. Only when it is not handled does a payload
                    // starting with either recharge prefix fall back to login for visitors or to
                    // top-up otherwise. A missing payload throws on !!, which the catch logs.
                    try {
                        val payload = data.getString("payload")!!
                        val handled = UriUtil.openUri(this, payload, "value_push")
                        if (!handled) {
                            if (payload.startsWith("novelme://zenrivo.com/recharge") || payload.startsWith("novelme://novelme.com/recharge")) {
                                if (SPUtils.isVisitor(this, true)) {
                                    val loginIntent = Intent(MyApplication.instance, LoginDialogActivity::class.java)
                                    loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(loginIntent)
                                } else {
                                    startActivity(Intent(TopUpActivity.createClearTopIntent(this)))
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    companion object {
        // Intents that open the index screen on a given tab
        fun shelfIntent(ctx: Context): Intent {
            val intent = Intent(ctx, IndexActivity::class.java)
            intent.putExtra("fragmentPos", 0)
            // fragmentPos is read by handleDeepLink, either in onCreate for a new instance or in
            // onNewIntent when an existing one receives the intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }

        fun storeIntent(ctx: Context): Intent {
            val intent = Intent(ctx, IndexActivity::class.java)
            intent.putExtra("fragmentPos", 1)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }

        fun taskCenterIntent(ctx: Context): Intent {
            val intent = Intent(ctx, IndexActivity::class.java)
            intent.putExtra("fragmentPos", 3)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }

        fun profileIntent(ctx: Context): Intent {
            val intent = Intent(ctx, IndexActivity::class.java)
            intent.putExtra("fragmentPos", 4)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }

}
