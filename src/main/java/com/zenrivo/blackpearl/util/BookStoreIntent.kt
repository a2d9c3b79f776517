/*
 * Routes taps on recommendation slots and in-app pop-ups to the matching screen: book detail,
 * reader, in-app web page, external browser, shelf tab, VIP, top-up or a "more" list. Before
 * starting an activity it stores a tracking record in Constant. For the reader it first looks up
 * the book's reading history on an I/O thread and opens XReadActivity from the main thread at the
 * saved chapter and position. Every navigation reuses one Intent held by the object, so the class,
 * action, data and extras set by an earlier tap stay on it until overwritten. ReadIntent also
 * keeps the resolved tid, book id and title in object fields, which OpenRead and the tracking
 * calls that follow read back.
 */
package com.zenrivo.blackpearl.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.api.NetRequest
import com.zenrivo.blackpearl.inapp.dialog.model.AppPopDialogDataBean
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.ChapterWithLastPos
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.bookstore.activity.MoreActivity
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.AdvertiseData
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
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

/**
 * As an object, the fields below live for the whole process and are shared by every caller. Each
 * tap overwrites them, so at any moment they hold the values from the most recent call.
 */
object BookStoreIntent {

    /**
     * The one Intent used for every start. An extra such as "url", "index" or "rec_id" put by an
     * earlier tap stays on it unless a later branch puts the same key again. Only setClass,
     * action, data and flags are replaced per branch.
     */
    private val intent: Intent = Intent()
    /**
     * Tid of the last tap. ReadIntent sets it and InAppDialogClick clears it. OpenRead and the
     * detail branches send it as the "tid" extra, and the tracking maps send it as "tid" and
     * "value".
     */
    private var mTid: String = ""
    /**
     * Book id of a type "1" recommendation. Every other ReadIntent branch empties it, so the
     * recommend event carries "bid" only for book taps.
     */
    private var mBid: String = ""
    /**
     * Starts as the resolved tid; types "5" and "6" replace it with the list's own id.
     */
    private var mId: String = ""
    /**
     * Starts as the recommendation name; types "5" and "6" replace it with the list title. It is
     * reported as operate_position in the card event.
     */
    private var mRecTitle: String = ""

    /**
     * Returns the shared instance, so it carries whatever the last navigation left on it.
     */
    fun getIntent(): Intent {
        return intent
    }

