/*
 * Shows a popup that cannot be cancelled, built from an AppPopDialogDataBean, and picks one of
 * three layouts and a window position from popType. show() records an exposure event; for book and
 * chapter links it first fetches the novel. Each clickable view goes through handleLinkClick,
 * which opens the target by link code or jump URL, while the close views record a close event.
 * trackExposure stores a DialogVo in Constant and recordButtonClick later edits that same object,
 * so exposure must be tracked before a click is recorded. Every dismissal runs dismiss(), which
 * reports false to the callback.
 */
package com.zenrivo.blackpearl.customdialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.inapp.dialog.model.AppPopDialogDataBean
import com.zenrivo.blackpearl.inapp.popup.InAppDialogManager
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.ActiveInfoVo
import com.zenrivo.blackpearl.ui.model.DialogVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.ReadSourceInfoVo
import com.zenrivo.blackpearl.ui.model.SourceInfoVo
import com.zenrivo.blackpearl.ui.popupdialog.PopupDialogViewModel
import com.zenrivo.blackpearl.ui.topup.activity.TopUpActivity
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.BookStoreIntent
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.UriUtil
import com.zenrivo.blackpearl.util.UrlUtil
import com.zenrivo.blackpearl.util.obtainViewModel
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.zenrivo.blackpearl.util.DebugLogger

/**
 * callBack gets false from every dismiss(); the cancel view's handler then sends an extra true
 * after that false.
 */
