/*
 * Shows the user's bookshelf with four recommendation slots around it: a top banner, books mixed
 * into the shelf grid, a horizontal bottom list and a floating image card. The slots also report
 * their exposures and clicks to analytics. observeViewModel subscribes to BookShelfViewModel
 * LiveData, the shared Constant shelf list and the download database, and routes each update to an
 * on...Loaded or on...Changed handler that fills the adapters and toggles views. Each slot handler
 * posts delayed messages to the main-thread handler, which sends a network exposure after
 * Constant.COUNTDOWN and detailed tracker events after Constant.SD_COUNTDOWN. Repeat reports are
 * suppressed through the view model's shared pendingIds and selectedBookIds sets. viewModel is
 * assigned in onCreate before onCreateView binds it, and initViews starts the first loads.
 */
package com.zenrivo.blackpearl.ui.bookshelf

import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import android.widget.RelativeLayout
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import androidx.annotation.RequiresApi
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.api.NetRequest
import com.zenrivo.blackpearl.data.NovelVoWithHistory
import com.zenrivo.blackpearl.databinding.FragmentBookshelfBinding
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.DownloadNovelEntity
import com.zenrivo.blackpearl.ui.base.BaseFragment
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.customview.TopMenuDialog
import com.zenrivo.blackpearl.ui.customview.dialog.ThemeChooseDialog
import com.zenrivo.blackpearl.ui.customview.layoutmanager.NA_CustomLineLayoutManager
import com.zenrivo.blackpearl.ui.downloadmanager.DownloadNovelActivity
import com.zenrivo.blackpearl.ui.history.HistoryActivity
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.ActiveInfoVo
import com.zenrivo.blackpearl.ui.model.BookShelfBottomVo
import com.zenrivo.blackpearl.ui.model.CardInfoVo
import com.zenrivo.blackpearl.ui.model.DialogVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.OtherInfoVo
import com.zenrivo.blackpearl.ui.model.ReadSourceInfoVo
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.zenrivo.blackpearl.ui.model.SourceInfoVo
import com.zenrivo.blackpearl.ui.search.SearchActivity
import com.zenrivo.blackpearl.ui.xread.XReadActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.CustomIntent
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.ScreenUtil
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.blackpearl.util.toNovelList
import com.lovenovel.read.R

class BookShelfFragment : BaseFragment(), TopMenuDialog.TopMenuListener {
    /**
     * Book last sent to the reader without history. It is written to saved state so a recreated
     * fragment can reopen the reader in onCreate, and it is cleared in onResume once the user
     * comes back.
     */
    private var jumpBook: NovelVo? = null
    /**
     * Same role as jumpBook for books opened from reading history. It also carries the chapter and
     * position that are restored into the reader intent.
     */
    private var jumpHistoryBook: NovelVoWithHistory? = null
    override lateinit var viewModel: BookShelfViewModel
    /**
     * Set in onCreateView. Almost every method dereferences it with !!, so observers, listeners
     * and handler messages that touch views must only run while the view exists.
     */
    private var binding: FragmentBookshelfBinding? = null
    /**
     * Result of shelfRecommendList. Only element 0 is shown in the banner and reported, and an
     * empty list hides the banner container.
     */
    private var topRecList: List<RecListVo>? =null//上
    /**
     * Float slot data. Only the first element is used, and it is copied into floatRec.
     */
    private var floatRecList: List<RecListVo>? =null
    /**
     * The banner item currently bound by bindFloatBanner and opened by onTopClick.
     */
    private var topRec:RecListVo?=null//上
    /**
     * Bottom recommendation items in adapter order. Positions from the horizontal list and the
     * click listener index straight into it.
     */
    private var bottomRecList: List<RecListVo>? =null//下
    /**
     * First float item. It feeds the float image, its exposure message 7 and onFloatClick.
     */
    private var floatRec:RecListVo?=null
    /**
     * Holds both the user's shelf books (setFilteredBooks) and the recommendation books shown
     * inside the shelf (setRecommendBooks).
     */
    private val shelfAdapter: BookShelfAdapter = BookShelfAdapter()
    private val recommendAdapter: RecommendBookAdapter = RecommendBookAdapter()
    /**
     * Lets setUserVisibleHint skip its reload the first time the page becomes visible, because
     * initViews has already requested the same data.
     */
    private var firstResume = true
    /**
     * Analytics value objects kept as fields and mutated in place before each Constant.set...
     * call. Values not overwritten, such as sourceInfoVo.operate_position_ID, carry over from the
     * previous event.
     */
    private val sourceInfoVo= SourceInfoVo()
    private val readSourceInfoVo= ReadSourceInfoVo()
    private val otherInfoVo= OtherInfoVo()
    private val cardInfoVo= CardInfoVo()
    private val activeInfoVo= ActiveInfoVo()

    /**
     * Recommendation ids of the top, bottom, float and in-shelf slots. Each is set to an empty
     * string when its slot has no rec_id, and is sent as tid and operate_position_ID.
     */
    private var shelfRecId:String?=null

