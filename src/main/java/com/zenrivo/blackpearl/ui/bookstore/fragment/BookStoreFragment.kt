/*
 * Shows one tab of a book store feed: a list of recommendation rows loaded through the view model
 * for the category passed in the arguments, with pull to refresh, a loading view and an empty
 * view. Each time the view model publishes a list, the adapter is rebuilt and an ItemVisibleHelper
 * is attached, which reports rows entering and leaving the screen. The ids of rows still on screen
 * are sent as exposure events by a main-thread handler after a delay of Constant.COUNTDOWN. Clicks
 * on rows open the reader, the book detail page, a web page, an outside browser, or a home tab,
 * login, VIP or top up screen, depending on the row's advertise_type, and then send click tracking
 * events. A block event from RxBus, or the tab becoming visible again, triggers a reload.
 */
package com.zenrivo.blackpearl.ui.bookstore.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.api.NetRequest
import com.zenrivo.blackpearl.data.RxBlockEventBean
import com.zenrivo.blackpearl.data.RxCountDownEvent
import com.zenrivo.blackpearl.databinding.FragmentBookstoreBinding
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.ui.base.BaseFragment
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.bookstore.BookStoreViewModel
import com.zenrivo.blackpearl.ui.bookstore.activity.MoreActivity
import com.zenrivo.blackpearl.ui.bookstore.adapter.DiscoverAdapter
import com.zenrivo.blackpearl.ui.customview.layoutmanager.NA_CustomLineLayoutManager
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.CardInfoVo
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.DiscoverListVo
import com.zenrivo.blackpearl.ui.model.ReadSourceInfoVo
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.zenrivo.blackpearl.ui.model.SourceInfoVo
import com.zenrivo.blackpearl.ui.topup.activity.TopUpActivity
import com.zenrivo.blackpearl.ui.vip.VIPActivity
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.ui.xread.XReadActivity
import com.zenrivo.blackpearl.util.BookStoreIntent
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.ItemVisibleHelper
import com.zenrivo.blackpearl.util.LogUtils
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.TimeUtil
import com.zenrivo.blackpearl.util.obtainViewModel
import com.lovenovel.read.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap

/**
 * Must be hosted by IndexActivity for the homeindex "6" click branch, which casts the context to
 * that activity.
 */
class BookStoreFragment : BaseFragment() {

    /**
     * Created lazily on first use and exposed to the base class through the viewModel override
     * below.
     */
    private val bookStoreViewModel: BookStoreViewModel by lazy { obtainViewModel(BookStoreViewModel::class.java) }
    private var adapter: DiscoverAdapter? = null

    private var enterRecId: String ="" //曝光的数据id
    private var exitRecId: String = "" //退出的数据id
    /**
     * Kept index-aligned with exposedTitles: every add and remove touches both lists at the same
     * index, so index i in each refers to the same row.
     */
    private val exposedRecIds = mutableListOf<String>() //曝光的列表数据id
    private var enterTitle: String = ""//曝光的数据标题
    private var exitTitle: String = "" //退出的数据标题
    private val exposedTitles = mutableListOf<String>() //曝光的列表数据标题

    private var categoryId: String? = null
    private var tabTitle: String? = null
    /**
     * Running sum of vertical scroll deltas since the last data update; updateEmptyView sets it
     * back to 0.
     */
    private var scrollDistance = 0
    private var screenHeight = 0
    /**
     * Mirrors the last setUserVisibleHint value; a load in initViews or on a block event only
     * starts while this is true.
     */
    private var userVisible = true
    /**
     * Set by a block event and cleared only when the tab next becomes visible, which then forces a
     * reload.
     */
    private var needsRefresh = false
    private var blockDisposable: Disposable? = null
    private lateinit var binding: FragmentBookstoreBinding
    /**
     * Holds the last non-null list from the view model; starts empty, so handleItemClick ignores
     * clicks until the first result arrives.
     */
    private var discoverList: List<DiscoverListVo> = ArrayList()

