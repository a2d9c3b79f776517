/*
 * Turns a click on a recommendation slot into navigation plus analytics. ReadIntent is the only
 * public method: it resolves the slot id, then uses vo.advertise_type to open one of several
 * screens: the reader, book details, an in-app web page, an external browser, a login, task, VIP
 * or top-up screen, or a list screen. Before some of these screens open, OpenBookDetail,
 * OpenReadBook or OpenTopUp fill shared tracking objects based on the click source string. After
 * navigation, ReadIntent sends a daily action event, a recommend event and a card-click event. All
 * state lives in this singleton and is overwritten on each call, so the helpers depend on
 * ReadIntent setting mTid first.
 */
package com.zenrivo.blackpearl.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.api.NetRequest
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.bookstore.activity.MoreActivity
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.CardInfoVo
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.ReadSourceInfoVo
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.zenrivo.blackpearl.ui.model.SourceInfoVo
import com.zenrivo.blackpearl.ui.topup.activity.TopUpActivity
import com.zenrivo.blackpearl.ui.vip.VIPActivity
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.ui.xread.XReadActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Lint is told not to warn about ignored return values; the Disposable returned by the database
 * subscription in ReadIntent is not kept.
 */
@SuppressLint("CheckResult")
object CustomIntent {
    /**
     * Slot id for the current click, chosen at the start of ReadIntent from vo.rec_id or the tid
     * argument. It is read by every private helper, put into the launched intents and sent with
     * the events, so it must be set before any helper runs.
     */
    private var mTid = ""
    /**
     * Work id as text. It is set only when advertise_type "1" has a non-empty novel_id, cleared to
     * "" for types 2, 3, 5 and 6, and sent as "bid" only when it is non-empty.
     */
    private var mBid = ""
    /**
     * Starts as a copy of mTid on each ReadIntent call; types "5" and "6" replace it with vo.id.
     */
    private var mId = ""
    /**
     * Starts as the slot name passed to ReadIntent; types "5" and "6" replace it with vo.title.
     */
    private var mRecTitle = ""
    /**
     * Written by OpenBookDetail and OpenReadBook ("shelf_page" for the three shelf sources, ""
     * otherwise) and copied into CardInfoVo.tab_bar1 at the end of ReadIntent.
     */
    private var mTabBar1 = ""       //所属tab_bar一
    /**
     * Slot order written by OpenBookDetail and OpenReadBook: fixed at 1, 2, 3 or 4 by source, or
     * the caller's value for "SearchRec". It is copied into CardInfoVo.operate_position_sort by
     * ReadIntent.
     */
    private var mOperatePositionSort = 1    //运营位置序号
    /**
     * One instance reused for every detail-page click; OpenBookDetail overwrites its fields in
     * place instead of creating a new object.
     */
    @SuppressLint("StaticFieldLeak")
    val sourceInfo = SourceInfoVo()  //卡片信息.推荐位信息
    /**
     * Reader-path counterpart of sourceInfo, filled only by OpenReadBook. A click updates only one
     * of the two objects.
     */
    @SuppressLint("StaticFieldLeak")
    val readSourceInfoVo = ReadSourceInfoVo()  //可缓推荐位的卡片信息.推荐位信息
    /**
     * A single Intent shared by every launch in this object. Each branch resets the target with
     * setClass or component and resets the flags before calling startActivity.
     */
    @SuppressLint("StaticFieldLeak")
    val intent: Intent = Intent()
    /**
     * 运营位上作品- 点击后 ， 进入作品详情页
     * @param source 点击来源
     * @param bookSort 作品排列顺位
     * @param operatePosition 运营位置名称
     * @param operatePositionSort 推荐位置序号
     */
    private fun OpenBookDetail(source: String?, bookSort: Int, operatePosition: String, operatePositionSort: Int) {
        // Fills sourceInfo for a click that opens book details, choosing values by source. A null
        // or unlisted source (for example "FloorClicked") matches no branch, so sourceInfo,
        // mTabBar1, mOperatePositionSort and the Constant value keep their previous state. The
        // branches differ only in forward_source, the tab bar, the fixed slot order and whether
        // sourceInfo or null is handed to Constant.
        when (source) {
            "Welcome" -> {
                mTabBar1 = ""
                mOperatePositionSort = 1
                // The pop_window fields are blanked in every branch, so values from an earlier
                // click never carry over.
                sourceInfo.forward_source = "splash_screen"
                sourceInfo.pop_window_ID = ""
                sourceInfo.pop_window_current_page = ""
                sourceInfo.pop_window_name = ""
                sourceInfo.exposure_tab_bar1 = ""
                sourceInfo.exposure_tab_bar2 = ""
                // operate_position_ID is written only when mTid is non-empty; otherwise the object
                // keeps the id from the last click that had one.
                if (mTid.isNotEmpty()) {
                    sourceInfo.operate_position_ID = mTid    //运营位置id
                }
                sourceInfo.exposure_operate_position = operatePosition   //运营位置名称
                sourceInfo.exposure_operate_position_sort = mOperatePositionSort   //运营位置序号
                // Turns the zero-based list position into a one-based rank: bookSort 0 is stored
                // as 1 and bookSort 4 as 5.
                sourceInfo.exposure_book_sort = bookSort + 1   // 排列顺位序号
                Constant.setSourceInfoVo(sourceInfo)
            }
            "ReadLast" -> {
                mTabBar1 = ""
                mOperatePositionSort = 1
                sourceInfo.forward_source = "末页"
                sourceInfo.pop_window_ID = ""
                sourceInfo.pop_window_current_page = ""
                sourceInfo.pop_window_name = ""
                if (mTid.isNotEmpty()) {
                    sourceInfo.operate_position_ID = mTid    //运营位置id
                }
                sourceInfo.exposure_tab_bar1 = ""
                sourceInfo.exposure_tab_bar2 = ""
                sourceInfo.exposure_operate_position = operatePosition   //运营位置名称
                sourceInfo.exposure_operate_position_sort = mOperatePositionSort   //运营位置序号
                sourceInfo.exposure_book_sort = bookSort + 1   // 排列顺位序号
                // For "ReadLast" the fields are filled but Constant receives null, so the detail
                // page receives no source object from this click; "BlockClicked" below does the
                // same.
                Constant.setSourceInfoVo(null)
            }
            "ShelfTop" -> {
                mTabBar1 = "shelf_page"
                mOperatePositionSort = 1
                sourceInfo.forward_source = "shelf_page"
                sourceInfo.pop_window_ID = ""
                sourceInfo.pop_window_current_page = ""
                sourceInfo.pop_window_name = ""
                if (mTid.isNotEmpty()) {
                    sourceInfo.operate_position_ID = mTid    //运营位置id
                }
                sourceInfo.exposure_tab_bar1 = "shelf_page"
                sourceInfo.exposure_tab_bar2 = ""
                sourceInfo.exposure_operate_position = operatePosition   //运营位置名称
                sourceInfo.exposure_operate_position_sort = mOperatePositionSort   //运营位置序号
                sourceInfo.exposure_book_sort = bookSort + 1   // 排列顺位序号
                Constant.setSourceInfoVo(sourceInfo)
            }
            "SearchRec" -> {
                mTabBar1 = ""
                // "SearchRec" is the only branch that uses the caller's operatePositionSort. For
                // example, 3 passed in becomes exposure_operate_position_sort 3. The other sources
                // ignore the argument.
                mOperatePositionSort = operatePositionSort
                sourceInfo.forward_source = "search_page"
                sourceInfo.pop_window_ID = ""
                sourceInfo.pop_window_current_page = ""
                sourceInfo.pop_window_name = ""
                if (mTid.isNotEmpty()) {
                    sourceInfo.operate_position_ID = mTid    //运营位置id
                }
                sourceInfo.exposure_tab_bar1 = ""
                sourceInfo.exposure_tab_bar2 = ""
                sourceInfo.exposure_operate_position = operatePosition   //运营位置名称
                sourceInfo.exposure_operate_position_sort = mOperatePositionSort   //运营位置序号
                sourceInfo.exposure_book_sort = bookSort + 1   // 排列顺位序号
                Constant.setSourceInfoVo(sourceInfo)
            }
            "DetailRec" -> {
                mTabBar1 = ""
                // Book-detail recommendations always report slot order 2, whatever the caller
                // passes.
                mOperatePositionSort = 2
                sourceInfo.forward_source = "novel_detail"
                sourceInfo.pop_window_ID = ""
                sourceInfo.pop_window_current_page = ""
                sourceInfo.pop_window_name = ""
                if (mTid.isNotEmpty()) {
                    sourceInfo.operate_position_ID = mTid    //运营位置id
                }
                sourceInfo.exposure_tab_bar1 = ""
                sourceInfo.exposure_tab_bar2 = ""
                sourceInfo.exposure_operate_position = operatePosition   //运营位置名称
                sourceInfo.exposure_operate_position_sort = mOperatePositionSort   //运营位置序号
                sourceInfo.exposure_book_sort = bookSort + 1   // 排列顺位序号
                Constant.setSourceInfoVo(sourceInfo)
            }
            "BlockClicked" -> {
                mTabBar1 = ""
                mOperatePositionSort = 1
                sourceInfo.forward_source = "拦截"
                sourceInfo.pop_window_ID = ""
                sourceInfo.pop_window_current_page = ""
                sourceInfo.pop_window_name = ""
                if (mTid.isNotEmpty()) {
                    sourceInfo.operate_position_ID = mTid    //运营位置id
                }
                sourceInfo.exposure_tab_bar1 = ""
                sourceInfo.exposure_tab_bar2 = ""
                sourceInfo.exposure_operate_position = operatePosition   //运营位置名称
                sourceInfo.exposure_operate_position_sort = mOperatePositionSort   //运营位置序号
                sourceInfo.exposure_book_sort = bookSort + 1   // 排列顺位序号
                Constant.setSourceInfoVo(null)
            }
            "ShelfFloat" -> {
                mTabBar1 = "shelf_page"
                // The floating shelf slot is fixed at order 4, the bottom slot at 3 and the top
                // slot at 1. All three report forward_source and tab bar "shelf_page".
                mOperatePositionSort = 4
                sourceInfo.forward_source = "shelf_page"
                sourceInfo.pop_window_ID = ""
                sourceInfo.pop_window_current_page = ""
                sourceInfo.pop_window_name = ""
                if (mTid.isNotEmpty()) {
                    sourceInfo.operate_position_ID = mTid    //运营位置id
                }
                sourceInfo.exposure_tab_bar1 = "shelf_page"
                sourceInfo.exposure_tab_bar2 = ""
                sourceInfo.exposure_operate_position = operatePosition   //运营位置名称
                sourceInfo.exposure_operate_position_sort = mOperatePositionSort   //运营位置序号
                sourceInfo.exposure_book_sort = bookSort + 1   // 排列顺位序号
                Constant.setSourceInfoVo(sourceInfo)
            }
            "ShelfBottom" -> {
                mTabBar1 = "shelf_page"
                mOperatePositionSort = 3
                sourceInfo.forward_source = "shelf_page"
                sourceInfo.pop_window_ID = ""
                sourceInfo.pop_window_current_page = ""
                sourceInfo.pop_window_name = ""
                if (mTid.isNotEmpty()) {
                    sourceInfo.operate_position_ID = mTid    //运营位置id
                }
                sourceInfo.exposure_tab_bar1 = "shelf_page"
                sourceInfo.exposure_tab_bar2 = ""
                sourceInfo.exposure_operate_position = operatePosition   //运营位置名称
                sourceInfo.exposure_operate_position_sort = mOperatePositionSort   //运营位置序号
                sourceInfo.exposure_book_sort = bookSort + 1   // 排列顺位序号
                Constant.setSourceInfoVo(sourceInfo)
            }
        }

    }