    private var recommendRecId:String?=null
    private var floatRecId:String?=null
    private var inShelfRecId:String?=null
    /**
     * Main-looper handler that runs the delayed exposure reports. Codes 1–4 send the network
     * exposure for the top, bottom, float and in-shelf slots. Codes 5, 7 and 8 send the detailed
     * tracker events for top, float and in-shelf. Code 6 triggers visible-item dispatch in the
     * bottom list, and 9 reports rangeStart..rangeEnd. Pending messages are dropped when the page
     * is hidden or destroyed, so a slot is reported only if it stays on screen through the delay.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        @RequiresApi(Build.VERSION_CODES.KITKAT)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 ->{
                    // shelfRecId is converted with toString before reporting; reportExposureEvent
                    // leaves tid out only when this string is empty.
                    reportExposureEvent(shelfRecId.toString())
                }
                2 -> {
                    reportExposureEvent(recommendRecId.toString())
                }
                3 -> {
                    reportExposureEvent(floatRecId.toString())
                }
                4 ->{
                    reportExposureEvent(inShelfRecId.toString())
                }
                5 -> {
                    // Any failure here is caught and printed, for example an empty topRecList or a
                    // null novel_id or id. That case abandons the whole report for this message.
                    try {
                        otherInfoVo.exposure_content="floor"
                        otherInfoVo.content_details= viewModel.topRecommendTitle
                        otherInfoVo.content_ID=shelfRecId
                        otherInfoVo.tab_bar1="shelf_page"
                        //一级运营位 []
                        otherInfoVo.operate_position= viewModel.topRecommendTitle
                        //一级运营位 ID []
                        otherInfoVo.operate_position_ID=shelfRecId
                        // The position sort values used across this class are: top 1, in-shelf 2,
                        // bottom 3, float 4.
                        otherInfoVo.operate_position_sort=1
                        Constant.setOtherInfoVo(otherInfoVo)
                        EventTracker.getInstance().trackEvent("otherExposure")

                        val toLong = topRecList!![0].novel_id!!.toLong()
                        val advertise_type = topRecList!![0].advertise_type.toString()
                        // The top slot reports only its first item, and that item's id is the key
                        // for both dedupe sets.
                        val id = topRecList!![0].id!!.toLong()
                        //活动位只上报一次
                        if (!viewModel.pendingIds.contains(id) && ("2" == advertise_type || "3" == advertise_type)){
                            viewModel.pendingIds.add(id)
                            activeInfoVo.active_type=""
                            activeInfoVo.active_name=topRecList!![0].title
                            activeInfoVo.active_ID= topRecList!![0].id
                            activeInfoVo.tab_bar1="shelf_page"
                            activeInfoVo.tab_bar2=""
                            activeInfoVo.exposure_way="floor"
                            activeInfoVo.pop_window_ID=""
                            activeInfoVo.pop_window_name=""
                            activeInfoVo.operate_position_ID=shelfRecId
                            activeInfoVo.operate_position=viewModel.topRecommendTitle
                            activeInfoVo.exposure_position="shelf_page"
                            Constant.setActiveInfoVo(activeInfoVo)
                            EventTracker.getInstance().trackActiveInfo("activeExposure")
                        }

                        // selectedBookIds is shared by every slot and keyed by id. An id already
                        // reported from any slot, in this fragment's view model, is not reported
                        // again here.
                        if (!viewModel.selectedBookIds.contains(id)) {
                            viewModel.selectedBookIds.add(id) // 记录已上报的曝光位
                            cardInfoVo.card_ID=id.toString()
                            cardInfoVo.card_name=topRecList!![0].title
                            //页面一级tab []
                            cardInfoVo.tab_bar1="shelf_page"
                            //页面二级tab
                            cardInfoVo.tab_bar2=""
                            //一级运营位 []
                            cardInfoVo.operate_position=viewModel.topRecommendTitle
                            //一级运营位 ID []
                            cardInfoVo.operate_position_ID=shelfRecId
                            //一级运营位排序
                            cardInfoVo.operate_position_sort=1
                            //一级运营位内部作品[顺序]
                            cardInfoVo.exposure_position_sort=1
                            Constant.setCardInfoVo(cardInfoVo)
                            // The top item itself is passed as the rec argument, and null as the
                            // novel argument.
                            EventTracker.getInstance().trackCardEvent("cardExposure",topRecList!![0],null)
                        }

                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
                6 ->{
                    try{
                        // Throws if the view or the layout manager is gone; the empty catch
                        // swallows that.
                        val recommendLayoutManager = binding!!.recyclerRecommend.layoutManager!!
                        // Only the NA_CustomLineLayoutManager installed in initViews is handled.
                        // The listener given to it there turns onItemVisible callbacks into
                        // per-item bottom exposure reports.
                        if (recommendLayoutManager is NA_CustomLineLayoutManager) { recommendLayoutManager.dispatchVisibleItems() }
                    }catch (e:Exception){}
                }
                7 -> {
                    try {
                        otherInfoVo.exposure_content="floor"
                        otherInfoVo.content_details= viewModel.floatTitle
                        otherInfoVo.content_ID=floatRecId
                        otherInfoVo.tab_bar1="shelf_page"
                        //一级运营位 []
                        otherInfoVo.operate_position= viewModel.floatTitle
                        //一级运营位 ID []
                        otherInfoVo.operate_position_ID=floatRecId
                        otherInfoVo.operate_position_sort=4
                        Constant.setOtherInfoVo(otherInfoVo)
                        EventTracker.getInstance().trackEvent("otherExposure")
                        // A null floatRec makes these !! throw; the catch below ends the report.
                        val toLong = floatRec?.novel_id!!.toLong()
                        val advertise_type = floatRec?.advertise_type.toString()
                        val id = floatRec?.id!!.toLong()

                        // Same active-exposure rule as the top slot: only advertise_type "2" or
                        // "3" and only once per id.
                        if (!viewModel.pendingIds.contains(id) && ("2" == advertise_type || "3" == advertise_type)){
                            viewModel.pendingIds.add(id)
                            activeInfoVo.active_type=""
                            activeInfoVo.active_name=floatRec?.title
                            activeInfoVo.active_ID= floatRec?.id
                            activeInfoVo.tab_bar1="shelf_page"
                            activeInfoVo.tab_bar2=""
                            activeInfoVo.exposure_way="floor"
                            activeInfoVo.pop_window_ID=""
                            activeInfoVo.pop_window_name=""
                            activeInfoVo.operate_position_ID=floatRecId
                            activeInfoVo.operate_position=viewModel.floatTitle
                            activeInfoVo.exposure_position="shelf_page"
                            Constant.setActiveInfoVo(activeInfoVo)
                            EventTracker.getInstance().trackActiveInfo("activeExposure")
                        }

                        if (!viewModel.selectedBookIds.contains(id)) {
                            viewModel.selectedBookIds.add(id) // 记录已上报的曝光位
                            cardInfoVo.card_ID=id.toString()
                            cardInfoVo.card_name=floatRec!!.title
                            //页面一级tab []
                            cardInfoVo.tab_bar1="shelf_page"
                            //页面二级tab
                            cardInfoVo.tab_bar2=""
                            //一级运营位 []
                            cardInfoVo.operate_position=viewModel.floatTitle
                            //一级运营位 ID []
                            cardInfoVo.operate_position_ID=floatRecId
                            //一级运营位排序
                            cardInfoVo.operate_position_sort=4
                            //一级运营位内部作品[顺序]
                            cardInfoVo.exposure_position_sort=1
                            Constant.setCardInfoVo(cardInfoVo)
                            // Only advertise_type "1" passes the float item to trackCardEvent;
                            // other types send the card event with no item.
                            if ("1" == floatRec!!.advertise_type) {
                                EventTracker.getInstance().trackCardEvent("cardExposure",floatRec,null)
                            } else {
                                EventTracker.getInstance().trackCardEvent("cardExposure",null,null)
                            }
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
                8 -> {
                    try {
                        otherInfoVo.exposure_content="floor"
                        otherInfoVo.content_details= "In bookself"
                        otherInfoVo.content_ID=inShelfRecId
                        otherInfoVo.tab_bar1="shelf_page"
                        //一级运营位 []
                        otherInfoVo.operate_position= "In bookself"
                        //一级运营位 ID []
                        otherInfoVo.operate_position_ID=inShelfRecId
                        otherInfoVo.operate_position_sort=2
                        Constant.setOtherInfoVo(otherInfoVo)
                        EventTracker.getInstance().trackEvent("otherExposure")
                       // Reports every in-shelf recommendation book, each keyed by its
                       // recommendId. The exposure order is the list index plus one, so the third
                       // book gets 3.
                       for(i in 0 until shelfAdapter.getRecommendBooks().size){
                           val toLong = shelfAdapter.getRecommendBooks()[i].recommendId?.toLong()
                           if (!viewModel.selectedBookIds.contains(toLong)) {
                               toLong?.let { viewModel.selectedBookIds.add(it) } // 记录已上报的曝光位
                               // A fresh CardInfoVo for each book, shadowing the field, so one
                               // book's values don't leak into the next.
                               var cardInfoVo= CardInfoVo()
                               cardInfoVo.card_ID=shelfAdapter.getRecommendBooks()[i].recommendId.toString()
                               cardInfoVo.card_name=shelfAdapter.getRecommendBooks()[i].name
                               //页面一级tab []
                               cardInfoVo.tab_bar1="shelf_page"
                               //页面二级tab
                               cardInfoVo.tab_bar2=""
                               //一级运营位 []
                               cardInfoVo.operate_position= "In bookself"
                               //一级运营位 ID []
                               cardInfoVo.operate_position_ID=inShelfRecId
                               //一级运营位排序
                               cardInfoVo.operate_position_sort=2
                               //一级运营位内部作品[顺序]
                               cardInfoVo.exposure_position_sort=i+1
                               Constant.setCardInfoVo(cardInfoVo)
                               EventTracker.getInstance().trackCardEvent("cardExposure",null ,shelfAdapter.getRecommendBooks()[i])

                           }

                       }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
                9-> {
                    // recommendVisible is refreshed only by the scroll listener when the scroll
                    // view is back at the top.
                    if (recommendVisible) {
                        try{
                            reportItemExposureRange(rangeStart, rangeEnd)
                        }catch (e:Exception){e.printStackTrace()}
                    }
                }
            }
        }
    }

    /**
     * Opens the reader at the book's default position. jumpedToRead makes onResume reload the
     * shelf when the user returns.
     */
    private fun openReaderWithBook(bookVo: NovelVo?) {
        if (bookVo != null) {
            jumpBook = bookVo
            jumpedToRead = true
            // The read source is stored globally through Constant before the reader starts, so it
            // must be set ahead of startActivity.
            readSourceInfoVo.forward_source="manu_add_shelf"
            //跳转端内 pop up ID[]
            readSourceInfoVo.pop_window_ID=""
            //跳转端内 pop upcurrent page[]
            readSourceInfoVo.pop_window_current_page=""
            //跳转端内 pop up name[]
            readSourceInfoVo.pop_window_name=""
            //曝光 tab []
            readSourceInfoVo.exposure_tab_bar1="shelf_page"
            //曝光 tab2 []
            readSourceInfoVo.exposure_tab_bar2=""
            Constant.setReadSourceInfoVo(readSourceInfoVo)
            val i = Intent(getActivity(), XReadActivity::class.java)
            i.putExtra("key_from", "value_shelf")
            i.putExtra("bookId", bookVo.id)
            startActivity(i)
        }
    }