    /**
     * Runs on the main looper, so reportExposures and the exposure lists are only touched from the
     * main thread. Message 1 is the only one handled.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> reportExposures()
            }
        }
    }

    private val scrollStatusListener = object : ItemVisibleHelper.OnScrollStatusListener {
        override fun onSelectEnterPosition(position: Int, list: List<DiscoverListVo>?) {
            // Called by ItemVisibleHelper when a row comes on screen; the size check skips
            // positions beyond the list it was given. Duplicate ids are allowed, for example when
            // a row scrolls in twice before a report.
            if (position < list!!.size) {
                enterRecId = list[position].rec_id.toString()
                enterTitle = list[position].title.toString()
                exposedRecIds.add(enterRecId)
                exposedTitles.add(enterTitle)
            }
        }

        override fun onSelectExitPosition(position: Int, list: List<DiscoverListVo>?) {
            // When a row leaves the screen, every stored copy of its id is removed. The loop walks
            // indices from high to low so a removal never shifts an index still to be visited.
            // Example: ids [A, B, A] and A exits → indices 2 and 0 are removed, leaving [B].
            if (position < list!!.size) {
                exitRecId = list[position].rec_id.toString()
                exitTitle = list[position].title.toString()
                scheduleExposureCheck()
                try {
                    for (i in exposedRecIds.indices.reversed()) {
                        if (exitRecId == exposedRecIds[i]) {
                            exposedRecIds.removeAt(i)
                            exposedTitles.removeAt(i)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                scheduleExposureCheck()
            }
        }
    }

    /**
     * Posting this runnable leads to sendEmptyMessageDelayed. Each call queues another delayed
     * message 1, and nothing removes earlier ones, so several reports can follow one another.
     */
    private val delayedExposureTask = Runnable { postDelayedExposure() }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and initViews reads it, so the inflate must run first.
        binding = FragmentBookstoreBinding.inflate(inflater)
        binding.fragment = this
        binding.lifecycleOwner = this
        initViews()
        return binding.root
    }

    /**
     * Lets the base class work with this fragment's BookStoreViewModel.
     */
    override val viewModel get() = bookStoreViewModel

    /**
     * 观察livedata
     */
    override fun observeViewModel() {
        // The base class calls this hook; observeLiveData does the subscriptions for this page.
        super.observeViewModel()
        observeLiveData()
    }

    /**
     * 观察发现数据的liveData
     */
    fun observeLiveData() {
        //发现liveData订阅
        viewModel.discoverListLiveData.observe(this, { result ->
            dismissLoading()
            // Every emission, even null, ends the loading and refresh indicators. Only a non-null
            // result replaces discoverList; updateEmptyView then reflects whichever list is
            // current.
            binding.refreshLayout.isRefreshing = false
            if (result != null) {
                this.discoverList = result
                refreshDiscoverList()
            }
            updateEmptyView()
        })

        // The Disposable is kept so onDestroy can end this subscription. The handler does nothing
        // when block is null or does not contain "block".
        blockDisposable = RxBus.getDefault()
            .toObservable(RxBlockEventBean::class.java).subscribe {
                it.block?.let { block ->
                    if (block.contains("block")) {
                        needsRefresh = true
                        // While hidden, only needsRefresh is set; setUserVisibleHint does the
                        // reload when the tab is shown again.
                        if (userVisible) {
                            binding.rcvRecommendBook.smoothScrollToPosition(0)
                            viewModel.loadRecommend(categoryId.toString())
                        }
                    }
                }
            }
    }

    /**
     * 初始化界面
     */
    private fun initViews() {
        // Keys match those written by newInstance. A missing "pid" leaves categoryId null, and
        // categoryId.toString() then passes the string "null" to loadRecommend.
        categoryId = arguments?.getString("pid")
        tabTitle = arguments?.getString("title")
        // An empty title becomes "default"; a null title stays null and reaches the adapter as
        // "null" through toString().
        if (tabTitle != null && tabTitle!!.isEmpty()) tabTitle = "default"
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Screen height in pixels is the unit of the threshold in onScrolled.
        screenHeight = dm.heightPixels

        val mLayoutManger = NA_CustomLineLayoutManager(
            context,
            binding.rcvRecommendBook,
            object : NA_CustomLineLayoutManager.OnVisibleItemsListener {
                override fun onVisibleRangeChanged(firstAlp: Int, lastAlp: Int) {
                    LogUtils.e("bookstore position === " + firstAlp + "lastAlp =====" + lastAlp)
                    // Only when exactly one row is visible, and its type is "7", does the adapter
                    // restart that row's auto scroll. Any exception here, such as a null adapter
                    // list hitting !!, is caught and ignored.
                    if (firstAlp == lastAlp) {
                        try {
                            if (adapter?.getDiscoverList()?.size!! > firstAlp) {
                                if (adapter?.getDiscoverList()!![firstAlp].type.toString() == "7") {
                                    adapter?.restartAutoScroll(firstAlp,binding.rcvRecommendBook)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

                // Any row the layout manager reports as visible gets its auto scroll restarted,
                // whatever its type.
                override fun onItemVisible(position: Int) {
                    adapter?.restartAutoScroll(position,binding.rcvRecommendBook)
                }
            }
        )
        binding.rcvRecommendBook.layoutManager = mLayoutManger


        binding.rcvRecommendBook.setHasFixedSize(true);

          binding.rcvRecommendBook.setRecycledViewPool(RecyclerView.RecycledViewPool());

          binding.rcvRecommendBook.setItemViewCacheSize(1000);

          binding.rcvRecommendBook.isDrawingCacheEnabled = true;

          binding.rcvRecommendBook.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH;

          mLayoutManger.initialPrefetchItemCount = 4
          binding.rcvRecommendBook.itemAnimator = null

        // The adapter starts with the current, usually empty, discoverList; refreshDiscoverList
        // fills it later.
        adapter = DiscoverAdapter(requireActivity(), tabTitle.toString(), discoverList)
        binding.rcvRecommendBook.adapter = adapter
        setAdapterClickListener()
        //发现列表滚动
        binding.rcvRecommendBook.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Glide image requests for the activity are paused during any drag or fling
                    // and resumed once the list is idle.
                    activity?.let { Glide.with(it).resumeRequests() }
                } else {
                    activity?.let { Glide.with(it).pauseRequests() }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                //这个小于0是向上滚动
                scrollDistance += dy
                // Shows imageLeft and top_word once the list has moved more than two screen
                // heights down from where scrollDistance was last reset. Example: with
                // screenHeight 1920, they appear when scrollDistance exceeds 3840 and hide again
                // when it falls back to 3840 or less.
                if (scrollDistance > screenHeight * 2) {
                    binding.imageLeft.visibility = View.VISIBLE
                    binding.root.findViewById<View>(R.id.top_word).visibility = View.VISIBLE
                } else {
                    binding.imageLeft.visibility = View.GONE
                    binding.root.findViewById<View>(R.id.top_word).visibility = View.GONE
                }
            }
        })

        // The first load with a loading indicator happens only if the tab is already visible;
        // otherwise setUserVisibleHint starts it.
        if (userVisible) {
            //发现列表列表请求
            showLoading()
            viewModel.loadRecommend(categoryId.toString())
        }

        //下拉刷新
        binding.refreshLayout.setOnRefreshListener { onRefreshRequested() }

    }

    /**
     * 下拉刷新调用
     */
    private fun onRefreshRequested() {
        // let is called without ?., so the load runs even when categoryId is null.
        categoryId.let { viewModel.loadRecommend(categoryId.toString()) }
    }

    /**
     * 刷新书城
     */
    private fun refreshDiscoverList() {
        // The view model's recommendIds are cleared before the adapter is refilled from
        // discoverList.
        viewModel.recommendIds.clear()
        adapter?.update()
        for (i in discoverList.indices) {
            // Each row's type and the category are passed to addItem in list order. updateData is
            // given the whole list on every pass, so the adapter ends up with the full list.
            adapter?.addItem(
                discoverList[i].type.toString(), categoryId.toString()
            )
            adapter?.updateData(tabTitle.toString(), discoverList)
        }

        // A new helper is attached on every refresh and given this list, so positions reported to
        // scrollStatusListener index into the latest discoverList.
        val helper = ItemVisibleHelper()
        helper.setRecyclerScrollListener(binding.rcvRecommendBook)
        helper.setOnScrollStatusListener(scrollStatusListener, discoverList)

        // Starts the delayed report for rows already on screen once the list is shown.
        scheduleExposureCheck()
    }

    /**
     * 开启延时上报曝光
     */
    fun scheduleExposureCheck() {
        handler.post(delayedExposureTask)
    }

    /**
     * 延迟发送上报曝光
     */
    private fun postDelayedExposure() {
        // Message 1 reaches reportExposures after Constant.COUNTDOWN milliseconds.
        handler.sendEmptyMessageDelayed(1, Constant.COUNTDOWN.toLong())
    }

    /**
     * 回到顶部
     */
    fun scrollToTop() {
        binding.rcvRecommendBook.smoothScrollToPosition(0)
    }


    /**
     * 把滚动重置到初始状态
     */
    fun resetScroll() {
        binding.imageRight.visibility = View.GONE
        // Scrolls upward by a fixed large pixel offset rather than to a position.
        binding.rcvRecommendBook.smoothScrollBy(0, -100000)
    }

    /**
     * 上报数据
     */
    fun reportExposures() {
        try {
            // Sends one exposure request per stored id, from last to first, each with the common
            // params and tpage "1"; tid is left out when the id is empty. Both lists are cleared
            // afterwards. If any request throws, the exception is printed and the lists keep their
            // contents until the next report.
            if (exposedRecIds.size > 0) {

                for (i in exposedRecIds.indices.reversed()) {
                    val title = exposedTitles[i]

                    //推荐流曝光通用上报接口
                    val params: MutableMap<String, String> = HashMap()
                    params.putAll(Constant.CommonEven())
                    params["tpage"] = "1"
                    if (!TextUtils.isEmpty(exposedRecIds[i])) params["tid"] =
                        exposedRecIds[i]//假如tid有值，才会上报tid
                    NetRequest.getExposureEvent(params)
                }
                exposedRecIds.clear()
                exposedTitles.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 适配器中点击事件
     */
    private fun setAdapterClickListener() {
        // banner, banner_img, ll_book and any other view id all go to handleItemClick; only more
        // opens MoreActivity, and only for a non-null bean.
        adapter!!.setItemClickListener(object : DiscoverAdapter.DiscoverItemListener {
            override fun onItemClick(
                view: View,
                position: Int,
                listPosition: Int,
                bean: DiscoverListVo?
            ) {
                when (view.id) {
                    R.id.banner -> handleItemClick(bean, position, listPosition)
                    R.id.banner_img -> handleItemClick(bean, position, listPosition)
                    R.id.more -> {
                        if (bean != null) {
                            val intent = Intent(requireContext(), MoreActivity::class.java)
                            intent.putExtra("title", bean.title)
                            intent.putExtra("rec_id", bean.rec_id)
                            intent.putExtra("tabTitle", tabTitle)
                            intent.putExtra("from", "home_page")
                            // position is the value the adapter passes for the item within the
                            // row.
                            intent.putExtra("position_sort", position)//位置 APP 运营位排序值
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            requireContext().startActivity(intent)
                        }
                    }
                    R.id.ll_book -> handleItemClick(bean, position, listPosition)
                    else -> handleItemClick(bean, position, listPosition)
                }
            }

            override fun onRecItemClick(
                view: View,
                tid: String,
                vo: RecListVo?,
                id: Int,
                mRecName: String,
                index: Int
            ) {
                // Items of a nested recommendation list are handled by BookStoreIntent.ReadIntent,
                // not by handleItemClick.
                BookStoreIntent.ReadIntent(
                    "FloorClicked", tid, vo, requireContext(), id, mRecName,
                    tabTitle.toString(), index
                )
            }

        })
    }

    /**
     * 处理item点击事件
     */
    private fun handleItemClick(bean: DiscoverListVo?, bookPosition: Int, position: Int) {
        // Called with bookPosition as the adapter's item position and position as its row
        // position. Nothing happens until a list has loaded; after that, bean and its list must be
        // non-null or !! throws.
        if (discoverList.isEmpty()) return
        val intent = Intent()
        // rec_id is sent in every tracking call below. book_id stays null unless a novel id is
        // found, in which case the tracking calls send the string "null" through toString().
        var rec_id: String? = bean!!.rec_id
        var book_id: String? = null
        when (bean.list!![bookPosition].advertise_type) {
            "1" -> {
                if (!TextUtils.isEmpty(
                        bean.list!![bookPosition].advertise_data!!.novel_id
                    )
                ) {

                    // Only type "1" items with a non-empty novel_id navigate. A readflag of "1"
                    // opens the reader directly; any other value opens the book detail page.
                    val isFreeRead = bean.list!![bookPosition].advertise_data!!.readflag
                    // toLong throws if novel_id is not numeric, which stops the click before any
                    // tracking is sent.
                    val bookId = bean.list!![bookPosition].advertise_data!!.novel_id!!.toLong()
                    book_id = bean.list!![bookPosition].advertise_data!!.novel_id!!.toString()

                    /*
                     * readflag为1时直接进入阅读页
                     */
                    if ("1" == isFreeRead) {

                        val readSourceInfoVo = ReadSourceInfoVo()
                        readSourceInfoVo.forward_source = "home_page"//转发来源
                        readSourceInfoVo.pop_window_ID = ""//弹窗ID,
                        readSourceInfoVo.pop_window_current_page = ""//当前页面，
                        readSourceInfoVo.pop_window_name = ""//弹窗端位名称
                        readSourceInfoVo.operate_position_ID = rec_id//运营位ID
                        readSourceInfoVo.exposure_tab_bar1 = "home_page"//曝光Tab大栏1（底导组件1）
                        readSourceInfoVo.exposure_tab_bar2 = tabTitle//曝光Tab大栏2
                        readSourceInfoVo.exposure_operate_position = bean.title //曝光运营位
                        // Sort values are 1-based: row position 0 and item position 2 give an
                        // operate position sort of 1 and a book sort of 3.
                        readSourceInfoVo.exposure_operate_position_sort = position + 1//曝光运营位排序
                        readSourceInfoVo.exposure_book_sort = bookPosition + 1

                        // Saved before opening the reader; this method does not read it back.
                        Constant.setReadSourceInfoVo(readSourceInfoVo)

                        /*
                         * 先查阅读记录再进入阅读页
                         */
                        val bookIntent = intent
                        // The history lookup runs on the io scheduler and the result comes back on
                        // the main thread. A record with a saved lastPos opens the reader at that
                        // chapter id and offset; a record without one, or an error, opens it at
                        // chapter 0, offset 0.
                        BPDatabase.getInstance().historyDao().findById(bookId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { history ->
                                    if (history.lastPos == null) {
                                        bookIntent.setClass(requireContext(), XReadActivity::class.java)
                                        bookIntent.putExtra("bookId", bookId)
                                        bookIntent.putExtra("key_from", "value_shelf")
                                        bookIntent.putExtra("chapterId", 0)
                                        bookIntent.putExtra("pos", 0)
                                        bookIntent.putExtra("tid", rec_id)
                                        bookIntent.flags =
                                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        requireContext().startActivity(bookIntent)
                                    } else {
                                        bookIntent.setClass(requireContext(), XReadActivity::class.java)
                                        bookIntent.putExtra("bookId", bookId)
                                        bookIntent.putExtra("key_from", "value_shelf")
                                        // lastPos is cast to ChapterVoModel for its id;
                                        // lastPos.lastPos is the offset inside that chapter.
                                        bookIntent.putExtra("chapterId", (history.lastPos as ChapterVoModel).id)
                                        bookIntent.putExtra("pos", history.lastPos!!.lastPos)
                                        bookIntent.putExtra("tid", rec_id)
                                        bookIntent.flags =
                                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        requireContext().startActivity(bookIntent)
                                    }
                                },
                                {
                                    bookIntent.setClass(requireContext(), XReadActivity::class.java)
                                    bookIntent.putExtra("bookId", bookId)
                                    bookIntent.putExtra("key_from", "value_shelf")
                                    bookIntent.putExtra("chapterId", 0)
                                    bookIntent.putExtra("pos", 0)
                                    bookIntent.putExtra("tid", rec_id)
                                    bookIntent.flags =
                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    requireContext().startActivity(bookIntent)
                                }
                            )
                    } else {
                        val sourceInfoVo = SourceInfoVo()
                        sourceInfoVo.forward_source = "home_page"//转发来源
                        sourceInfoVo.pop_window_ID = ""//弹窗ID,
                        sourceInfoVo.pop_window_current_page = ""//当前页面，
                        sourceInfoVo.pop_window_name = ""//弹窗端位名称
                        sourceInfoVo.operate_position_ID = rec_id //运营位ID
                        sourceInfoVo.exposure_tab_bar1 = "home_page"//曝光Tab大栏1（底导组件1）
                        sourceInfoVo.exposure_tab_bar2 = tabTitle//曝光Tab大栏2
                        sourceInfoVo.exposure_operate_position = bean.title //曝光运营位
                        sourceInfoVo.exposure_operate_position_sort = position + 1//曝光运营位排序
                        sourceInfoVo.exposure_book_sort = bookPosition + 1
                        // Saved for the detail page before it starts, in the same way the reader
                        // branch saves ReadSourceInfoVo.
                        Constant.setSourceInfoVo(sourceInfoVo)
                        intent.setClass(requireContext(), BookDetailActivity::class.java)
                        intent.putExtra("key_from", "value_recommend")
                        intent.putExtra("bookId", bookId)
                        intent.putExtra("tid", rec_id)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        requireContext().startActivity(intent)
                    }

                }
            }

            "2" -> {
                // Type "2" opens WebViewActivity; path is passed as both "url" and "path", with ht
                // as "index" and the page refresh and share fields passed through unchanged.
                val htmlData = bean.list!![bookPosition].advertise_data!!
                val ht = htmlData.ht
                val path = htmlData.path // Url path,Web路由
                val ps = htmlData.ps // Web是否每次刷新页面
                val isShare = htmlData.`is` //Web分享
                val su = htmlData.su // 分享url
                val st = htmlData.st // 分享类型
                val ifreash = htmlData.ifreash
                intent.setClass(requireContext(), WebViewActivity::class.java)
                intent.putExtra("url", path)
                intent.putExtra("index", ht)
                intent.putExtra("path", path)
                intent.putExtra("pagefresh", ps)
                intent.putExtra("share", isShare)
                intent.putExtra("shareUrl", su)
                intent.putExtra("shareType", st)
                intent.putExtra("sharefresh", ifreash)
                requireContext().startActivity(intent)
                // An empty book_id is sent as "" in tracking, not "null".
                book_id = ""
            }
            "3" -> {
                //外部浏览器
                val dataA = bean.list!![bookPosition].advertise_data!!
                val mWebUrl = dataA.url
                // Type "3" hands the url to whatever app handles ACTION_VIEW; Uri.parse throws if
                // url is null.
                intent.action = Intent.ACTION_VIEW
                val content_url = Uri.parse(mWebUrl)
                intent.data = content_url
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                requireContext().startActivity(intent)
                book_id = ""
            }
            "4" -> {
                //跳转首页
                if (bean.list!![bookPosition].advertise_data!!.homeindex == "6") {
                    // This branch uses the application context, so FLAG_ACTIVITY_NEW_TASK is
                    // required to start an activity from it.
                    if (SPUtils.isVisitor(
                            MyApplication.instance,
                            true
                        )
                    ) {
                        EventTracker.setTouchPage("home_page")
                        EventTracker.setTouchScene("click_operate_position")
                        intent.setClass(
                            MyApplication.instance,
                            LoginDialogActivity::class.java
                        )
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        MyApplication.instance.startActivity(intent)
                    } else {
                        (requireContext() as IndexActivity).selectTab(3)
                    }
                } else if (bean.list!![bookPosition].advertise_data!!.homeindex == "5") {
                    if (SPUtils.isVisitor(
                            requireContext(),
                            true
                        )
                    ) {
                        EventTracker.setTouchPage("home_page")
                        EventTracker.setTouchScene("click_operate_position")
                        intent.setClass(
                            requireContext(),
                            LoginDialogActivity::class.java
                        )
                        requireContext().startActivity(intent)
                    } else {
                        CommonUtil.startActivitySafety(
                            requireContext(),
                            VIPActivity.createIntent(requireContext())
                        )
                    }
                } else if (bean.list!![bookPosition].advertise_data!!.homeindex == "4") {
                    if (SPUtils.isVisitor(context, true)) {
                        EventTracker.setTouchPage("home_page")
                        EventTracker.setTouchScene("click_operate_position")
                        intent.setClass(
                            requireContext(),
                            LoginDialogActivity::class.java
                        )
                        requireContext().startActivity(intent)
                    } else {
                        // These EventTracker fields are set before the top up screen opens, with
                        // rec_id and the row title as the forward page details.
                        EventTracker.getInstance().forwardPage = "home_page"
                        EventTracker.getInstance().rechargeScene = "card_recharge_scene"
                        EventTracker.getInstance().forwardPageDetails = bean.title
                        EventTracker.getInstance().forwardPageDetailsId = rec_id.toString()
                        EventTracker.getInstance().payType = "coin-recharge"
                        CommonUtil.startActivitySafety(
                            requireContext(),
                            TopUpActivity.createClearTopIntent(
                                requireContext()
                            )
                        )
                    }
                }
            }
        }

        // Runs for every click, including types that did not navigate. The card data is saved and
        // a cardClick event is tracked for the item; any failure is printed and does not stop the
        // events below.
        try {
            val cardInfoVo = CardInfoVo()
            cardInfoVo.card_ID = bean.list!![bookPosition].id //卡片ID,
            cardInfoVo.card_name = bean.list!![bookPosition].novel_name //卡片名称
            cardInfoVo.tab_bar1 = "home_page" //曝光Tab大栏1（底导组件1）
            cardInfoVo.tab_bar2 = tabTitle //曝光Tab大栏2
            cardInfoVo.operate_position = bean.title //运营位
            cardInfoVo.operate_position_ID = rec_id
            cardInfoVo.operate_position_sort = position + 1
            cardInfoVo.exposure_position_sort = bookPosition + 1
            Constant.setCardInfoVo(cardInfoVo)
            EventTracker.getInstance()
                .trackCardEvent("cardClick", bean.list!![bookPosition], null)


        } catch (e: Exception) {
            e.printStackTrace()
        }
        val sharedPreferences = MyApplication.instance.getSharedPreferences(
            "visitorLogin",
            Context.MODE_PRIVATE
        )
        val day = sharedPreferences.getString("DayTime", "").toString()
        val identity = sharedPreferences.getString("identity", "").toString()

        // The action event is sent only when the stored DayTime equals today's date as yyyy-MM-dd.
        // Example: DayTime "2020-01-05" on that same day sends act "1" with rec_id as value, plus
        // flag and deep when their stored strings are non-empty.
        if (day == TimeUtil.currentTimeFormat("yyyy-MM-dd")) {
            val map: MutableMap<String, String> = HashMap()
            map.putAll(Constant.CommonEven())
            if (!TextUtils.isEmpty(identity)) map["flag"] = identity
            val deepLinkPreferences = MyApplication.instance.getSharedPreferences(
                "DeepLinkUser",
                Context.MODE_PRIVATE
            )
            val deepLinkUser = deepLinkPreferences.getString("LinkUser", "").toString()
            if (!TextUtils.isEmpty(deepLinkUser)) map["deep"] = deepLinkUser
            map["act"] = "1"
            map["value"] = rec_id.toString()
            NetRequest.getNewActionEvent(map)
        }

        //推荐流点击上报
        val par: MutableMap<String, String> = HashMap()
        par.putAll(Constant.CommonEven())
        par["tid"] = rec_id.toString()
        par["bid"] = book_id.toString()
        par["tpage"] = "1"
        NetRequest.getRecommendEvent(par)
        DeepLinkUtil.addPermanent(
            requireContext(),
            "event_floor_clicked",
            "推荐位",
            "发现页",
            "",
            "",
            "",
            "",
            rec_id.toString(),
            book_id.toString(),
            "",
        )

    }


    /**
     * 空页面的显示/隐藏
     */
    private fun updateEmptyView() {
        // Called after every data emission, so the scroll threshold in onScrolled counts from 0
        // again.
        scrollDistance = 0
        val noneLayout = binding.noneView.llNoneLayout
        if (discoverList.isEmpty()) {
            noneLayout.visibility = View.VISIBLE
        } else {
            noneLayout.visibility = View.GONE
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Posts a "close" countdown event, clears the shared card and other info, drops any
        // pending exposure report and ends the block subscription. Ids not yet reported are not
        // sent.
        RxBus.getDefault().post(RxCountDownEvent("close"))
        Constant.setCardInfoVo(null)
        Constant.setOtherInfoVo(null)
        handler.removeCallbacksAndMessages(null)
        blockDisposable?.dispose()
    }

    /**
     * Fragment中ViewPager切换的时候的加载数据时机
     */

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming visible reloads without a loading indicator if a block event is pending;
        // otherwise it loads with a loading indicator only when a category is known and nothing
        // has loaded yet. Becoming hidden drops pending exposure messages, but the stored ids stay
        // for the next report.
        userVisible = isVisibleToUser
        if (isVisibleToUser) {
            if (needsRefresh) {
                //需要刷新的话，强制去刷新界面
                needsRefresh = false
                viewModel.loadRecommend(categoryId.toString())
            } else if (categoryId != null && discoverList.isEmpty()) {
                showLoading()
                viewModel.loadRecommend(categoryId.toString())
            }

        } else {
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun getPageName() = "BookStoreFragment"

    companion object {
        /**
         * Writes id as "pid" and title as "title", the keys initViews reads.
         */
        fun newInstance(id: String?, title: String?): BookStoreFragment {
            val args = Bundle()
            val fragment = BookStoreFragment()
            args.putString("pid", id)
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }

}