    /**
     * 运营位上作品- 点击后 ， 直接进入阅读页
     * @param source 点击来源
     * @param bookSort 作品排列顺位
     * @param operatePosition 运营位置名称
     * @param operatePositionSort 推荐位置序号
     */
    private fun OpenReadBook(source: String?, bookSort: Int, operatePosition: String, operatePositionSort: Int) {
        // Same per-source table as OpenBookDetail, but it writes readSourceInfoVo and
        // Constant.setReadSourceInfoVo. ReadIntent calls it before it queries the reading history,
        // so the values are stored before XReadActivity starts. An unknown or null source leaves
        // everything unchanged.
        when (source) {
            "Welcome" -> {
                mTabBar1 = ""
                mOperatePositionSort = 1
                readSourceInfoVo.forward_source = "splash_screen"
                readSourceInfoVo.pop_window_ID = ""
                readSourceInfoVo.pop_window_current_page = ""
                readSourceInfoVo.pop_window_name = ""
                readSourceInfoVo.exposure_tab_bar1 = ""
                readSourceInfoVo.exposure_tab_bar2 = ""
                if (mTid.isNotEmpty()) {
                    readSourceInfoVo.operate_position_ID = mTid    //运营位置id
                }
                readSourceInfoVo.exposure_operate_position = operatePosition   //运营位置名称
                readSourceInfoVo.exposure_operate_position_sort = mOperatePositionSort   //运营位置序号
                // Example: a "Welcome" click on the third work (bookSort 2) stores slot order 1
                // and book rank 3.
                readSourceInfoVo.exposure_book_sort = bookSort + 1   // 排列顺位序号
                Constant.setReadSourceInfoVo(readSourceInfoVo)
            }
            "ReadLast" -> {
                mTabBar1 = ""
                mOperatePositionSort = 1
                readSourceInfoVo.forward_source = "末页"
                readSourceInfoVo.pop_window_ID = ""
                readSourceInfoVo.pop_window_current_page = ""
                readSourceInfoVo.pop_window_name = ""
                if (mTid.isNotEmpty()) {
                    readSourceInfoVo.operate_position_ID = mTid    //运营位置id
                }
                readSourceInfoVo.exposure_tab_bar1 = ""
                readSourceInfoVo.exposure_tab_bar2 = ""
                readSourceInfoVo.exposure_operate_position = operatePosition   //运营位置名称
                readSourceInfoVo.exposure_operate_position_sort = mOperatePositionSort   //运营位置序号
                readSourceInfoVo.exposure_book_sort = bookSort + 1   // 排列顺位序号
                // As in the detail path, "ReadLast" and "BlockClicked" pass null to Constant while
                // still updating the shared object's fields.
                Constant.setReadSourceInfoVo(null)
            }
            "ShelfTop" -> {
                mTabBar1 = "shelf_page"
                mOperatePositionSort = 1
                readSourceInfoVo.forward_source = "shelf_page"
                readSourceInfoVo.pop_window_ID = ""
                readSourceInfoVo.pop_window_current_page = ""
                readSourceInfoVo.pop_window_name = ""
                if (mTid.isNotEmpty()) {
                    readSourceInfoVo.operate_position_ID = mTid    //运营位置id
                }
                readSourceInfoVo.exposure_tab_bar1 = "shelf_page"
                readSourceInfoVo.exposure_tab_bar2 = ""
                readSourceInfoVo.exposure_operate_position = operatePosition   //运营位置名称
                readSourceInfoVo.exposure_operate_position_sort = mOperatePositionSort   //运营位置序号
                readSourceInfoVo.exposure_book_sort = bookSort + 1   // 排列顺位序号
                Constant.setReadSourceInfoVo(readSourceInfoVo)
            }
            "SearchRec" -> {
                mTabBar1 = ""
                // Only "SearchRec" takes the caller's slot order on the reader path; for example,
                // 2 passed in is stored as 2.
                mOperatePositionSort = operatePositionSort
                readSourceInfoVo.forward_source = "search_page"
                readSourceInfoVo.pop_window_ID = ""
                readSourceInfoVo.pop_window_current_page = ""
                readSourceInfoVo.pop_window_name = ""
                if (mTid.isNotEmpty()) {
                    readSourceInfoVo.operate_position_ID = mTid    //运营位置id
                }
                readSourceInfoVo.exposure_tab_bar1 = ""
                readSourceInfoVo.exposure_tab_bar2 = ""
                readSourceInfoVo.exposure_operate_position = operatePosition   //运营位置名称
                readSourceInfoVo.exposure_operate_position_sort = mOperatePositionSort   //运营位置序号
                readSourceInfoVo.exposure_book_sort = bookSort + 1   // 排列顺位序号
                Constant.setReadSourceInfoVo(readSourceInfoVo)
            }
            "DetailRec" -> {
                mTabBar1 = ""
                mOperatePositionSort = 2
                readSourceInfoVo.forward_source = "novel_detail"
                readSourceInfoVo.pop_window_ID = ""
                readSourceInfoVo.pop_window_current_page = ""
                readSourceInfoVo.pop_window_name = ""
                if (mTid.isNotEmpty()) {
                    readSourceInfoVo.operate_position_ID = mTid    //运营位置id
                }
                readSourceInfoVo.exposure_tab_bar1 = ""
                readSourceInfoVo.exposure_tab_bar2 = ""
                readSourceInfoVo.exposure_operate_position = operatePosition   //运营位置名称
                readSourceInfoVo.exposure_operate_position_sort = mOperatePositionSort   //运营位置序号
                readSourceInfoVo.exposure_book_sort = bookSort + 1   // 排列顺位序号
                Constant.setReadSourceInfoVo(readSourceInfoVo)
            }
            "BlockClicked" -> {
                mTabBar1 = ""
                mOperatePositionSort = 1
                readSourceInfoVo.forward_source = "拦截"
                readSourceInfoVo.pop_window_ID = ""
                readSourceInfoVo.pop_window_current_page = ""
                readSourceInfoVo.pop_window_name = ""
                if (mTid.isNotEmpty()) {
                    readSourceInfoVo.operate_position_ID = mTid    //运营位置id
                }
                readSourceInfoVo.exposure_tab_bar1 = ""
                readSourceInfoVo.exposure_tab_bar2 = ""
                readSourceInfoVo.exposure_operate_position = operatePosition   //运营位置名称
                readSourceInfoVo.exposure_operate_position_sort = mOperatePositionSort   //运营位置序号
                readSourceInfoVo.exposure_book_sort = bookSort + 1   // 排列顺位序号
                Constant.setReadSourceInfoVo(null)
            }
            "ShelfFloat" -> {
                mTabBar1 = "shelf_page"
                mOperatePositionSort = 4
                readSourceInfoVo.forward_source = "shelf_page"
                readSourceInfoVo.pop_window_ID = ""
                readSourceInfoVo.pop_window_current_page = ""
                readSourceInfoVo.pop_window_name = ""
                if (mTid.isNotEmpty()) {
                    readSourceInfoVo.operate_position_ID = mTid    //运营位置id
                }
                readSourceInfoVo.exposure_tab_bar1 = "shelf_page"
                readSourceInfoVo.exposure_tab_bar2 = ""
                readSourceInfoVo.exposure_operate_position = operatePosition   //运营位置名称
                readSourceInfoVo.exposure_operate_position_sort = mOperatePositionSort   //运营位置序号
                readSourceInfoVo.exposure_book_sort = bookSort + 1   // 排列顺位序号
                Constant.setReadSourceInfoVo(readSourceInfoVo)
            }
            "ShelfBottom" -> {
                mTabBar1 = "shelf_page"
                mOperatePositionSort = 3
                readSourceInfoVo.forward_source = "shelf_page"
                readSourceInfoVo.pop_window_ID = ""
                readSourceInfoVo.pop_window_current_page = ""
                readSourceInfoVo.pop_window_name = ""
                if (mTid.isNotEmpty()) {
                    readSourceInfoVo.operate_position_ID = mTid    //运营位置id
                }
                readSourceInfoVo.exposure_tab_bar1 = "shelf_page"
                readSourceInfoVo.exposure_tab_bar2 = ""
                readSourceInfoVo.exposure_operate_position = operatePosition   //运营位置名称
                readSourceInfoVo.exposure_operate_position_sort = mOperatePositionSort   //运营位置序号
                readSourceInfoVo.exposure_book_sort = bookSort + 1   // 排列顺位序号
                Constant.setReadSourceInfoVo(readSourceInfoVo)
            }
        }

    }