    /**
     * Opens the reader at a saved spot: chapterId and lastPos go into the intent as Long extras.
     */
    private fun openReaderWithHistory(nvh: NovelVoWithHistory?) {
        if (nvh != null) {
            jumpHistoryBook = nvh
            jumpedToRead = true
            readSourceInfoVo.forward_source="manu_add_shelf"
            //跳转端内 pop up ID[]
            readSourceInfoVo.pop_window_ID=""
            //跳转端内 pop upcurrent page[]
            readSourceInfoVo.pop_window_current_page=""
            //跳转端内 pop up name[]
            readSourceInfoVo.pop_window_name=""
            //曝光 tab []
            readSourceInfoVo.exposure_tab_bar1="shelf_page"
            //曝光 tab2 []
            readSourceInfoVo.exposure_tab_bar2=""
            Constant.setReadSourceInfoVo(readSourceInfoVo)
            val i = Intent(getActivity(), XReadActivity::class.java)
            i.putExtra("bookId", nvh.novelVo.id)
            i.putExtra("key_from", "value_shelf")
            i.putExtra("chapterId", nvh.chapterId.toLong())
            i.putExtra("pos", nvh.lastPos.toLong())
            startActivity(i)
        }
    }

    /**
     * Set by both reader launchers and consumed once in onResume.
     */
    private var jumpedToRead = false
    /**
     * Reacts to login state changes. For a visitor it empties the shared shelf and the in-shelf
     * recommendations and disables pull-to-refresh. A signed-in user instead gets a fresh shelf
     * load with refresh enabled.
     */
    private fun onUserStatusChanged(signal: Unit) {
        val visitor = SPUtils.isVisitor(getContext(), true)
        if (visitor) {
            Constant.getShelf().value!!.clear()
            // The list was mutated in place, so the same reference is assigned back to make the
            // LiveData notify its observers, including onShelfUpdated.
            Constant.getShelf().value = Constant.getShelf().value
            shelfAdapter.getRecommendBooks().clear()
            refreshViews()
            binding!!.refreshLayout.setEnabled(false)
        } else {
            viewModel.loadMyBookshelf()
            binding!!.refreshLayout.setEnabled(true)
        }
    }

    /**
     * Receives the download database rows and converts them with toNovelList. The shared shelf is
     * seeded from them only when it is empty, while the adapter's filtered books are always
     * replaced.
     */
    private fun onShelfChanged(list: List<DownloadNovelEntity>?) {
        if (list != null) {
            val downloadNovelVos = list.toNovelList()
            //读取内存中shelf
            if (Constant.getShelf().value!!.size == 0) {
                for (vo in downloadNovelVos) {
                    Constant.getShelf().value!!.add(vo)
                    // Each reassignment notifies the shelf observers so the view follows the
                    // seeded list.
                    Constant.getShelf().value = Constant.getShelf().value
                }
            }
            shelfAdapter.setFilteredBooks(downloadNovelVos)
            refreshViews()
        }
    }