class AppPopDialog(
    context: Context,
    private val popData: AppPopDialogDataBean?,
    private val wid:String, private val position:Int, private val callBack: DialogResultListener) : Dialog(context) {
    /**
     * Shared blank value for the activity-tracking fields that have no data for a popup.
     */
    private val emptyText = ""
    /**
     * Stays MiddleTextPic when popType is not 1 to 4.
     */
    private var dialogType = AppCustomDialogType.AppCustomDialogType_MiddleTextPic
    private var countDownTimer: CountDownTimer? = null
    /**
     * Filled only when fetchNovelInfo succeeds, and passed to every tracking call, so those calls
     * get null until then.
     */
    private var currentNovel: NovelVo? = null
    private val novelRepo by lazy { NovelRepo() }
    private val viewModel by lazy { obtainViewModel(PopupDialogViewModel::class.java) }
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // popData is nullable in the constructor, but this !! throws on null, so callers must
        // always pass data.
        when(popData!!.popType){
            1 -> dialogType = AppCustomDialogType.AppCustomDialogType_Pic
            2 -> dialogType = AppCustomDialogType.AppCustomDialogType_TopTextPic
            3 -> dialogType = AppCustomDialogType.AppCustomDialogType_MiddleTextPic
            4 -> dialogType = AppCustomDialogType.AppCustomDialogType_UserFirstTopup
        }
    }
    /**
     * Centres a full-width window over a transparent background, keeping the default dim.
     */
    private fun setCenterLayout() {
        val window = window!!
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        window.attributes = params
    }
    /**
     * Pins the window to the top with no dim, so the screen behind stays fully visible, like a
     * banner. The transparent drawable set last is the background that stays.
     */
    private fun setTopLayout() {
        val window = window!!
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.TOP
        params.dimAmount = 0.0f
        window.setBackgroundDrawableResource(R.color.translucent)
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        window.attributes = params
    }
    /**
     * Opens the destination for the link code, then always records a go_on click and dismisses,
     * even when no page could be opened.
     */
    private fun handleLinkClick(){
        if (popData != null) {
            // The link is compared as text, so a null link becomes "null" and falls to the else
            // branch, which follows link_info.jump. For example, link 3 becomes "3".
            when("${popData.link}"){
                "1","2" -> {
                        //书籍详情
                        //章节详情
                        BookStoreIntent.InAppDialogClick(popData, context)
                }
                "3" -> {
                        //金币购买页
                        if (SPUtils.isVisitor(context,true)){
                            //游客
                            val intent = Intent(MyApplication.instance, LoginDialogActivity::class.java)
                            // Visitors are sent to login first, and the bean is saved in
                            // InAppDialogManager so the popup's target can still be reached
                            // afterwards.
                            intent.putExtra("key_from", "value_profile_wallet")
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)
                            InAppDialogManager.setCurrentBean(popData)
                        }else{
                            //非游客
                            val intent = TopUpActivity.createNovelIntent(context, 3, 0L)
                            context.startActivity(Intent(intent))
                        }
                }
                "4" -> {
                    //书架页
                    if (SPUtils.isVisitor(context,true)){
                        //游客
                        val intent = Intent(MyApplication.instance, LoginDialogActivity::class.java)
                        intent.putExtra("key_from", "value_profile_wallet")
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                        InAppDialogManager.setCurrentBean(popData)
                    }else{
                        //非游客
                        CommonUtil.startActivitySafety(context, IndexActivity.taskCenterIntent(context))
                    }
                }
                //活动页
                "5" -> {
                    // Records an activity exposure before the web page opens; active_ID and
                    // pop_window_ID both come from the popup id.
                    val activeInfoVo = ActiveInfoVo()
                    activeInfoVo.active_type = emptyText
                    activeInfoVo.active_name = emptyText
                    activeInfoVo.active_ID = popData.id.toString()
                    activeInfoVo.tab_bar1 = emptyText
                    activeInfoVo.tab_bar2 = emptyText
                    activeInfoVo.exposure_way = "pop-up"
                    activeInfoVo.pop_window_ID = popData.id.toString()
                    activeInfoVo.pop_window_name = popData.name
                    activeInfoVo.exposure_position = EventTracker.getTouchPage()
                    Constant.setActiveInfoVo(activeInfoVo)
                    EventTracker.getInstance().trackActiveInfo("activeExposure")
                    try {
                        val intent = Intent(context, WebViewActivity::class.java)
                        // A null jump throws here; the catch only logs it, so no page opens, but
                        // the click is still recorded and the dialog still dismissed.
                        intent.putExtra("url", popData.link_info?.jump!!)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        DebugLogger.info("====updateNovelInfo====",e.message)
                    }
                }
                else -> openJumpLink(popData.link_info?.jump)
            }
        }
        recordButtonClick(true)
        dismissSafely()
    }
    /**
     * wid must be numeric, because toLong throws otherwise; show() catches that. Exposure is
     * tracked in both callbacks, so it happens once the fetch ends, with or without a novel.
     */
    private fun fetchNovelInfo(wid:String?){
        if (wid != null) {
            novelRepo.getNovelById(wid.toLong(),object : BaseRepository.CommonCallback<NovelVo>{
                override fun onLoaded(vo: NovelVo) {
                    DebugLogger.info("====getNovelInfo====success")
                    currentNovel = vo
                    //这里埋点
                    trackExposure()
                }
                override fun onError(e: Throwable) {
                    DebugLogger.d("====getNovelInfo====failed===msg=${e?.message}")
                    ExceptionHandler.handleException(e)
                    //这里埋点
                    trackExposure()
                }
            })
        }
    }
    private fun getPopupViewModel() = viewModel
    /**
     * pop_window_content starts as the jump URL. Link 1 or 2 replaces it with the book wid; 5 or 6
     * keeps jump. If link_info is null, the !! throws and the catch skips the whole event, so no
     * DialogVo is stored.
     */
    private fun trackExposure(){
        try {
            val dialogVo = DialogVo()
            dialogVo.pop_window_type = "native"
            dialogVo.pop_window_current_page = EventTracker.getInstance().currentPage
            dialogVo.pop_window_ID = popData?.id
            dialogVo.pop_window_name = popData?.name
            dialogVo.pop_window_content = "" + popData?.link_info!!.jump
            when(popData?.link){
                1,2 -> {
                    dialogVo.pop_window_content = "" + popData!!.link_info!!.wid
                }
                5,6 -> {
                    dialogVo.pop_window_content = "" + popData!!.link_info!!.jump
                }
            }
            // Stored so recordButtonClick can add the button fields to the same object later.
            Constant.setDialogVo(dialogVo)
            //这里埋点
            EventTracker.getInstance().trackBookEvent("popWindowExposure", currentNovel)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Changes the DialogVo that trackExposure stored; if none is stored, nothing is tracked. Only
     * goOn=true also saves source info for the next page.
     */
    fun recordButtonClick(goOn:Boolean){
        val dialogVo = Constant.getDialogVo()
        if (dialogVo != null) {
            if (goOn){
                dialogVo.button_name = "go_on"
                dialogVo.operation_type = "go_on"
                //这里埋点
                EventTracker.getInstance().trackBookEvent("popWindowClick", currentNovel)
                saveSourceInfo()
            }else{
                dialogVo.button_name = "close"
                dialogVo.operation_type = "close"
                //这里埋点
                EventTracker.getInstance().trackBookEvent("popWindowClick", currentNovel)
            }
        }
    }
    /**
     * Only link codes 1, 2 and 3 leave source data: 1 for book detail, 2 for the reader, 3 for the
     * recharge fields on EventTracker. Other codes do nothing, and errors are silently ignored.
     */
    fun saveSourceInfo(){
        try {
            when(popData?.link) {
                //书籍详情去向
                1 -> {
                    val sourceInfoVo = SourceInfoVo()
                    sourceInfoVo.forward_source = "click_pop-up"
                    sourceInfoVo.pop_window_ID = popData?.id
                    sourceInfoVo.pop_window_name = popData?.name
                    sourceInfoVo.pop_window_current_page = EventTracker.getTouchPage()
                    // exposure_tab_bar1 is set only when the touch page is the shelf or home page;
                    // otherwise it stays unset.
                    if ("shelf_page" == EventTracker.getTouchPage() || "home_page" == EventTracker.getTouchPage()) {
                        sourceInfoVo.exposure_tab_bar1 = EventTracker.getTouchPage()
                    }
                    Constant.setSourceInfoVo(sourceInfoVo)
                }
                //章节详情去向
                2 -> {
                    val readSourceInfoVo = ReadSourceInfoVo()
                    readSourceInfoVo.forward_source = "click_pop-up"
                    readSourceInfoVo.pop_window_ID = popData?.id
                    readSourceInfoVo.pop_window_name = popData?.name
                    readSourceInfoVo.pop_window_current_page = EventTracker.getTouchPage()
                    if ("shelf_page" == EventTracker.getTouchPage() || "home_page" == EventTracker.getTouchPage()) {
                        readSourceInfoVo.exposure_tab_bar1 = EventTracker.getTouchPage()
                    }
                    Constant.setReadSourceInfoVo(readSourceInfoVo)
                }
                //金币购买页
                3 -> {
                    EventTracker.getInstance().forwardPage = "click_pop-up"
                    EventTracker.getInstance().rechargeScene = "active_recharge_scene"
                    EventTracker.getInstance().forwardPageDetails = popData?.link_info!!.jump
                    EventTracker.getInstance().forwardPageDetailsId = popData?.id
                    EventTracker.getInstance().payType = "coin-recharge"
                }
            }
        }catch (e:Exception){ }
    }
    /**
     * Every close path, including link clicks and the timed close, runs through here and reports
     * false.
     */
    override fun dismiss() {
        super.dismiss()
        countDownTimer?.onFinish()
        callBack.onResult(false)
    }
    /**
     * The isShowing check stops a second dismiss from sending the callback twice, and the catch
     * absorbs window errors such as a dismiss after the host has gone.
     */
    fun dismissSafely() {
        try {
            if (isShowing) {
                dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val window = getWindow()
            // The layouts differ in which views they have, so every lookup below is nullable and
            // only wires the views that exist.
            when(dialogType){
                AppCustomDialogType.AppCustomDialogType_Pic -> {
                    setContentView(R.layout.dialog_in_app_custom_style_1)
                    window!!.setWindowAnimations(R.style.anim_alpha_in_out)
                    setCenterLayout()
                }
                AppCustomDialogType.AppCustomDialogType_MiddleTextPic -> {
                    setContentView(R.layout.dialog_in_app_custom_style_2)
                    setCenterLayout()
                }
                AppCustomDialogType.AppCustomDialogType_TopTextPic -> {
                    setContentView(R.layout.dialog_in_app_custom_style_3)
                    setTopLayout()
                    window!!.setWindowAnimations(R.style.anim_slide_top_in_out)
                }
                // This type has no layout of its own, so it uses the default MiddleTextPic layout.
                AppCustomDialogType.AppCustomDialogType_UserFirstTopup -> {
                    setContentView(R.layout.dialog_in_app_custom_style_2)
                    setCenterLayout()
                }
            }
            //图片
            val dialog_iv : ImageView? =  findViewById(R.id.dialog_iv)
            if (popData != null && dialog_iv != null) {
                Glide.with(context).load(popData.image).into(dialog_iv)
                dialog_iv.setOnClickListener{
                    handleLinkClick()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            //标题、描述文字
            val dialog_title: TextView? =  findViewById(R.id.dialog_title)
            val dialog_desc: TextView? =  findViewById(R.id.dialog_desc)
            if (popData?.style_info != null){
                if (dialog_title != null) {
                    dialog_title.text = popData.style_info!!.title
                    dialog_title.setOnClickListener{
                        handleLinkClick()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
                if (dialog_desc != null) {
                    dialog_desc.text = popData.style_info!!.desc
                    dialog_desc.setOnClickListener{
                        handleLinkClick()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }
            val cancel: TextView? =  findViewById(R.id.cancel)
            if (cancel != null) {
                cancel.setOnClickListener{
                    recordButtonClick(false)
                    dismissSafely()
                    // Runs after dismissSafely, so the callback first gets false from dismiss()
                    // and then true.
                    callBack.onResult(true)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            val bottom_1: TextView? =  findViewById(R.id.bottom_1)
            val bottom_2: TextView? =  findViewById(R.id.bottom_2)
            if (popData?.style_info != null){
                // Button labels keep the layout's default text unless style_info gives a non-empty
                // value.
                if (bottom_1 != null && !TextUtils.isEmpty(popData.style_info!!.close)) {
                    bottom_1.text = popData.style_info!!.close
                }
                if (bottom_2 != null && !TextUtils.isEmpty(popData.style_info!!.go)) {
                    bottom_2.text = popData.style_info!!.go
                }
                bottom_1?.setOnClickListener{
                    recordButtonClick(false)
                    dismissSafely()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                bottom_2?.setOnClickListener{
                    handleLinkClick()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            val dailog_content_ll: LinearLayout? =  findViewById(R.id.dailog_content_ll)
            // For UserFirstTopup, only the image, title, description and go button open the link.
            if (dailog_content_ll != null && dialogType != AppCustomDialogType.AppCustomDialogType_UserFirstTopup) {
                dailog_content_ll.setOnClickListener{
                    handleLinkClick()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }catch (e:Exception){ e.printStackTrace() }
    }
    /**
     * Runs after super.show(), so the views from onCreate can be found here.
     */
    override fun show() {
        super.show()
        if (dialogType == AppCustomDialogType.AppCustomDialogType_TopTextPic){
            val close: TextView? =  findViewById(R.id.cancel)
            if (close != null) {
                // Top banners close themselves after 5000 ms if still showing; the timer is posted
                // on the cancel view, so a layout without that view gets no timer.
                close.postDelayed({ if (isShowing) { dismissSafely() } }, 5000)
            }
            val window = getWindow()
            // Clearing these flags lets the window take focus and input, and the soft keyboard is
            // asked to show.
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            window.setFlags(32,32)
        }
        // Link 1 or 2 delays exposure until the novel fetch ends; with no wid, or on an error, no
        // exposure is tracked. Any other link tracks it at once.
        when(popData?.link){
            //书籍详情去向
            1,2 ->{
                try {
                    val wid : String? = popData!!.link_info!!.wid
                    if (wid != null) {
                        fetchNovelInfo(wid)
                    }
                } catch (e: Exception) { }
            }
            //其余情况的去向
            else -> trackExposure()
        }
    }
    /**
     * Handles the in-app scheme on both hosts. Novel and chapter links load through the view
     * model, and browser links record an activity exposure. UriUtil.openUri is then tried for
     * every link, and its false result triggers the recharge handling.
     */
    fun openJumpLink(link : String?){
        if (link == null){return}
        //小说详情页
        if (link!!.startsWith("storyapp://studio.example/novelDetail") || link!!.startsWith("storyapp://app.example/novelDetail")) {
            // The id is read from the query and parsed as a Long, for example novelId=123 gives
            // 123L.
            val novelId : String? = UrlUtil.parse(link!!)["novelId"]
            if (novelId != null) {
                getPopupViewModel().loadNovelByIdQuiet(novelId.toLong())
            }
        }
        //阅读页
        else if (link!!.startsWith("storyapp://studio.example/readChapter") || link!!.startsWith("storyapp://app.example/readChapter")) {
            val chapterId : String? = UrlUtil.parse(link!!)["chapterId"]
            if (chapterId != null) {
                getPopupViewModel().loadNovelByChapterQuiet(chapterId.toLong())
            }
        }
        else if (link!!.startsWith("storyapp://studio.example/browser") || link!!.startsWith("storyapp://app.example/browser")){
            val activeInfoVo = ActiveInfoVo()
            activeInfoVo.active_type = emptyText
            activeInfoVo.active_name = emptyText
            activeInfoVo.active_ID = popData?.id.toString()
            activeInfoVo.tab_bar1 = emptyText
            activeInfoVo.tab_bar2 = emptyText
            activeInfoVo.exposure_way = "pop-up"
            activeInfoVo.pop_window_ID = popData?.id.toString()
            activeInfoVo.pop_window_name = popData?.name
            activeInfoVo.exposure_position = EventTracker.getTouchPage()
            Constant.setActiveInfoVo(activeInfoVo)
            EventTracker.getInstance().trackActiveInfo("activeExposure")
        }
        // The recharge branch runs only when openUri returns false, and it sends visitors to login
        // and everyone else to the top-up page.
        if (!UriUtil.openUri(context,link,"value_windows")) {
            //金币购买页
            if (link!!.startsWith("storyapp://studio.example/recharge") || link!!.startsWith("storyapp://app.example/recharge")) {
                if (SPUtils.isVisitor(context,true)){
                    //游客
                    val intent = Intent(MyApplication.instance, LoginDialogActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                    InAppDialogManager.setCurrentBean(popData)
                }else{
                    //非游客
                    val intent = TopUpActivity.createNovelIntent(context, 3, 0L)
                    context.startActivity(Intent(intent))
                }
            }
        }
    }
}