    /**
     * 充值来源打点
     */
    private fun OpenTopUp(source: String?, position: Int, recTitle: String, operatePositionSort: Int) {
        // Sets the EventTracker recharge-source fields before the top-up screen opens. Only
        // forwardPage changes with the source: the three shelf sources share "shelf_page". The
        // other four fields are the same in every branch. A null or unlisted source leaves the
        // tracker untouched. It is called only from the advertise_type "4" / homeindex "4" path
        // for logged-in users.
        when (source) {
            "Welcome" -> {
                EventTracker.getInstance().forwardPage = "splash_screen"
                EventTracker.getInstance().rechargeScene = "card_recharge_scene"
                EventTracker.getInstance().forwardPageDetails = recTitle
                // Uses the mTid that ReadIntent resolved for this click, not a value passed in.
                EventTracker.getInstance().forwardPageDetailsId = mTid
                EventTracker.getInstance().payType = "coin-recharge"
            }
            "ReadLast" -> {
                EventTracker.getInstance().forwardPage = "末页"
                EventTracker.getInstance().rechargeScene = "card_recharge_scene"
                EventTracker.getInstance().forwardPageDetails = recTitle
                EventTracker.getInstance().forwardPageDetailsId = mTid
                EventTracker.getInstance().payType = "coin-recharge"
            }
            "ShelfTop" -> {
                EventTracker.getInstance().forwardPage = "shelf_page"
                EventTracker.getInstance().rechargeScene = "card_recharge_scene"
                EventTracker.getInstance().forwardPageDetails = recTitle
                EventTracker.getInstance().forwardPageDetailsId = mTid
                EventTracker.getInstance().payType = "coin-recharge"
            }
            "SearchRec" -> {
                EventTracker.getInstance().forwardPage = "search_page"
                EventTracker.getInstance().rechargeScene = "card_recharge_scene"
                EventTracker.getInstance().forwardPageDetails = recTitle
                EventTracker.getInstance().forwardPageDetailsId = mTid
                EventTracker.getInstance().payType = "coin-recharge"
            }
            "DetailRec" -> {
                EventTracker.getInstance().forwardPage = "novel_detail"
                EventTracker.getInstance().rechargeScene = "card_recharge_scene"
                EventTracker.getInstance().forwardPageDetails = recTitle
                EventTracker.getInstance().forwardPageDetailsId = mTid
                EventTracker.getInstance().payType = "coin-recharge"
            }
            "BlockClicked" -> {
                EventTracker.getInstance().forwardPage = "拦截"
                EventTracker.getInstance().rechargeScene = "card_recharge_scene"
                EventTracker.getInstance().forwardPageDetails = recTitle
                EventTracker.getInstance().forwardPageDetailsId = mTid
                EventTracker.getInstance().payType = "coin-recharge"
            }
            "ShelfFloat" -> {
                EventTracker.getInstance().forwardPage = "shelf_page"
                EventTracker.getInstance().rechargeScene = "card_recharge_scene"
                EventTracker.getInstance().forwardPageDetails = recTitle
                EventTracker.getInstance().forwardPageDetailsId = mTid
                EventTracker.getInstance().payType = "coin-recharge"
            }
            "ShelfBottom" -> {
                EventTracker.getInstance().forwardPage = "shelf_page"
                EventTracker.getInstance().rechargeScene = "card_recharge_scene"
                EventTracker.getInstance().forwardPageDetails = recTitle
                EventTracker.getInstance().forwardPageDetailsId = mTid
                EventTracker.getInstance().payType = "coin-recharge"
            }
        }
    }