    /**
     * 弹窗点击
     */
    @SuppressLint("CheckResult")
    fun InAppDialogClick(appPopDialogDataBean: AppPopDialogDataBean,mContext:Context){
        mTid = "" // a pop-up has no recommendation tid; OpenRead would send the last ReadIntent's
        // Dispatches on the string form of link. "1" opens book detail, "2" opens the reader, "3"
        // opens an external URL and "4" opens top-up. "5", "6" and any other value do nothing.
        when(appPopDialogDataBean.link.toString()){
            "1"->{ //跳转书籍详情
                // If link_info or wid is null, `!!` throws NullPointerException; if wid is not
                // numeric, toLong throws NumberFormatException. Both are caught and ignored, so
                // wid stays 0 (for example, wid "abc" gives 0).
                var wid = 0L
                val mReadFlag: String ="0"
                // This tests the string form of wid, so a null wid becomes "null" and passes. The
                // parse above then leaves wid at 0.
                if (!TextUtils.isEmpty(appPopDialogDataBean.link_info?.wid.toString())) {
                    try {
                        wid = appPopDialogDataBean.link_info?.wid?.toLong()!!
                    } catch (e: Exception) {
                    }
                    if ("1" == mReadFlag) {
                        val readSourceInfoVo = ReadSourceInfoVo().apply {
                            forward_source = "click_pop-up" //来源渠道
                            pop_window_ID = appPopDialogDataBean.id //弹窗 ID
                            pop_window_current_page = EventTracker.getTouchPage() //弹窗当前页面
                            pop_window_name = appPopDialogDataBean.name //弹窗名称
                        }

                        Constant.setReadSourceInfoVo(readSourceInfoVo)
                        val mWid = wid
                        // The history lookup runs on the io scheduler and the result is delivered
                        // on the main thread, where startActivity is called. The subscription is
                        // not kept, so nothing cancels it.
                        BPDatabase.getInstance().historyDao().findById(wid)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                if (it.lastPos == null) {
                                    OpenRead(mContext, mWid, 0, 0)
                                } else {
                                    OpenRead(
                                        mContext, mWid, (it.lastPos as ChapterVoModel).id,
                                        (it.lastPos as ChapterWithLastPos).lastPos!!.toLong()
                                    )
                                }
                            }, {
                                OpenRead(mContext, mWid, 0, 0)
                            })
                    } else {
                        // Records the pop-up as the source of this detail visit before the page is
                        // started.
                        val sourceInfoVo = SourceInfoVo().apply {
                            forward_source="click_pop-up"
                            forward_source = "click_pop-up" //来源渠道
                            pop_window_ID = appPopDialogDataBean.id //弹窗 ID
                            pop_window_current_page = EventTracker.getTouchPage() //弹窗当前页面
                            pop_window_name = appPopDialogDataBean.name //弹窗名称
                        }

                        Constant.setSourceInfoVo(sourceInfoVo)
                        intent.setClass(mContext, BookDetailActivity::class.java)
                        intent.putExtra("key_from", "value_recommend")
                        intent.putExtra("bookId", wid)
                        intent.putExtra("tid", mTid)
                        // Assigning flags replaces any left by earlier taps, for example
                        // SINGLE_TOP from a link tap or CLEAR_TOP from OpenRead. NEW_TASK lets
                        // mContext be a non-Activity context.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        mContext.startActivity(intent)
                    }
                }
            }
            "2"->{
                // There is no emptiness check in this branch. A missing or unparsable wid leaves
                // 0, and the history lookup and reader start still run with book id 0.
                var wid =0L
                try {
                wid = appPopDialogDataBean.link_info?.wid?.toLong()!!
            } catch (e: Exception) {
                }
                val readSourceInfoVo = ReadSourceInfoVo().apply {
                    forward_source = "click_pop-up" //来源渠道
                    pop_window_ID = appPopDialogDataBean.id //弹窗 ID
                    pop_window_current_page = EventTracker.getTouchPage() //弹窗当前页面
                    pop_window_name = appPopDialogDataBean.name //弹窗名称
                }

                Constant.setReadSourceInfoVo(readSourceInfoVo)

                // If no saved position is found, or the lookup fails, the reader opens at chapter
                // 0, position 0. Otherwise the chapter id and the position both come from the
                // saved history entry.
                BPDatabase.getInstance().historyDao().findById(wid)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if(it.lastPos == null){
                            OpenRead(
                                mContext, wid, 0, 0)
                        }else{
                            OpenRead(
                                mContext, wid, (it.lastPos as ChapterVoModel).id,
                                (it.lastPos as ChapterWithLastPos).lastPos!!.toLong())
                        }
                    }, {
                        OpenRead(
                            mContext, wid, 0, 0)
                    })
            }
            "3"->{
                // The jump URL from link_info is opened with ACTION_VIEW, in the same way as the
                // external link in ReadIntent.
                val mUrl = appPopDialogDataBean.link_info?.jump
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(mUrl)
                intent.component = null
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP;
                mContext.startActivity(intent)
            }
            "4"->{
                // The tracker's forward page and pay type are set before the top-up screen is
                // started.
                EventTracker.getInstance().forwardPage = "click_pop-up"
                EventTracker.getInstance().payType = "coin-recharge"
                CommonUtil.startActivitySafety(mContext,TopUpActivity.createClearTopIntent(mContext))
            }
            "5"->{

            }
            "6"->{

            }
        }
    }

    /**
     * position and operatePositionSort are zero-based indexes of the book and the position;
     * tracking reports both plus one, so operatePositionSort = 0 is sent as sort 1.
     */
    @SuppressLint("CheckResult")
    fun ReadIntent(
        mSource: String,
        tid: String,
        mRecListBean: RecListVo?,
        mContext: Context,
        position: Int,
        mRecName: String,
        mTitle: String,
        operatePositionSort: Int
    ) {
        // A null item returns before anything is set, so no navigation happens and no tracking
        // event is sent.
        if (mRecListBean == null){
            return
        }
        // Picks the tid by precedence: a non-empty rec_id first, then the tid argument, then "".
        // For example, rec_id null and tid "12" gives "12"; rec_id "7" and tid "12" gives "7".
        mTid = if (!TextUtils.isEmpty(mRecListBean.rec_id)) {
            mRecListBean.rec_id.toString()
        } else if (TextUtils.isEmpty(tid)) {
            ""
        } else {
            tid
        }
        mId = mTid
        mRecTitle = mRecName
        var advertiseData: AdvertiseData?=null
        // Dispatches on advertise_type. "1" opens a book, "2" a web page, "3" an external link,
        // "4" an internal page, and "5" or "6" a "more" list. Other values navigate nowhere, but
        // the tracking below still runs.
        when (mRecListBean.advertise_type.toString()) {
            "1" -> { //跳转书籍详情
                advertiseData = mRecListBean.advertise_data
                var wid: Long  ?=0
                var mReadFlag: String?="0"
                // Nothing is opened when novel_id is empty. mBid is not assigned on that path, so
                // it keeps the previous call's value.
                if (!TextUtils.isEmpty(advertiseData?.novel_id)) {
                    mReadFlag = advertiseData?.readflag
                    // A non-numeric novel_id makes toLong throw NumberFormatException. Nothing
                    // here catches it, so it leaves ReadIntent before any navigation or tracking.
                    wid = advertiseData?.novel_id?.toLong()
                    mBid = advertiseData?.novel_id.toString()
                    // A readflag of "1" goes straight to the reader at the saved position. Any
                    // other value, including null, opens book detail.
                    if ("1" == mReadFlag) {
                        val readSourceInfoVo = ReadSourceInfoVo().apply {
                            forward_source="home_page"
                            pop_window_ID=""
                            pop_window_current_page=""
                            pop_window_name=""
                            operate_position_ID=mTid
                            exposure_tab_bar1 = "home_page" //来源渠道
                            exposure_tab_bar2= mTitle
                            exposure_operate_position = mRecName
                            exposure_operate_position_sort=  operatePositionSort+1
                            exposure_book_sort= position+1

                        }
                        Constant.setReadSourceInfoVo(readSourceInfoVo)

                        // wid cannot be null here, because novel_id was non-empty and parsed
                        // above.
                        val mWid = wid!!


                        BPDatabase.getInstance().historyDao().findById(wid)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                if(it.lastPos == null){
                                    OpenRead(
                                        mContext, mWid, 0, 0)
                                }else{
                                    OpenRead(
                                        mContext, mWid, (it.lastPos as ChapterVoModel).id,
                                        (it.lastPos as ChapterWithLastPos).lastPos!!.toLong())
                                }
                            }, {
                                OpenRead(
                                    mContext, mWid, 0, 0)
                            })

                    } else {
                        val sourceInfoVo = SourceInfoVo().apply {
                            forward_source="home_page"
                            pop_window_ID=""
                            pop_window_current_page=""
                            pop_window_name=""
                            operate_position_ID=mTid
                            exposure_tab_bar1 = "home_page" //来源渠道
                            exposure_tab_bar2= mTitle
                            exposure_operate_position = mRecName
                            exposure_operate_position_sort=  operatePositionSort+1
                            exposure_book_sort= position+1

                        }
                        Constant.setSourceInfoVo(sourceInfoVo)
                        // Same detail start as the pop-up path, but "tid" carries the resolved
                        // mTid instead of "".
                        intent.setClass(mContext, BookDetailActivity::class.java)
                        intent.putExtra("key_from", "value_recommend")
                        intent.putExtra("bookId", wid)
                        intent.putExtra("tid", mTid)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        mContext.startActivity(intent)
                    }
                }
            }
            "2" -> { //跳转网页
                mBid = ""
                advertiseData = mRecListBean.advertise_data
                // Each advertise_data field is copied into a WebViewActivity extra. path is sent
                // as both "url" and "path", st goes out as "shareType" and ifreash as
                // "sharefresh". Null fields are put as null extras.
                val mIndex = advertiseData?.ht
                val mPath = advertiseData?.path//跳转地址
                val mPagefresh = advertiseData?.ps
                val mShare = advertiseData?.`is`
                val mShareUrl = advertiseData?.su
                val mSharefresh = advertiseData?.st
                val mEnd = advertiseData?.ifreash
                intent.setClass(mContext, WebViewActivity::class.java)
                intent.putExtra("url", mPath)
                intent.putExtra("index", mIndex)
                intent.putExtra("path", mPath)
                intent.putExtra("pagefresh", mPagefresh)
                intent.putExtra("share", mShare)
                intent.putExtra("shareUrl", mShareUrl)
                intent.putExtra("shareType", mSharefresh)
                intent.putExtra("sharefresh", mEnd)

                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)

            }
            "3" -> { //跳转应用外部
                mBid = ""
                advertiseData = mRecListBean.advertise_data
                val mUrl = advertiseData?.url
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(mUrl)
                // The shared intent may still name the page an earlier tap opened; cleared, the link goes to the browser.
                intent.component = null
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP;
                mContext.startActivity(intent)
            }
            "4" -> { //跳转内部页面
                mBid = ""
                advertiseData = mRecListBean.advertise_data
                // homeindex "6" opens the shelf tab, "5" opens VIP and "4" opens top-up. Any other
                // value opens nothing. In each case a visitor gets the login dialog instead, with
                // the touch page and scene set first.
                val mTarget = advertiseData?.homeindex
                if ("6" == mTarget) { // 书架页
                    if (SPUtils.isVisitor(mContext,true)){
                        EventTracker.setTouchPage("home_page");
                        EventTracker.setTouchScene("click_operate_position");


                        intent.setClass(mContext, LoginDialogActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        mContext.startActivity(intent)
                    }else {
                        // For the shelf target the caller's context must be an IndexActivity; any
                        // other context throws ClassCastException.
                        val mIndexAty = mContext as IndexActivity
                        mIndexAty.selectTab(3)
                    }
                } else if ("5" == advertiseData?.homeindex) { //VIP 页

                    if (SPUtils.isVisitor(mContext,true)){
                        EventTracker.setTouchPage("home_page");
                        EventTracker.setTouchScene("click_operate_position");


                        intent.setClass(mContext, LoginDialogActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        mContext.startActivity(intent)
                    }else {

                        CommonUtil.startActivitySafety(mContext, VIPActivity.createIntent(mContext))
                    }
                } else if ("4" == advertiseData?.homeindex) { //充值页
                    if (SPUtils.isVisitor(mContext,true)){
                        EventTracker.setTouchPage("home_page");
                        EventTracker.setTouchScene("click_operate_position");


                        intent.setClass(mContext, LoginDialogActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        mContext.startActivity(intent)
                    }else {

                        // The recharge source details are set on the tracker before top-up opens,
                        // with this recommendation's name and tid.
                        EventTracker.getInstance().forwardPage = "home_page"
                        EventTracker.getInstance().rechargeScene = "card_recharge_scene"
                        EventTracker.getInstance().forwardPageDetails = mRecName
                        EventTracker.getInstance().forwardPageDetailsId = mTid
                        EventTracker.getInstance().payType = "coin-recharge"
                        CommonUtil.startActivitySafety(mContext,TopUpActivity.createClearTopIntent(mContext))
                    }

                }
            }
            "5" ->{
                mBid = ""
                // For list types, the card event reports the list's own title as operate_position.
                // mTid keeps the value resolved above.
                mId = mRecListBean.id.toString()
                mRecTitle =mRecListBean.title.toString()
                intent.setClass(mContext, MoreActivity::class.java)
                intent.putExtra("rec_id", mRecListBean.rec_id)
                intent.putExtra("id", mRecListBean.id)
                intent.putExtra("categoryTitle", mRecListBean.title)
                intent.putExtra("tabTitle", mTitle)
                intent.putExtra("from", "home_page")
                // position_sort is passed zero-based, unlike the tracking fields, which add one.
                intent.putExtra("position_sort", operatePositionSort)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This assignment replaces the flags just added, leaving only NEW_TASK. Any
                // CLEAR_TOP or SINGLE_TOP from an earlier start is dropped.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            }
            "6" ->{
                mBid = ""
                mId = mRecListBean.id.toString()
                mRecTitle =mRecListBean.title.toString()

                intent.setClass(mContext, MoreActivity::class.java)
                intent.putExtra("rec_id", mRecListBean.rec_id)
                intent.putExtra("id", mRecListBean.id)
                intent.putExtra("categoryTitle", mRecListBean.title)
                intent.putExtra("tabTitle", mTitle)
                intent.putExtra("from", "home_page")
                intent.putExtra("position_sort", operatePositionSort)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            }
            else -> {

            }
        }

        // Tracking runs after navigation for every advertise_type, using the mTid and mBid set
        // above.
        var mDaytime = ""
        var mFlag = ""
        val sharedPreferences =
            mContext.getSharedPreferences("visitorLogin", Context.MODE_PRIVATE)
        mDaytime = sharedPreferences.getString("DayTime", "").toString()
        mFlag = sharedPreferences.getString("identity", "").toString()
        // The visit event is sent only when the DayTime stored in the visitorLogin preferences
        // equals today formatted as yyyy-MM-dd. A missing value reads as "" and never matches.
        if (mDaytime == TimeUtil.currentTimeFormat("yyyy-MM-dd")) {
            //当天有过访问记录，并且点印象书城模块
            val mMap: MutableMap<String, String> = HashMap()
            // The common parameters come first. flag and deep are added only when stored, act is
            // always "1", and value is added only for a non-empty tid.
            mMap.putAll(Constant.CommonEven())
            if (!TextUtils.isEmpty(mFlag)) {
                mMap["flag"] = mFlag
            }
            val sharePreLinkUser =
                mContext.getSharedPreferences("DeepLinkUser", Context.MODE_PRIVATE)
            val mLinkUser = sharePreLinkUser.getString("LinkUser", "").toString()
            if (!TextUtils.isEmpty(mLinkUser)) {
                mMap["deep"] = mLinkUser
            }
            mMap["act"] = "1"
            if (mTid.isNotEmpty()){
                mMap["value"]=mTid
            }
            NetRequest.getNewActionEvent(mMap)

        }
        // The recommend event carries bid and tid only when they are non-empty.
        val recommendMap: MutableMap<String, String> = HashMap()
        recommendMap.putAll(Constant.CommonEven())
        if (mBid.isNotEmpty()) {
            recommendMap["bid"] = mBid
        }
        if (mTid.isNotEmpty()){
            recommendMap["tid"]=mTid
        }
        // Each source sets its own tpage before sending the recommend event: 2 for the three shelf
        // slots, 1 for FloorClicked, 4 for BlockClicked, 6 for SearchRec, 3 for DetailRec and 5
        // for ReadLast. Welcome logs only the permanent event. An unknown source sends neither.
        when(mSource){
            "Welcome"->{
                DeepLinkUtil.addPermanent(mContext, "event_welcome_click", "点击闪屏广告推荐位", "闪屏广告", "", "", "", "", "", mBid,"")
            }
            "ShelfTop"->{
                recommendMap["tpage"] = "2"
                NetRequest.getRecommendEvent(recommendMap)
                DeepLinkUtil.addPermanent(mContext, "event_bookself_recommend", "点击顶部推荐位作品", "书架", "", "", "", "", "", mBid,"")
            }
            "ShelfBottom"->{
                recommendMap["tpage"] = "2"
                NetRequest.getRecommendEvent(recommendMap)
                DeepLinkUtil.addPermanent(mContext, "event_bookself_bottom", "点击底部的推荐位", "书架", "", "", "", "", "", mBid,"")
            }
            "ShelfFloat"->{
                recommendMap["tpage"] = "2"
                NetRequest.getRecommendEvent(recommendMap)
                // This slot logs its permanent event with an empty book id, even when mBid is set.
                DeepLinkUtil.addPermanent(mContext, "event_bookself_adfloat", "点击右下角推荐位", "书架", "", "", "", "", "", "","")
            }
            "FloorClicked"->{
                recommendMap["tpage"] = "1"
                NetRequest.getRecommendEvent(recommendMap)
                DeepLinkUtil.addPermanent(mContext, "event_floor_clicked", "推荐位", "发现页", "", "", "", mTid, mTid, mBid,"")
            }
            "BlockClicked"->{
                recommendMap["tpage"] = "4"
                NetRequest.getRecommendEvent(recommendMap)
                DeepLinkUtil.addPermanent(mContext, "event_floor_clicked", "推荐位", "发现页", "", "", "", mTid, mTid, mBid,"")
            }
            "SearchRec"->{
                recommendMap["tpage"] = "6"
                NetRequest.getRecommendEvent(recommendMap)
                DeepLinkUtil.addPermanent(mContext, "event_search_recommend", "点击推荐位", "搜索页", "", "", "", "", "", mBid,"")
            }
            "DetailRec"->{
                recommendMap["tpage"] = "3"
                NetRequest.getRecommendEvent(recommendMap)
                DeepLinkUtil.addPermanent(mContext, "event_details_recommend", "详情底部推荐位", "详情页", "", "", "", "", "", mBid,"")
            }
            "ReadLast"-> {
                recommendMap["tpage"] = "5"
                NetRequest.getRecommendEvent(recommendMap)
                DeepLinkUtil.addPermanent(mContext, "event_last_click", "作品末页推荐位", "阅读页", "", "", "", "", "", mBid,"")

            }

        }


        // Any exception while building or sending the card event is printed and swallowed, so a
        // tracking failure does not surface after navigation has already happened.
        try {
            val cardInfoVo = CardInfoVo().apply {
                card_ID=mRecListBean.id
                card_name=mRecListBean.name
                tab_bar1 = "home_page"
                tab_bar2 = mTitle
                operate_position = mRecTitle
                operate_position_ID = mTid
                operate_position_sort=operatePositionSort+1
                exposure_position_sort=position+1
            }
            Constant.setCardInfoVo(cardInfoVo)
            EventTracker.getInstance().trackCardEvent("cardClick", mRecListBean, null)

        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * OpenRead is called from the history lookup callbacks, so it reads mTid when the callback
     * runs, not when the lookup began. If another tap arrives before the lookup returns, its tid
     * is sent.
     */
    private fun OpenRead(mContext: Context, mWid: Long, mChapterId: Long, lastPos: Long) {
        intent.setClass(mContext, XReadActivity::class.java)
        intent.putExtra("bookId", mWid)
        intent.putExtra("key_from", "value_shelf")
        intent.putExtra("chapterId", mChapterId)
        intent.putExtra("pos", lastPos)
        intent.putExtra("tid", mTid)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // NEW_TASK is set by replacement, then CLEAR_TOP is added. An existing reader above which
        // other screens sit is brought forward with those screens cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        mContext.startActivity(intent)
    }

}