    /**
     * Stores a copy of the top recommendations and rebinds the banner right away. The two exposure
     * messages are scheduled only when at least one item arrived.
     */
    private fun onTopRecLoaded(recList: List<RecListVo>?) {///顶部推荐上
        if (recList != null) {
            topRecList = recList.toMutableList()
            updateFloatVisibility()

            try {
                // get(0) on an empty list throws, and the catch then leaves shelfRecId at its
                // previous value.
                shelfRecId = if (topRecList?.get(0)?.rec_id == null){//是否有推荐id
                    ""
                }else{//有
                    topRecList!![0].rec_id.toString()
                }
            }catch (e:Exception){}
            if (recList.isNotEmpty()) {
                // Code 1 sends the network exposure and code 5 the detailed tracker events, each
                // after its own Constant delay.
                handler.sendEmptyMessageDelayed(1, Constant.COUNTDOWN.toLong())
                handler.sendEmptyMessageDelayed(5, Constant.SD_COUNTDOWN.toLong())
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun onInShelfRecLoaded(list: List<NovelVo>?) {//书架内推荐数据list
        if (list != null) {//有数据
            shelfAdapter.setRecommendBooks(list.toMutableList())
            refreshViews()

            // The first book's rec_id serves as the slot id for the whole list, with an empty
            // string when the list is empty or has no id.
            inShelfRecId = if (list.toMutableList().size > 0 && list[0].rec_id != null) {//推荐数据是否有id
                list[0].rec_id.toString()
            } else {
                ""
            }

            if (list.isNotEmpty() && visibleToUser) {//有书架推荐数据且曝光过
                handler.sendEmptyMessageDelayed(4, Constant.COUNTDOWN.toLong())
                handler.sendEmptyMessageDelayed(8, Constant.SD_COUNTDOWN.toLong())
            }
        }

    }

    private var pendingRequest = false
    /**
     * Fills the bottom recommendation list. An empty or missing rec_list hides the whole header
     * section and returns before any exposure is scheduled.
     */
    private fun onBottomRecLoaded(info: BookShelfBottomVo?) {//下方推荐
        if (info != null) {//有数据
            pendingRequest = false
            bottomRecList = info.rec_list?.toMutableList()

            //无数据
            if (bottomRecList == null || bottomRecList!!.size == 0) {
                binding!!.headerLayout.setVisibility(View.GONE)//底部控件根本不显示
                return
            }
            //有数据
            if (TextUtils.isEmpty(info.rec_info!!.title)) {//标题是否无有数据
                binding!!.emptySubtitle.setText(MyApplication.instance.getString(R.string.recommend_bookshelf))//界面改为固定文案
            } else {
                binding!!.emptySubtitle.setText(info.rec_info!!.title.toString())//改为后台数据
            }
            binding!!.headerLayout.setVisibility(View.VISIBLE)//底部界面显示

            // Resets the horizontal list to its start before the new items are set.
            binding!!.recyclerRecommend.smoothScrollToPosition(0)

            recommendAdapter.setNewData(bottomRecList)//展示数据

            recommendRecId = if (bottomRecList!![0].rec_id == null){//底部数据是否有id
                ""
            }else{//有
                bottomRecList!![0].rec_id.toString()
            }
            // Code 2 sends the network exposure. Code 6 later dispatches visible items, and the
            // per-item reports come from the layout manager listener.
            handler.sendEmptyMessageDelayed(2, Constant.COUNTDOWN.toLong())
            handler.sendEmptyMessageDelayed(6, Constant.SD_COUNTDOWN.toLong())

        }

    }

    /**
     * Shows the floating card only when items exist and the image loads. Its exposures are
     * scheduled from Glide's ready callback, so a failed image never reports.
     */
    private fun onFloatRecLoaded(recList: List<RecListVo>?) {
        if (recList != null && recList.isNotEmpty()) {
            binding!!.emptyLayout.setVisibility(View.VISIBLE)//底部空界面 设置可以展示

            floatRecList = recList.toMutableList()
            floatRec  = floatRecList!![0]
            // getContext is cast to Activity; if the host is already destroyed, nothing is loaded.
            if (CommonUtil.isDestroy(getContext() as Activity)) return
            Glide.with(getContext()!!).load(floatRec?.recimg)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on to its normal failure handling on the
                        // target.
                        binding!!.emptyLayout.setVisibility(View.GONE)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?, model: Any, target: Target<Drawable>,
                        dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        binding!!.emptyLayout.setVisibility(View.VISIBLE)
                        // TextUtils.isEmpty covers both null and empty, and either case gives an
                        // empty floatRecId.
                        floatRecId = if (TextUtils.isEmpty(floatRec?.rec_id)){//是否有rec_id
                            ""
                        }else{
                            floatRec!!.rec_id.toString()
                        }
                        handler.sendEmptyMessageDelayed(3, Constant.COUNTDOWN.toLong())
                        handler.sendEmptyMessageDelayed(7, Constant.SD_COUNTDOWN.toLong())
                        // Returning false lets the custom target below receive the drawable.
                        return false
                    }
                }).centerCrop().into(object : CustomViewTarget<RelativeLayout, Drawable>(binding!!.emptyLayout) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {}
                    override fun onResourceCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        view.background = resource
                    }
                })
        } else {
            binding!!.emptyLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Sends the remove-from-shelf button event for each book whose info arrives through novelInfo.
     * onDeleteClick requests that info once per removed id.
     */
    private fun reportRemoveBook(novelVo: NovelVo?){
        //移除书架
        if (novelVo != null){
            try {
                EventTracker.getInstance().trackBookButtonClick("joinRemoveBookshelf","shelf_page",
                "pop-up","remove","novel", novelVo.charged,novelVo)
            }catch (e:Exception){e.printStackTrace()}

        }
    }
    /**
     * The list value is ignored; any change to the shared shelf just redraws the views.
     */
    private fun onShelfUpdated(list: List<*>?) {
        refreshViews()
    }

    /**
     * Always stops the pull-to-refresh spinner. A non-null result replaces the shared shelf list,
     * which in turn runs onShelfUpdated.
     */
    private fun onRefreshed(novelVoList: List<NovelVo>?) {
        binding!!.refreshLayout.setRefreshing(false)
        if (novelVoList != null) {
            Constant.getShelf().value = novelVoList
        }
    }

    /**
     * Switches between edit mode and normal mode. Edit mode hides the activity's bottom bar, the
     * top icons, every recommendation slot and pull-to-refresh. Leaving edit mode restores each
     * slot only when its data list is non-empty. The host activity must be IndexActivity, or the
     * cast throws.
     */
    private fun onEditModeChanged(selecting: Boolean?) {
        if (selecting != null) {
            shelfAdapter.setEditMode(selecting)
            refreshViews()
            if (selecting) {
                (getActivity() as IndexActivity).hideBottomBar()
                binding!!.searchIcon.visibility = View.GONE
                binding!!.sortIcon.visibility = View.GONE
                binding!!.addIcon.visibility = View.GONE
                binding!!.filterIcon.visibility = View.GONE
                binding!!.root.findViewById<View>(R.id.top_bar_words).visibility = View.GONE
                binding!!.contentLayout.setVisibility(View.GONE)
                binding!!.recyclerRecommend.setVisibility(View.GONE)
                binding!!.headerLayout.setVisibility(View.GONE)
                binding!!.emptyLayout.setVisibility(View.GONE)
                binding!!.refreshLayout.setEnabled(false)
            } else {
                (getActivity() as IndexActivity).showBottomBar()
                binding!!.refreshLayout.setEnabled(true)
                binding!!.searchIcon.visibility = View.VISIBLE
                binding!!.sortIcon.visibility = View.VISIBLE
                binding!!.addIcon.visibility = View.VISIBLE
                binding!!.filterIcon.visibility = View.VISIBLE
                binding!!.root.findViewById<View>(R.id.top_bar_words).visibility = View.VISIBLE
                // The top banner comes back only with data, and bindFloatBanner then rebinds it
                // from the first item.
                if (topRecList == null || topRecList!!.size == 0 || topRecList!!.size <= 0) {
                    binding!!.contentLayout.setVisibility(View.GONE)
                } else {
                    binding!!.contentLayout.setVisibility(View.VISIBLE)
                    bindFloatBanner()
                }
                binding!!.recyclerRecommend.setVisibility(View.VISIBLE)
                if (bottomRecList == null || bottomRecList!!.size == 0) {
                    binding!!.headerLayout.setVisibility(View.GONE)
                } else {
                    binding!!.headerLayout.setVisibility(View.VISIBLE)
                }
                if (floatRecList == null || floatRecList!!.size == 0) {
                    binding!!.emptyLayout.setVisibility(View.GONE)
                } else {
                    binding!!.emptyLayout.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Handles the result of viewModel.removeBooks. Success drops the selected books from the
     * adapter, failure shows a toast. Either way edit mode ends, which runs onEditModeChanged
     * through the editing observer.
     */
    private fun onRemoveResult(success: Boolean?) {
        //移除
        if (success != null) {
            if (success) {
                shelfAdapter.removeSelectedBooks()
            } else {
                Toaster.toast(CommonUtil.getString(R.string.remove_failed))
            }
            viewModel.editing.value = false
            refreshViews()
        }
    }

    /**
     * Binds the first top recommendation into the banner views. topRecList must be non-empty here,
     * which both callers check first.
     */
    private fun bindFloatBanner() {
        topRec = topRecList!![0]
        Glide.with(this)
            .load(topRec!!.recimg)
            .apply(
                RequestOptions.bitmapTransform(RoundedCorners(15))
            )
            .placeholder(R.mipmap.bg_default_cover)
            .into(binding!!.stateIcon)
        binding!!.titleText.text = topRec!!.title
        binding!!.descText.text = topRec!!.description
    }

    /**
     * Gates message 9. It becomes true only when the bottom list has a visible area while the
     * scroll view sits at scrollY 0.
     */
    private var recommendVisible: Boolean = false

    private var rangeStart = 0
    private var rangeEnd = 0
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun reportItemExposureRange(start: Int, end: Int) {
        if (start > end){return}
        try {
            for (i in start..end) {
                val toLong = bottomRecList?.get(i)?.novel_id?.toString()?.toLongOrNull()
                val advertise_type = bottomRecList?.get(i)?.advertise_type.toString()
                // The item id is required: a null list or id throws here, and the catch ends the
                // loop.
                val id = bottomRecList?.get(i)?.id!!.toLong()

                // Same active-exposure rule as the other slots: advertise_type "2" or "3", once
                // per id through pendingIds.
                if (!viewModel.pendingIds.contains(id) && ("2" == advertise_type || "3" == advertise_type)){
                    viewModel.pendingIds.add(id)
                    activeInfoVo.active_type=""
                    activeInfoVo.active_name=bottomRecList?.get(i)?.title
                    activeInfoVo.active_ID= bottomRecList?.get(i)?.id
                    activeInfoVo.tab_bar1="shelf_page"
                    activeInfoVo.tab_bar2=""
                    activeInfoVo.exposure_way="floor"
                    activeInfoVo.pop_window_ID=""
                    activeInfoVo.pop_window_name=""
                    activeInfoVo.operate_position_ID=recommendRecId
                    activeInfoVo.operate_position=viewModel.bottomRecTitle
                    activeInfoVo.exposure_position="shelf_page"
                    Constant.setActiveInfoVo(activeInfoVo)
                    EventTracker.getInstance().trackActiveInfo("activeExposure")
                }

                if (!viewModel.selectedBookIds.contains(id)) {
                    viewModel.selectedBookIds.add(id) // 记录已上报的曝光位

                    cardInfoVo.card_ID=id.toString()
                    cardInfoVo.card_name=bottomRecList?.get(i)?.title
                    //页面一级tab []
                    cardInfoVo.tab_bar1="shelf_page"
                    //页面二级tab
                    cardInfoVo.tab_bar2=""
                    //一级运营位 []
                    cardInfoVo.operate_position=viewModel.bottomRecTitle
                    //一级运营位 ID []
                    cardInfoVo.operate_position_ID=recommendRecId
                    //一级运营位排序
                    cardInfoVo.operate_position_sort=3
                    //一级运营位内部作品[顺序]
                    cardInfoVo.exposure_position_sort=i+1
                    Constant.setCardInfoVo(cardInfoVo)
                    EventTracker.getInstance().trackCardEvent("cardExposure",bottomRecList?.get(i),null)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Mirrors the last setUserVisibleHint value. It gates the in-shelf exposure scheduling and the
     * page event in observeViewModel.
     */
    private var visibleToUser = false
    /**
     * Prepares the views and starts the first loads. The isLibrary preference defaults to true and
     * is cleared at once, so the visitor login prompt appears at most once per install. The method
     * then configures both lists and wires the adapter, refresh and scroll listeners.
     */
    private fun initViews() {
        pendingRequest = false
        if (SPUtils.getBoolean(getContext(), "isLibrary", true)) {
            SPUtils.putBoolean(getContext(), "isLibrary", false)
            if (SPUtils.isVisitor(getContext(), true)) {
                val i = Intent(getContext(), LoginDialogActivity::class.java)
                i.putExtra("key_from", "value_book_shelf")
                startActivity(i)
            }
        }

        viewModel.loadShelfTop()//顶部推荐
        viewModel.loadMyBookshelf()
        viewModel.loadShelfFloat()//底部浮动
        viewModel.loadBottomRec()
        binding!!.shelfList.setHasFixedSize(true)
        binding!!.shelfList.setRecycledViewPool(RecyclerView.RecycledViewPool())
        // Keeps up to 200 off-screen shelf item views cached instead of recycling them.
        binding!!.shelfList.setItemViewCacheSize(200)
        binding!!.shelfList.setDrawingCacheEnabled(true)
        binding!!.shelfList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
        binding!!.shelfList.setItemAnimator(null)
        binding!!.shelfList.adapter = shelfAdapter
        // The horizontal bottom list uses the custom layout manager. Its listener reports one item
        // per visible position.
        val layoutManager = NA_CustomLineLayoutManager(
            getContext(),
            binding!!.recyclerRecommend,
            object : NA_CustomLineLayoutManager.OnVisibleItemsListener {
                override fun onItemVisible(position: Int) {
                    // bottomRecList is dereferenced with !!, so a callback before the bottom data
                    // arrives throws. The size check skips positions beyond the current list.
                    if (bottomRecList!!.size > position) {
                        reportItemExposureRange(position, position)
                    }
                }

                override fun onVisibleRangeChanged(start: Int, end: Int) {
                }
            })
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding!!.recyclerRecommend.layoutManager = layoutManager
        binding!!.recyclerRecommend.setHasFixedSize(true)
        binding!!.recyclerRecommend.setItemAnimator(null)
        binding!!.recyclerRecommend.adapter = recommendAdapter

        // The delete button starts in its off state and follows the adapter's selection from then
        // on.
        binding!!.deleteButton.setStatus(false)
        shelfAdapter.setListener(object : BookShelfAdapter.Listener {
            override fun onBookTapped(book: NovelVo) {
                DeepLinkUtil.addPermanent(
                    getContext(), "event_bookself_click", "在书架内点击作品",
                    "书架", "", book.id.toString(), "", "", "", ""
                )
                viewModel.openBook(book)
                viewModel.reportAction(book.id)
            }

            // The button status is what onDeleteClick checks before it shows the confirm dialog.
            override fun onSelectionChanged(selected: Boolean) {
                binding!!.deleteButton.setStatus(selected)
            }

            override fun onAddRequested() {
                //点击找书按钮
                DeepLinkUtil.addPermanent(
                    getContext(), "event_shelf_index", "点击找书按钮",
                    "书架", "", "", "", "", "", ""
                )
                onShelfClick()
            }

            // A long press enters the same edit mode as the menu's second option.
            override fun onLongPress() {
                //进入编辑模式
                viewModel.startEditing()
            }

            // Handles a tap on an in-shelf recommendation. It sends a card click with a fresh
            // CardInfoVo and the position plus one as order. It stores the source info globally,
            // then opens the book detail page with the recommendation id as tid.
            override fun onRecommendTapped(novelVo: NovelVo, position: Int) {//点击推荐位置  接口推荐
                try {
                    var cardInfoVo= CardInfoVo()
                    cardInfoVo.card_ID=novelVo.recommendId.toString()
                    cardInfoVo.card_name=novelVo.name
                    //页面一级tab []
                    cardInfoVo.tab_bar1="shelf_page"
                    //一级运营位 []
                    cardInfoVo.operate_position= "In bookself"
                    //一级运营位 ID []
                    cardInfoVo.operate_position_ID=novelVo.rec_id.toString()
                    //一级运营位排序
                    cardInfoVo.operate_position_sort=2
                    //一级运营位内部作品[顺序]
                    cardInfoVo.exposure_position_sort=position+1
                    Constant.setCardInfoVo(cardInfoVo)
                    EventTracker.getInstance().trackCardEvent("cardClick",null,novelVo)
                }catch (e:Exception){
                    e.printStackTrace()
                }
                sourceInfoVo.forward_source="shelf_page"
                //跳转端内 pop up ID[]
                sourceInfoVo.pop_window_ID=""
                //跳转端内 pop upcurrent page[]
                sourceInfoVo.pop_window_current_page=""
                //跳转端内 pop up name[]
                sourceInfoVo.pop_window_name=""
                //该 tab 曝光 []
                sourceInfoVo.exposure_tab_bar1="shelf_page"
                //该 tab 曝光 tab2[]
                sourceInfoVo.exposure_tab_bar2=""
                //该 titlebar 曝光 ID [推荐 id]
                if (novelVo.rec_id.toString().length>0){
                    sourceInfoVo.operate_position_ID=novelVo.rec_id.toString()
                }
                //该 titlebar 曝光 名称 []
                sourceInfoVo.exposure_operate_position="In bookself"
                //该 titlebar 曝光 顺序 []
                sourceInfoVo.exposure_operate_position_sort=2
                //该 titlebar 曝光 作品顺序 []
                sourceInfoVo.exposure_book_sort=position+1
                Constant.setSourceInfoVo(sourceInfoVo)
                DeepLinkUtil.addPermanent(
                    getContext(), "event_bookself_in_recommend", "点击内置推荐位作品",
                    "书架", "", novelVo.id.toString(), "", "", "", ""
                )
                val intent = Intent(getContext(), BookDetailActivity::class.java)
                intent.putExtra("key_from", "value_shelf")
                intent.putExtra("bookId", novelVo.id)
                intent.putExtra("tid", novelVo.rec_id.toString())
                // The activity is started from the context with NEW_TASK set.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                getContext()!!.startActivity(intent)
            }
        })

        // Pull-to-refresh reloads top, in-shelf, shelf and bottom data but not the float slot.
        binding!!.refreshLayout.setOnRefreshListener {
            viewModel.loadShelfTop()
            viewModel.loadRecommendNovels()
            viewModel.loadMyBookshelf()
            viewModel.loadBottomRec()
        }
        // Visitors cannot pull to refresh; refreshViews and onUserStatusChanged keep this rule
        // current.
        binding!!.refreshLayout.setEnabled(!SPUtils.isVisitor(getContext(), true))
        // A bottom item tap goes through CustomIntent with the "ShelfBottom" tag, the tapped item
        // and its position. A missing list passes null.
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            CustomIntent.ReadIntent(
                "ShelfBottom",
                "",
                bottomRecList?.get(position),
                position,
                viewModel.bottomRecTitle.toString(),
                0
            )
        }
        // Watches the outer scroll. Reaching the exact bottom edge triggers the bottom list's
        // visible-item dispatch, and returning to the top updates recommendVisible.
        binding!!.scrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val childHeight = v.getChildAt(0).measuredHeight
            val scrollViewHeight = v.measuredHeight
            // Largest scroll offset: for example a 3000 px content inside an 1800 px viewport
            // gives 1200, and only scrollY 1200 counts as the bottom.
            val bottomBorder = childHeight - scrollViewHeight
            if (scrollY == bottomBorder) {
                val recommendLayoutManager = binding!!.recyclerRecommend.layoutManager!!
                if (recommendLayoutManager is NA_CustomLineLayoutManager) {
                    recommendLayoutManager.dispatchVisibleItems()
                }
            }
            if (scrollY == 0) {
                val rect = Rect()
                binding!!.scrollView.getHitRect(rect)
                // getLocalVisibleRect overwrites rect with the list's own visible area and returns
                // whether any part of it is on screen.
                recommendVisible = binding!!.recyclerRecommend.getLocalVisibleRect(rect)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun updateFloatVisibility() {
        binding!!.refreshLayout.setEnabled(!SPUtils.isVisitor(getActivity(), true))//书架顶部刷新
        if (topRecList == null || topRecList!!.size == 0 || topRecList!!.size <= 0) {
            binding!!.contentLayout.setVisibility(View.GONE)//关闭
        } else {
            binding!!.contentLayout.setVisibility(View.VISIBLE)
            bindFloatBanner()
        }
    }

    /**
     * Redraws the shelf grid and syncs the chrome with login and edit state. Visitors get refresh
     * disabled. Signed-in users with any shelf or in-shelf book also get the grid, the banner and
     * the top icons, which stay hidden while editing.
     */
    private fun refreshViews() {
        shelfAdapter.notifyDataSetChanged()
        if (SPUtils.isVisitor(getActivity(), true)) {
            //未登录
            binding!!.refreshLayout.setEnabled(false)
            binding!!.overlayLayout.setVisibility(View.GONE)
        } else {
            binding!!.refreshLayout.setEnabled(true)
            if (Constant.getShelf().value!!.size == 0 && shelfAdapter.getRecommendBooks().size == 0) {
                binding!!.overlayLayout.setVisibility(View.GONE)
            } else {
                binding!!.overlayLayout.setVisibility(View.GONE)
                binding!!.shelfList.setVisibility(View.VISIBLE)
                updateFloatVisibility()
                // editing may be null before its first value, and null counts as not editing.
                if (viewModel.editing.value != null && viewModel.editing.value!!) {
                    binding!!.searchIcon.visibility = View.GONE
                    binding!!.sortIcon.visibility = View.GONE
                    binding!!.addIcon.visibility = View.GONE
                    binding!!.filterIcon.visibility = View.GONE
                    binding!!.root.findViewById<View>(R.id.top_bar_words).visibility = View.GONE
                } else {
                    binding!!.searchIcon.visibility = View.VISIBLE
                    binding!!.sortIcon.visibility = View.VISIBLE
                    binding!!.addIcon.visibility = View.VISIBLE
                    binding!!.filterIcon.visibility = View.VISIBLE
                    binding!!.root.findViewById<View>(R.id.top_bar_words).visibility = View.VISIBLE
                }
                binding!!.refreshLayout.setEnabled(true)
            }
        }
    }

    /**
     * Logs the sign-in tap. Visitors are sent to the login dialog with touch page and scene set
     * first; signed-in users have the host IndexActivity select its tab 3.
     */
    fun onSignInClick() {
        DeepLinkUtil.addPermanent(
            getContext(), "event_shelf_sign", "点击签到按钮",
            "书架", "", "", "", "", "", ""
        )
        if (SPUtils.isVisitor(getContext(), true)) {
            EventTracker.setTouchPage("shelf_page")
            EventTracker.setTouchScene("click_signin")

            val i = Intent(getContext(), LoginDialogActivity::class.java)
            i.putExtra("key_from", "event_shelf_click")
            startActivity(i)
        } else {
            (getActivity() as IndexActivity).selectTab(3)
        }
    }
    /**
     * Opens the float card through CustomIntent with the "ShelfFloat" tag; floatRec is null until
     * float data loads.
     */
    fun onFloatClick() {
        CustomIntent.ReadIntent("ShelfFloat", "", floatRec, 0, viewModel.floatTitle.toString(), 0)
    }


    /**
     * Leaves edit mode; the editing observer then restores the normal views.
     */
    fun onPageRefresh() {
        viewModel.stopEditing()
    }

    /**
     * Opens the banner item through CustomIntent with the "ShelfTop" tag.
     */
    fun onTopClick() {
        CustomIntent.ReadIntent("ShelfTop", "", topRec, 0, viewModel.topRecommendTitle.toString(), 0)
    }

    /**
     * Asks for confirmation only when the delete button is active, meaning some books are
     * selected. The popup exposure is tracked right after show, and the button tapped is tracked
     * as yes or no.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun onDeleteClick() {
        if (binding!!.deleteButton.getStatus()) {
            ThemeChooseDialog(activity!!,
                title = CommonUtil.getString(R.string.delete_tip),
                subtitle = CommonUtil.getString(R.string.delete),
                buttonText = CommonUtil.getString(R.string.cancel),
                listener = object : ThemeChooseDialog.ThemeListener {
                    @RequiresApi(Build.VERSION_CODES.KITKAT)
                    override fun onThemeSelected(choose: Int) {
                        // The value 1 counts as the confirm choice. Any other value is handled as
                        // cancel.
                        if (choose == 1) {
                            viewModel.removeBooks(shelfAdapter.getSelectedIds())
                            try {
                                var dialogVo= DialogVo()
                                dialogVo.pop_window_type="system"
                                dialogVo.pop_window_content="deleteshelf_notice"

                                dialogVo.operation_type="yes"
                                dialogVo.button_name=CommonUtil.getString(R.string.delete)
                                dialogVo.pop_window_current_page="shelf_page"
                                Constant.setDialogVo(dialogVo)
                                EventTracker.getInstance().trackBookEvent("popWindowClick",null)
                            }catch (e:java.lang.Exception){
                                e.printStackTrace()
                            }
                            // The selected ids are still in the adapter here, because
                            // removeSelectedBooks runs only in onRemoveResult. Each id is loaded
                            // so reportRemoveBook can track its removal.
                            val size = shelfAdapter.getSelectedIds().size
                            for (i in 0 until size) {
                                viewModel.loadNovelInfo(shelfAdapter.getSelectedIds()[i].toLong())
                            }
                        }else{
                            try {
                                var dialogVo= DialogVo()
                                dialogVo.pop_window_type="system"
                                dialogVo.pop_window_content="deleteshelf_notice"

                                dialogVo.operation_type="no"
                                dialogVo.button_name=CommonUtil.getString(R.string.cancel)
                                dialogVo.pop_window_current_page="shelf_page"
                                Constant.setDialogVo(dialogVo)
                                EventTracker.getInstance().trackBookEvent("popWindowClick",null)
                            }catch (e:java.lang.Exception){
                                e.printStackTrace()
                            }
                        }
                    }
                }).show()
            try {
                var dialogVo = DialogVo()
                dialogVo.pop_window_type = "system"
                dialogVo.pop_window_content = "deleteshelf_notice"
                Constant.setDialogVo(dialogVo)
                EventTracker.getInstance().trackBookEvent("popWindowExposure", null)
            }catch (e:java.lang.Exception){
                e.printStackTrace()
            }

        }
    }


    /**
     * Visitors are sent to login. Others get the top menu with this fragment as listener, told
     * whether the shared shelf has books.
     */
    fun onMoreClick() {
        if (SPUtils.isVisitor(getContext(), true)) {
            EventTracker.setTouchPage("shelf_page")
            EventTracker.setTouchScene("click_more")
            val context = getContext()
            val i = Intent(context, LoginDialogActivity::class.java)
            i.putExtra("key_from", "value_book_shelf")
            startActivity(i)
        } else {
            TopMenuDialog(
                getContext()!!,
                this,
                !Constant.getShelf().value!!.isEmpty()
            ).show()
        }
    }

    /**
     * Spins the refresh icon and reloads only the bottom recommendations.
     */
    fun onRefreshButtonClick() {
        val animation: Animation =
            AnimationUtils.loadAnimation(getContext(), R.anim.refresh_more)
        animation.setInterpolator(LinearInterpolator())
        binding!!.refreshIcon.startAnimation(animation)
        viewModel.loadBottomRec()
    }

    /**
     * Sends a network exposure built on a copy of Constant's common parameters with tpage "2". The
     * tid is added only when non-empty.
     */
    fun reportExposureEvent(tid:String){
        val cricketParams: MutableMap<String, String> = HashMap()
        val commonParams: MutableMap<String, String> = Constant.CommonEven()
        cricketParams.putAll(commonParams)
        cricketParams["tpage"] = "2"
        if (!TextUtils.isEmpty(tid)) cricketParams["tid"] = tid
        NetRequest.getExposureEvent(cricketParams)
    }

    /**
     * Visitors go to login; signed-in users have IndexActivity select its tab 1. It is also
     * reached from the adapter's add request.
     */
    fun onShelfClick() {
        if (SPUtils.isVisitor(getContext(), true)) {
            EventTracker.setTouchPage("shelf_page")
            EventTracker.setTouchScene("click_shelf")

            val i = Intent(getContext(), LoginDialogActivity::class.java)
            i.putExtra("key_from", "value_book_shelf")
            startActivity(i)
        }else{
            (getActivity() as IndexActivity).selectTab(1)
        }
    }

    /**
     * Tracks the key page view, logs the search tap and opens search with "shelf_page" as its from
     * extra.
     */
    fun onSearchClick() {
        try {
            //页面打开上报
            EventTracker.getInstance().trackKeyPageView("shelf_page")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        DeepLinkUtil.addPermanent(
            getContext(), "event_search_in", "点击搜索按钮",
            "搜索页", "", "", "library", "", "", "", ""
        )
        val searchIntent = Intent(getActivity(), SearchActivity::class.java)
        searchIntent.putExtra("from","shelf_page")
        startActivity(searchIntent)
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onSecondOption() {
        viewModel.startEditing()
    }

    /**
     * Third menu option: open the downloads screen.
     */
    override fun onThirdOption() {
        startActivity(Intent(getActivity(), DownloadNovelActivity::class.java))
    }

    /**
     * Safe to read before onCreate: it returns false while viewModel is uninitialized, and
     * otherwise the editing value, which may be null.
     */
    val isEditModeOn: Boolean?
        get() =  if (!this::viewModel.isInitialized) {
            false
        } else {
            viewModel.editing.value
        }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onFirstOption() {
        if (SPUtils.isVisitor(getContext(), true)) {
            EventTracker.setTouchPage("shelf_page")
            EventTracker.setTouchScene("click_history")

            val i = Intent(getContext(), LoginDialogActivity::class.java)
            i.putExtra("key_from", "value_book_shelf")
            startActivity(i)
        } else {
            DeepLinkUtil.addPermanent(
                getContext(), "event_bookself_viewed", "查看历史",
                "书架", "", "", "", "", "", ""
            )
            val intent = Intent(getActivity(), HistoryActivity::class.java)
            intent.putExtra("from", "history_shelf")
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModel is lateinit and overridden from the base class. Assigning it before
        // super.onCreate means base-class code run there finds it set.
        viewModel = obtainViewModel(BookShelfViewModel::class.java)
        super.onCreate(savedInstanceState)
        // Restores a pending reader launch from saved state. A plain book wins: it clears both
        // fields, so the history branch below is then skipped.
        if (savedInstanceState != null) {
            jumpBook = savedInstanceState.getSerializable("jumpBook") as NovelVo?
            jumpHistoryBook =
                savedInstanceState.getSerializable("jumpHistoryBook") as NovelVoWithHistory?
            if (jumpBook != null) {
                val i = Intent(getActivity(), XReadActivity::class.java)
                i.putExtra("bookId", jumpBook?.id)
                i.putExtra("key_from", "value_shelf")
                startActivity(i)
                jumpBook = null
                jumpHistoryBook = null
            }
            if (jumpHistoryBook != null) {
                val i = Intent(getActivity(), XReadActivity::class.java)
                i.putExtra("bookId", jumpHistoryBook?.novelVo?.id)
                i.putExtra("key_from", "value_shelf")
                i.putExtra("chapterId", jumpHistoryBook!!.chapterId.toLong())
                i.putExtra("pos", jumpHistoryBook!!.lastPos.toLong())
                startActivity(i)
                jumpHistoryBook = null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding gets the view model, this fragment and the lifecycle owner before initViews
        // reads any of its views.
        binding = FragmentBookshelfBinding.inflate(inflater)
        binding!!.viewModel = viewModel
        binding!!.fragment = this
        binding!!.lifecycleOwner = this
        if(getActivity() != null) {
            ScreenUtil.setStatusBarColor(getActivity(), R.color.color_00FFFFFF);
            ScreenUtil.setStatusBarDark(getActivity(), false);
        }
        initViews()
        return binding!!.root
    }

    /**
     * Clears the globally held card and other analytics objects and drops every pending exposure
     * message.
     */
    override fun onDestroy() {
        super.onDestroy()
        Constant.setCardInfoVo(null)
        Constant.setOtherInfoVo(null)
        handler.removeCallbacksAndMessages(null)
    }

    override fun getPageName(): String {
        return "BookShelfFragment"
    }

    override fun onResume() {
        super.onResume()
        // After a reader launch the shelf is reloaded and the pending jump is cleared, so saved
        // state no longer reopens the reader. Reassigning the shelf value redraws the views.
        if (jumpedToRead) {//书架
            viewModel.loadMyBookshelf()
            jumpedToRead = false
            jumpBook = null
            jumpHistoryBook = null
            Constant.getShelf().value = Constant.getShelf().value
        }
        // In-shelf recommendations are reloaded on every resume.
        viewModel.loadRecommendNovels()
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (jumpBook != null) {
            outState.putSerializable("jumpBook", jumpBook)
        }
        if (jumpHistoryBook != null) {
            outState.putSerializable("jumpHistoryBook", jumpHistoryBook)
        }
    }

    /**
     * Tracks visibility for the paging host. Becoming visible resets the status bar and, except
     * the first time, reloads every slot but the float and logs a page view. Becoming hidden
     * cancels all pending exposure reports.
     */
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        visibleToUser = visible

        if (visible) {
            if(getActivity() != null) {
                ScreenUtil.setStatusBarColor(getActivity(), R.color.color_00FFFFFF);
                ScreenUtil.setStatusBarDark(getActivity(), false);
            }
            if (firstResume) {
                firstResume = false
                return
            }

            viewModel.loadShelfTop()//顶部推荐
            viewModel.loadRecommendNovels()
            viewModel.loadMyBookshelf()
            viewModel.loadBottomRec()

            try{
                EventTracker
                    .getInstance()
                    .trackPageEvent("shelf_page")
            }catch (e:Exception){e.printStackTrace()}
        } else {
            handler.removeCallbacksAndMessages(null)
        }
    }

    companion object {

    }

    /**
     * Connects every data source to its handler. Most follow the fragment lifecycle as owner,
     * while the shelf list and user status come from Constant and the downloads from BPDatabase.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.bookList.observe(this) { novelVoList -> onRefreshed(novelVoList) }
        viewModel.editing.observe(this) { selecting -> onEditModeChanged(selecting) }
        viewModel.removeDone.observe(
            this
        ) { success -> onRemoveResult(success) }
        viewModel.bookToOpen.observe(this) { bookVo -> openReaderWithBook(bookVo) }
        viewModel.historyBook.observe(this) { nvh -> openReaderWithHistory(nvh) }
        Constant.getUpdateUserStatus().observe(this){signal->onUserStatusChanged(signal)}
        // Every change to the download table reaches onShelfChanged, which seeds the shared shelf
        // only when it is empty.
        BPDatabase.instance.downloadNovelDao.observeAll().observe(this){it->onShelfChanged(it)}

        viewModel.shelfRecommendList.observe(this) { topList -> onTopRecLoaded(topList) }
        viewModel.recommendNovels.observe(this) { recList -> onInShelfRecLoaded(recList) }
        viewModel.bottomVo.observe(this) { info -> onBottomRecLoaded(info) }
        viewModel.floatRecList.observe(this) { recList -> onFloatRecLoaded(recList) }
        viewModel.novelInfo.observe(this){novelVo-> reportRemoveBook(novelVo)}
        Constant.getShelf().observe(this){list->onShelfUpdated(list)}

        // A page view is logged here only if the page was already marked visible before the
        // observers were attached.
        if(visibleToUser){
            try{
                EventTracker
                    .getInstance()
                    .trackPageEvent("shelf_page")
            }catch (e:Exception){e.printStackTrace()}
        }
    }
}