    /**
     * 阅读页带章节跳转
     */
    private fun OpenRead(context: Context, bookId: Long, chapterId: Long, pos: Long) {
        // Points the shared intent at the reader with the book, chapter and position to open.
        // Callers pass 0 for chapterId and pos when there is no saved progress.
        intent.setClass(context, XReadActivity::class.java)
        intent.putExtra("bookId", bookId)
        // key_from is always "value_shelf" here, even though this path is reached from
        // recommendation slots.
        intent.putExtra("key_from", "value_shelf")
        intent.putExtra("chapterId", chapterId)
        intent.putExtra("pos", pos)
        intent.putExtra("tid", mTid)//推荐位ID;
        // NEW_TASK is required because callers pass the application context, not an Activity.
        // CLEAR_TOP brings an existing reader to the front instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)

    }

    /**
     * 书城-利用intent跳转页面.
     * @param vo 推荐位信息.
     * @param position 推荐位顺序位置.
     * @param mRecName 推荐位名称.
     * @param operatePositionSort 推荐位置序号
     */
    @SuppressLint("SimpleDateFormat")
    fun ReadIntent(mSource: String, tid: String, vo: RecListVo?, position: Int, mRecName: String, operatePositionSort: Int) {
        // Entry point for a slot click. A null vo returns at once, with no navigation and no
        // events. Otherwise the steps run in this order: resolve mTid, open a screen based on
        // advertise_type, send the daily action event, send the per-source recommend event, then
        // record the card click. The screen is started before the events are sent.
        if (vo == null) {
            return
        }
        // rec_id on the item takes priority over the tid argument. Example: rec_id empty and tid
        // "12" gives "12"; both empty gives "".
        mTid = if (!TextUtils.isEmpty(vo.rec_id)) {
            vo.rec_id.toString()
        } else {
            if (TextUtils.isEmpty(tid)) {
                ""
            } else {
                tid
            }
        }
        mId = mTid
        mRecTitle = mRecName
        // advertise_type is compared as text. A value outside "1" to "6" opens nothing, but all
        // the tracking after the when block still runs.
        val value = vo.advertise_type.toString()
        when (value) {
            "1" -> {//跳转作品
                // An empty or missing novel_id skips navigation for type "1"; mBid then keeps
                // whatever value it had before.
                if (!TextUtils.isEmpty(vo.advertise_data?.novel_id)) {
                    val readflag = vo.advertise_data?.readflag
                    // toLong throws NumberFormatException if novel_id is not numeric, which ends
                    // ReadIntent before any tracking.
                    val bid = vo.advertise_data?.novel_id?.toLong()
                    mBid = vo.advertise_data?.novel_id.toString()
                    // readflag "1" opens the reader directly; any other value, including null,
                    // opens book details.
                    if ("1" == readflag) {
                        OpenReadBook(mSource, position, mRecName, operatePositionSort)
                        // The history lookup runs on the io scheduler and the launch runs on the
                        // main thread. If the query emits an error, the reader opens at chapter 0,
                        // position 0.
                        BPDatabase.getInstance().historyDao().findById(bid!!)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer { historyVo ->
                                if (historyVo.lastPos == null) {//跳转到阅读
                                    OpenRead(MyApplication.instance, bid, 0, 0)
                                } else {
                                    // Resumes at the saved chapter id and the position stored in
                                    // that chapter record.
                                    OpenRead(MyApplication.instance, bid, (historyVo.lastPos as ChapterVoModel).id, historyVo.lastPos!!.lastPos!!)
                                }
                            }, Consumer { throwable ->
                                OpenRead(MyApplication.instance, bid, 0, 0)
                            })
                    } else {
                        // Book-detail tracking is stored before the detail screen is launched.
                        OpenBookDetail(mSource, position, mRecName, operatePositionSort)
                        intent.setClass(MyApplication.instance, BookDetailActivity::class.java)//跳转书籍详情页面
                        intent.putExtra("key_from", "value_recommend")
                        intent.putExtra("bookId", bid)
                        intent.putExtra("tid", mTid)//推荐位ID;
                        // Assigning flags replaces any flags left on the shared intent, such as
                        // CLEAR_TOP from OpenRead, leaving only NEW_TASK.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.instance.startActivity(intent)
                    }
                }
            }
            "2" -> {//打开应用内网页
                // Web pages carry no work id, so mBid is cleared and no "bid" is sent.
                mBid = ""
                val index = vo.advertise_data?.ht
                val path = vo.advertise_data?.path
                val pagefresh = vo.advertise_data?.ps

                // Backticks are needed because `is` is a Kotlin keyword used here as a property
                // name.
                val share = vo.advertise_data?.`is`
                val shareUrl = vo.advertise_data?.su
                val shareType = vo.advertise_data?.st
                val sharefresh = vo.advertise_data?.ifreash

                intent.setClass(MyApplication.instance, WebViewActivity::class.java)
                // The page address is sent under both "url" and "path"; the other extras are
                // passed through unchanged and may be null.
                intent.putExtra("url", path)
                intent.putExtra("index", index)
                intent.putExtra("path", path)
                intent.putExtra("pagefresh", pagefresh)//页面是否刷新
                intent.putExtra("share", share)//是否分享
                intent.putExtra("shareUrl", shareUrl)//分享的URL
                intent.putExtra("shareType", shareType)//分享的类型
                intent.putExtra("sharefresh", sharefresh)//分享后是否刷新
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                MyApplication.instance.startActivity(intent)
            }
            "3" -> {//第三方浏览器
                mBid = ""
                val url = vo.advertise_data?.url
                // Same value as Intent.ACTION_VIEW; the system picks an app that handles the
                // parsed URI.
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.parse(url)
                // 共用的intent可能还带着之前设置的页面，清除后才会交给浏览器处理
                intent.component = null
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                MyApplication.instance.startActivity(intent)
            }
            "4" -> {//订单页
                // Type "4" branches on homeindex: "6" opens the task centre, "5" the VIP page and
                // "4" top-up, each only for non-visitors. Visitors get the login dialog instead.
                // Any other homeindex value does nothing.
                if ("6" == vo.advertise_data?.homeindex) {
                    if (SPUtils.isVisitor(MyApplication.instance, true)) {
                        // Only the welcome and three shelf sources set the touch page and scene,
                        // and all four set the same values. Other sources open the login dialog
                        // without setting them.
                        when (mSource) {
                            "Welcome" -> {
                                //打点
                                EventTracker.setTouchPage("shelf_page")
                                EventTracker.setTouchScene("click_operate_position")
                            }
                            "ShelfTop" -> {
                                //打点
                                EventTracker.setTouchPage("shelf_page")
                                EventTracker.setTouchScene("click_operate_position")
                            }
                            "ShelfBottom" -> {
                                //打点
                                EventTracker.setTouchPage("shelf_page")
                                EventTracker.setTouchScene("click_operate_position")
                            }
                            "ShelfFloat" -> {
                                //打点
                                EventTracker.setTouchPage("shelf_page")
                                EventTracker.setTouchScene("click_operate_position")
                            }
                        }

                        //游客
                        intent.setClass(MyApplication.instance, LoginDialogActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.instance.startActivity(intent)
                    } else {
                        // The task-centre intent is started directly, unlike the VIP and top-up
                        // paths below, which go through CommonUtil.startActivitySafety.
                        MyApplication.instance.startActivity(IndexActivity.taskCenterIntent(MyApplication.instance))
                    }
                } else if ("5" == vo.advertise_data?.homeindex) {
                    if (SPUtils.isVisitor(MyApplication.instance, true)) {

                        when (mSource) {
                            "Welcome" -> {
                                //打点
                                EventTracker.setTouchPage("shelf_page")
                                EventTracker.setTouchScene("click_operate_position")
                            }
                            "ShelfTop" -> {
                                //打点
                                EventTracker.setTouchPage("shelf_page")
                                EventTracker.setTouchScene("click_operate_position")
                            }
                            "ShelfBottom" -> {
                                //打点
                                EventTracker.setTouchPage("shelf_page")
                                EventTracker.setTouchScene("click_operate_position")
                            }
                            "ShelfFloat" -> {
                                //打点
                                EventTracker.setTouchPage("shelf_page")
                                EventTracker.setTouchScene("click_operate_position")
                            }
                        }

                        //游客
                        intent.setClass(MyApplication.instance, LoginDialogActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.instance.startActivity(intent)
                    } else {
                        CommonUtil.startActivitySafety(MyApplication.instance, VIPActivity.createIntent(MyApplication.instance))
                    }
                } else if ("4" == vo.advertise_data?.homeindex) {
                    if (SPUtils.isVisitor(MyApplication.instance, true)) {

                        when (mSource) {
                            "Welcome" -> {
                                //打点
                                EventTracker.setTouchPage("shelf_page")
                                EventTracker.setTouchScene("click_operate_position")
                            }
                            "ShelfTop" -> {
                                //打点
                                EventTracker.setTouchPage("shelf_page")
                                EventTracker.setTouchScene("click_operate_position")
                            }
                            "ShelfBottom" -> {
                                //打点
                                EventTracker.setTouchPage("shelf_page")
                                EventTracker.setTouchScene("click_operate_position")
                            }
                            "ShelfFloat" -> {
                                //打点
                                EventTracker.setTouchPage("shelf_page")
                                EventTracker.setTouchScene("click_operate_position")
                            }
                        }

                        //游客
                        intent.setClass(MyApplication.instance, LoginDialogActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.instance.startActivity(intent)
                    } else {
                        //充值来源打点
                        OpenTopUp(mSource, position, mRecName, operatePositionSort)
                        CommonUtil.startActivitySafety(MyApplication.instance, TopUpActivity.createClearTopIntent(MyApplication.instance))
                    }
                }
            }
            "5" -> {//跳转更多页面
                // The list screen gets rec_id and id. mId and mRecTitle switch to the item's own
                // id and title.
                mBid = ""
                mId = vo.id.toString()
                mRecTitle = vo.title.toString()
                intent.setClass(MyApplication.instance, MoreActivity::class.java)
                intent.putExtra("rec_id", vo.rec_id)
                intent.putExtra("id", vo.id)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The assignment after addFlags leaves NEW_TASK as the only flag.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                MyApplication.instance.startActivity(intent)
            }
            "6" -> {//跳转更多页面
                mBid = ""
                mId = vo.id.toString()
                mRecTitle = vo.title.toString()
                intent.setClass(MyApplication.instance, MoreActivity::class.java)
                intent.putExtra("rec_id", vo.rec_id)
                // Type "6" differs from "5" only in sending vo.name under the "id" extra.
                intent.putExtra("id", vo.name)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                MyApplication.instance.startActivity(intent)
            }
        }//广告类型->1.书籍,2.web,3.外联,4.订单页 5.跳转更多页面
        // Sends an action event only on the same day the "DayTime" preference was written. The
        // stored text must equal today's date in yyyy-MM-dd format; a missing value reads as ""
        // and sends nothing.
        val sp_visitor = MyApplication.instance.getSharedPreferences("visitorLogin", Context.MODE_PRIVATE)
        val DayTime = sp_visitor.getString("DayTime", "").toString()
        val Identity = sp_visitor.getString("identity", "").toString()
        if (DayTime == TimeUtil.currentTimeFormat("yyyy-MM-dd")) {
            val map = HashMap<String, String>()
            // Starts from the common fields that Constant.CommonEven returns, then adds optional
            // keys only when they are non-empty.
            val baseValue = Constant.CommonEven()
            map.putAll(baseValue)
            if (!TextUtils.isEmpty(Identity)) {
                map["flag"] = Identity
            }
            val sp_source = MyApplication.instance.getSharedPreferences("DeepLinkUser", Context.MODE_PRIVATE)
            val LinkUser = sp_source.getString("LinkUser", "").toString()
            if (!TextUtils.isEmpty(LinkUser)) {//深度链接渠道
                map["deep"] = LinkUser
            }
            // "act" is fixed at "1" for this click event; "value" carries the slot id when there
            // is one.
            map["act"] = "1"
            if (mTid.isNotEmpty()) {
                map["value"] = mTid
            }
            NetRequest.getNewActionEvent(map)
        }

        // A new map is built, so flag, deep, act and value from the daily event are not included
        // in the recommend event.
        val map = HashMap<String, String>()
        val baseValue = Constant.CommonEven()
        map.putAll(baseValue)
        if (mBid.isNotEmpty()) {
            map["bid"] = mBid//作品id
        }
        if (mTid.isNotEmpty()) {
            map["tid"] = mTid//推荐位ID
        }
        // Per-source recommend reporting with tpage values: FloorClicked 1, the three shelf
        // sources 2, DetailRec 3, BlockClicked 4, ReadLast 5 and SearchRec 6. "Welcome" sends no
        // recommend event, only the permanent record. Some sources also set the same EventTracker
        // recharge fields that OpenTopUp sets. An unlisted source sends nothing here.
        when (mSource) {
            "Welcome" -> {
                EventTracker.getInstance().forwardPage = "splash_screen"
                EventTracker.getInstance().rechargeScene = "card_recharge_scene"
                EventTracker.getInstance().forwardPageDetails = mRecName
                EventTracker.getInstance().forwardPageDetailsId = mTid
                EventTracker.getInstance().payType = "coin-recharge"
                // DeepLinkUtil.addPermanent receives an event key and labels, with mBid in the
                // tenth argument.
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_welcome_click", "点击闪屏广告推荐位", "闪屏广告", "", "", "", "", "", mBid, "")
            }
            "FloorClicked" -> {
                map["tpage"] = "1"
                NetRequest.getRecommendEvent(map)
                // FloorClicked also passes mTid in the eighth and ninth arguments. BlockClicked
                // below uses the same event key and labels but reports tpage 4.
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_floor_clicked", "推荐位", "发现页", "", "", "", mTid, mTid, mBid, "")
            }
            "ShelfBottom" -> {
                EventTracker.getInstance().forwardPage = "shelf_page"
                EventTracker.getInstance().rechargeScene = "card_recharge_scene"
                EventTracker.getInstance().forwardPageDetails = mRecName
                EventTracker.getInstance().forwardPageDetailsId = mTid
                EventTracker.getInstance().payType = "coin-recharge"
                map["tpage"] = "2"
                NetRequest.getRecommendEvent(map)
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_bookself_bottom", "点击底部的推荐位", "书架", "", "", "", "", "", mBid, "")
            }
            "ReadLast" -> {
                map["tpage"] = "5"
                NetRequest.getRecommendEvent(map)
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_last_click", "作品末页推荐位", "阅读页", "", "", "", "", "", mBid, "")
            }
            "DetailRec" -> {
                EventTracker.getInstance().forwardPage = "novel_detail"
                EventTracker.getInstance().rechargeScene = "card_recharge_scene"
                EventTracker.getInstance().forwardPageDetails = mRecName
                EventTracker.getInstance().forwardPageDetailsId = mTid
                EventTracker.getInstance().payType = "coin-recharge"
                map["tpage"] = "3"
                NetRequest.getRecommendEvent(map)
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_details_recommend", "详情底部推荐位", "详情页", "", "", "", "", "", mBid, "")

            }
            "ShelfTop" -> {
                EventTracker.getInstance().forwardPage = "shelf_page"
                EventTracker.getInstance().rechargeScene = "card_recharge_scene"
                EventTracker.getInstance().forwardPageDetails = mRecName
                EventTracker.getInstance().forwardPageDetailsId = mTid
                EventTracker.getInstance().payType = "coin-recharge"
                map["tpage"] = "2"
                NetRequest.getRecommendEvent(map)
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_bookself_recommend", "点击顶部推荐位作品", "书架", "", "", "", "", "", mBid, "")

            }
            "BlockClicked" -> {
                map["tpage"] = "4"
                NetRequest.getRecommendEvent(map)
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_floor_clicked", "推荐位", "发现页", "", "", "", mTid, mTid, mBid, "")

            }
            "ShelfFloat" -> {
                EventTracker.getInstance().forwardPage = "shelf_page"
                EventTracker.getInstance().rechargeScene = "card_recharge_scene"
                EventTracker.getInstance().forwardPageDetails = mRecName
                EventTracker.getInstance().forwardPageDetailsId = mTid
                EventTracker.getInstance().payType = "coin-recharge"
                map["tpage"] = "2"
                NetRequest.getRecommendEvent(map)
                // Unlike the other sources, the floating shelf slot passes "" where mBid would go.
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_bookself_adfloat", "点击右下角推荐位", "书架", "", "", "", "", "", "", "")
            }
            "SearchRec" -> {
                EventTracker.getInstance().forwardPage = "search_page"
                EventTracker.getInstance().rechargeScene = "card_recharge_scene"
                EventTracker.getInstance().forwardPageDetails = mRecName
                EventTracker.getInstance().forwardPageDetailsId = mTid
                EventTracker.getInstance().payType = "coin-recharge"
                map["tpage"] = "6"
                NetRequest.getRecommendEvent(map)
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_search_recommend", "点击推荐位", "搜索页", "", "", "", "", "", mBid, "")

            }
        }
        //打点
        try {
            // Records the card click from the item and the state set earlier. Any exception here
            // is printed and ignored, so the call still returns normally after navigation.
            val mVo = CardInfoVo()
            mVo.card_ID = vo.id
            mVo.card_name = vo.name
            mVo.tab_bar1 = mTabBar1
            mVo.operate_position = mRecName
            mVo.operate_position_ID = mTid
            mVo.operate_position_sort = mOperatePositionSort
            // One-based position: a click on position 0 records exposure_position_sort 1.
            mVo.exposure_position_sort = position + 1
            Constant.setCardInfoVo(mVo)
            // The card is stored in Constant first, then the "cardClick" event is sent with vo and
            // no extra data.
            EventTracker.getInstance().trackCardEvent("cardClick", vo, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
