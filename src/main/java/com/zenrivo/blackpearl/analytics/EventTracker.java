/*
 * Builds analytics events for the Sensors Data SDK and sends them, through a lazily created
 * singleton. Most track methods first call registerUserSuperProperties, which starts a background
 * thread to re-register login and VIP super properties, then fill a JSONObject from arguments,
 * from the holders in Constant and from this object's public fields, and hand it to the SDK. The
 * recharge fields (book, chapter, forwardPage, payType, prices) are set by callers before
 * trackViewRechargePage or trackSubmitOrder and cleared by resetState. Some events come in timed
 * pairs: trackReaderEnter starts the timer that trackReaderExit ends, and the same holds for
 * startReadChapter and endReadChapter.
 */
package com.zenrivo.blackpearl.analytics;

import com.zenrivo.blackpearl.MyApplication;
import com.zenrivo.blackpearl.ui.model.ChapterVoModel;
import com.zenrivo.blackpearl.ui.model.CoinPriceVo;
import com.zenrivo.blackpearl.ui.model.CompleteTaskVo;
import com.zenrivo.blackpearl.ui.model.NovelVo;
import com.zenrivo.blackpearl.ui.model.PriceListVo;
import com.zenrivo.blackpearl.ui.model.RecListVo;
import com.zenrivo.blackpearl.ui.model.SearchInfoVo;
import com.zenrivo.blackpearl.ui.model.UserInteractVo;
import com.zenrivo.blackpearl.ui.model.VipPriceVo;
import com.zenrivo.blackpearl.util.Constant;
import com.zenrivo.blackpearl.util.SPUtils;
import com.zenrivo.blackpearl.util.ThrowableUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {
    /**
     * volatile is needed for the double-checked locking in getInstance, so that another thread
     * never sees the reference before construction is finished.
     */
    private static volatile EventTracker instance;
    // 最近页面点击信息
    public static String touchPage;
    /**
     * Static, so the last touch page and scene set by any caller are shared by trackLoginEvent and
     * trackPageEvent until they are set again.
     */
    public static String touchScene;

    /**
     * Also copies the key into the singleton's currentPage field, which trackRewardClick
     * overwrites with its own argument.
     */
    public static void setTouchPage(String key){
        touchPage = key;
        getInstance().currentPage = key;
    }
    public static void setTouchScene(String scene){
        touchScene = scene;
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two racing threads from each building an instance.
     */
    public  static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    public static String getTouchPage() {
        return touchPage;
    }

    public static String getTouchScene() {
        return touchScene;
    }

    /**
     * Sends the event under the given name, with properties from Constant.getOtherInfoVo when one
     * is set and an empty object otherwise. There is no try block here, so any exception from the
     * filler reaches the caller.
     */
    public void trackEvent(String event){
        registerUserSuperProperties();
        JSONObject json = new JSONObject();
        if(Constant.getOtherInfoVo()!=null){
            Constant.getOtherInfoVo().getSensorsDataOtherInfoObject(json,event);
        }
        SensorsDataAPI.sharedInstance().track(event,json);
    }

    /**
     * Same as trackEvent, but with the fixed event name "otherPageViews".
     */
    public void trackOtherPageViews(){
        registerUserSuperProperties();
        JSONObject json = new JSONObject();
        if(Constant.getOtherInfoVo()!=null){
            Constant.getOtherInfoVo().getSensorsDataOtherInfoObject(json, "otherPageViews");
        }
        SensorsDataAPI.sharedInstance().track("otherPageViews",json);
    }

    /**
     * The search fields are written after the book fields. JSONObject.put replaces existing keys,
     * so a key both objects fill keeps the search value. The broad catch also absorbs runtime
     * errors thrown by the fillers.
     */
    public void trackSearchEvent(String eventType,NovelVo book, SearchInfoVo searchInfoVo) {
        registerUserSuperProperties();
        try {
            JSONObject json = new JSONObject();
            if (book != null) {
                book.getSensorsDataBookInfoObject(json);
                json.put("book_type", "novel");
            }
            if(searchInfoVo!=null){
                searchInfoVo.getSensorsDataSearchInfoVoObject(json);
            }
            SensorsDataAPI.sharedInstance().track(eventType,json);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts the SDK timer named "exitActivePage". It is ended only when trackActiveInfo is called
     * with that same event name.
     */
    public void startActivePageTimer(){
        registerUserSuperProperties();
        try{
            SensorsDataAPI.sharedInstance().trackTimerStart("exitActivePage");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onForeground() {
    }

    public void onBackground(){

    }

    /**
     *用来记录任务奖励点击情况
     * */
    public String currentPage;
    /**
     * These fields keep the arguments of the last trackRewardClick call. Only that method assigns
     * buttonPosition and buttonName.
     */
    public String buttonPosition;
    public String buttonName;

    /**
     * book and chapter are each optional and their keys are simply left out when null. The click
     * context is stored in the fields before the event is sent.
     */
    public void trackRewardClick(NovelVo book, ChapterVoModel chapter,String currentPage,String buttonPosition,String buttonName){
        registerUserSuperProperties();
        try {
            JSONObject json = new JSONObject();
            if(book!=null) {
                book.getSensorsDataBookInfoObject(json);
                json.put("book_type", "novel");
            }
            if(chapter!=null){
                json.put("chapter_name", chapter.getName());
                json.put("chapter_ID", chapter.getId());
                json.put("chapter_number", chapter.getSort());
            }
            this.currentPage = currentPage;
            this.buttonPosition = buttonPosition;
            this.buttonName = buttonName;

            json.put("current_page", currentPage);
            json.put("button_position", buttonPosition);
            json.put("button_name", buttonName);
            SensorsDataAPI.sharedInstance().track("clickReward", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用view页面请调用该方法
     * */
    public void trackKeyPageView(String pageName){
        registerUserSuperProperties();
        try{
            JSONObject json = new JSONObject();
            json.put("page_name", pageName);
            SensorsDataAPI.sharedInstance().track("keyPageViews", json);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * book must be non-null: only JSONException is caught, so a null book throws
     * NullPointerException out to the caller. book_type and is_free (taken from isToc) are put
     * after the book filler and override any same-named keys it wrote.
     */
    public void trackBookButtonClick(String event, String currentPage, String buttonPosition, String operation,String bookType, boolean isToc, NovelVo book){
        registerUserSuperProperties();
        try{
            JSONObject json = new JSONObject();
            book.getSensorsDataBookInfoObject(json);
            json.put("current_page", currentPage);
            json.put("button_position", buttonPosition);
            json.put("operation_type", operation);
            json.put("book_type", bookType);
            json.put("is_free", isToc);
            SensorsDataAPI.sharedInstance().track(event, json);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Ends the "exitReader" timer that trackReaderEnter started, so the SDK can add the elapsed
     * time. book must be non-null, for the same reason as in trackBookButtonClick.
     */
    public void trackReaderExit(boolean isFirstTimeReadBook, boolean isFirstTime, NovelVo book){
        registerUserSuperProperties();
        try{
            JSONObject json = new JSONObject();
            book.getSensorsDataBookInfoObject(json);
            if(Constant.getReadSourceInfoVo()!=null){
                Constant.getReadSourceInfoVo().getSensorsDataBookSourceObject(json);
            }
            json.put("is_first_time_read_book", isFirstTimeReadBook);
            json.put("is_first_time", isFirstTime);
            SensorsDataAPI.sharedInstance().trackTimerEnd("exitReader", json);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * The enter event is sent first and the exit timer is started after it, so the measured time
     * starts right after "enterReader" is recorded.
     */
    public void trackReaderEnter(boolean isFirstTimeReadBook, boolean isFirstTime, NovelVo book){
        registerUserSuperProperties();
        try{
            JSONObject json = new JSONObject();
            book.getSensorsDataBookInfoObject(json);
            if(Constant.getReadSourceInfoVo()!=null){
                Constant.getReadSourceInfoVo().getSensorsDataBookSourceObject(json);
            }
            json.put("is_first_time_read_book", isFirstTimeReadBook);
            json.put("is_first_time", isFirstTime);
            SensorsDataAPI.sharedInstance().track("enterReader", json);
            SensorsDataAPI.sharedInstance().trackTimerStart("exitReader");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 根据是否游客登录或登出神策用户
     * */
    public void updateLoginState(){
        if(!SPUtils.isVisitor(MyApplication.instance, true)) {
            if (Constant.getUser() != null && Constant.getUser().getId() > 0) {
                SensorsDataAPI.sharedInstance().login("nm" + Constant.getUser().getId());
            } else {
                SensorsDataAPI.sharedInstance().logout();
            }
        }else{
            SensorsDataAPI.sharedInstance().logout();
        }
    }

    /**
     * 在子线程中注册登录状态和VIP状态公共属性
     * */
    public void registerUserSuperProperties() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    JSONObject properties = new JSONObject();
                    if(!SPUtils.isVisitor(MyApplication.instance, true)){
                        properties.put("all_is_login", true);
                    }else{
                        properties.put("all_is_login", false);
                    }
                    if(Constant.getUser()!=null){
                        // Maps vip 1 to status 1 and level 1, vip 2 to status -1 and level 0, and
                        // 0 or any other value to status 0 and level 0. When there is no user the
                        // same 0 and 0 apply.
                        int v = Constant.getUser().getVip();
                        switch (v){
                            case 1: //可用的VIP用户
                                properties.put("all_VIP_status", 1);
                                properties.put("all_VIP_level", 1);
                                break;
                            case 2: //成为过不可用的VIP用户
                                properties.put("all_VIP_status", -1);
                                properties.put("all_VIP_level", 0);
                                break;
                            case 0: //从未成为过VIP用户
                            default:
                                properties.put("all_VIP_status", 0);
                                properties.put("all_VIP_level", 0);
                                break;
                        }
                    }else{
                        properties.put("all_VIP_status", 0);
                        properties.put("all_VIP_level", 0);
                    }
                    SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
                }catch (JSONException e){
                  e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Drops all registered super properties as well as the login id. Later events carry neither
     * until registerUserSuperProperties and updateLoginState run again.
     */
    public void resetUserTracking(){
        SensorsDataAPI.sharedInstance().clearSuperProperties();
        SensorsDataAPI.sharedInstance().logout();
    }

    /**
     * Runs once at start, after the Sensors SDK has started: reports the install the first time.
     */
    public void initTracker() {
        trackAppInstall();
    }

    /**
     * How a network call went, e.g. category "network", action the path, value the time it took.
     */
    public void sendEvent(String category, String action, long value) {
        // category becomes the event name and action and value become its properties. Super
        // properties are not refreshed here.
        try {
            JSONObject json = new JSONObject();
            json.put("action", action);
            json.put("value", value);
            SensorsDataAPI.sharedInstance().track(category, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackAppInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation("AppInstall");
    }

    /**
     * A null throwable sends nothing. If turning the throwable into a string fails, the message
     * stays empty and "$AppCrashed" is still sent.
     */
    public void trackAppCrash(Throwable t) {
        if(t!=null) {
            try {
                String message ="";
                try{
                    message = ThrowableUtils.throwableToString(t);
                }catch (Exception e){
                    e.printStackTrace();
                }
                JSONObject properties = new JSONObject();
                properties.put("app_crashed_reason", message);
                SensorsDataAPI.sharedInstance().track("$AppCrashed", properties);
            } catch (Exception e) {
              e.printStackTrace();
            }
        }
    }

    /**用来记录阅读书籍或章节的情况*/
    public ChapterVoModel chapter;
    /**
     * Context for trackSubmitOrder and trackViewRechargePage. Methods that take a book or chapter
     * parameter shadow these fields and leave them untouched.
     */
    public NovelVo book;

    /**
     * book must be non-null. A null book throws NullPointerException, which the broad catch
     * absorbs, so nothing is sent.
     */
    public void trackBookAccess(String event, NovelVo book, String bookType, boolean isToc) {
        registerUserSuperProperties();
        try {
            JSONObject json = new JSONObject();
            book.getSensorsDataBookInfoObject(json);
            if(Constant.getSourceInfoVo()!=null){
                Constant.getSourceInfoVo().getSensorsDataBookSourceObject(json);
            }
            json.put("book_type", bookType);
            json.put("is_free", isToc);
            SensorsDataAPI.sharedInstance().track(event, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackReadChapter(String event, ChapterVoModel chapter, NovelVo book) {
        registerUserSuperProperties();
        // Nothing is sent, and no timer is started or ended, when chapter or book is null.
        if (chapter != null && book != null) {
            try {
                JSONObject json = new JSONObject();
                book.getSensorsDataBookInfoObject(json);
                if(Constant.getReadSourceInfoVo()!=null){
                    Constant.getReadSourceInfoVo().getSensorsDataBookSourceObject(json);
                }
                json.put("chapter_name", chapter.getName());
                json.put("chapter_ID", chapter.getId());
                json.put("chapter_number", chapter.getSort());

                json.put("is_free", chapter.getChargeStatus()==0);
                json.put("is_charge_chapter", chapter.getCharge_index()==1);
                // chargeStatus 0 gives "free". chargeStatus 2 gives "auto" when autoBuy is true
                // and "manu" when it is false. Any other status, for example 1, gives "paid".
                json.put("consume_way",chapter.getChargeStatus()==0?"free":(chapter.getAutoBuy()&&chapter.getChargeStatus()==2?"auto":(!chapter.getAutoBuy()&&chapter.getChargeStatus()==2?"manu":"paid")));
                // 自动购买charge_status=2&&auto==true
                // 手动购买charge_status=2&&auto==false
                // 免费章节charge_status=0
                // 其余情况为paid
                if("startReadChapter".equals(event)){
                    SensorsDataAPI.sharedInstance().track("startReadChapter", json);
                    SensorsDataAPI.sharedInstance().trackTimerStart("endReadChapter");
                }else{
                    json.put("chapter_isread", true);
                    SensorsDataAPI.sharedInstance().trackTimerEnd("endReadChapter", json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The interact fields are written last, so they override same-named book or chapter keys. Each
     * of the three arguments may be null.
     */
    public void trackUserInteract(NovelVo book,ChapterVoModel chapter, UserInteractVo userInteractVo) {
        registerUserSuperProperties();
        try {
            JSONObject json = new JSONObject();
            if(book!=null) {
                book.getSensorsDataBookInfoObject(json);
                json.put("book_type", "novel");
            }
            if(chapter!=null){
                json.put("chapter_name", chapter.getName());
                json.put("chapter_ID", chapter.getId());
                json.put("chapter_number", chapter.getSort());

                json.put("is_free", chapter.getChargeStatus()==0);
                json.put("is_charge_chapter", chapter.getCharge_index()==1);
            }
            if(userInteractVo!=null){
                userInteractVo.getSensorsDataUserInteractObject(json);
            }
            SensorsDataAPI.sharedInstance().track("userInteract", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recharge context set by callers before the recharge events and cleared by resetState. Null
     * String fields are left out of the event.
     */
    public String forwardPage;
    public String forwardPageDetails;
    public String forwardPageDetailsId;
    public String rechargeScene;
    public String payType;
    public CoinPriceVo coinPrice;
    public VipPriceVo vipPrice;
    /**
     * 0 means no discount has been set, and resetState returns it to 0.
     */
    public int readDiscount;

    //任意页面的充值调用---用来跟踪充值交易
    public void trackSubmitOrder(String orderNumber, String payWay, PriceListVo priceVo){
        registerUserSuperProperties();
        try{
            JSONObject json = new JSONObject();
            if(book!=null) {
                book.getSensorsDataBookInfoObject(json);
                json.put("book_type", "novel");
            }
            //充值前页面
            if(forwardPage!=null){
                json.put("forward_page", forwardPage);
            }
            //充值前页面详情
            if(forwardPageDetails!=null){
                json.put("forward_page_details", forwardPageDetails);
            }
            //充值前页面详情ID
            if(forwardPageDetailsId!=null){
                json.put("forward_page_details_ID", forwardPageDetailsId);
            }
            //充值场景
            if(rechargeScene!=null){
                json.put("recharge_scene", rechargeScene);
            }
            if(chapter!=null){
                json.put("chapter_name", chapter.getName());
                json.put("chapter_ID", chapter.getId());
                json.put("chapter_number", chapter.getSort());
                json.put("is_free", chapter.getChargeStatus()==0);
            }
            if(Constant.getUser()!= null){
                json.put("recharge_times",Constant.getUser().getRecharge_times());
            }


            if(priceVo!=null){
                //充值金额档位
                json.put("recharge_gear", priceVo.getRecharge_gear());
                //充值金额
                json.put("recharge_amount", priceVo.getPrice());
                //购书币数量
                json.put("book_currency_quantity", priceVo.getCoin());
                //赠送币数量
                json.put("send_currency_quantity", priceVo.getGive_coin());
                //赠送币比率
                try{
                    // For example, give_coin 50 and coin 500 give 10.0, sent as 10, and give_coin
                    // 7 and coin 300 give about 2.33, rounded up to 3. With coin 0 the result is
                    // Infinity or NaN. Infinity makes put throw, which the inner catch absorbs so
                    // no ratio key is sent. NaN is not greater than 0, so it is sent as 0.
                    double sendCurrencyRatio = (double)priceVo.getGive_coin()/(double)priceVo.getCoin()*100;
                    if(sendCurrencyRatio>0){
                        json.put("send_currency_ratio", Math.ceil(sendCurrencyRatio));
                    }else{
                        json.put("send_currency_ratio", 0);
                    }
                }catch (JSONException | NumberFormatException e){
                    e.printStackTrace();
                }
            }
            // The default is stored in the field itself, so it persists into later events until
            // resetState.
            if(payType==null){
                payType = "coin-recharge";
            }
            // The VIP price replaces the amount and gear from priceVo. A set coinPrice is applied
            // after it, so coinPrice wins when both are present.
            if(payType!=null&&payType.equals("vip-recharge")&&vipPrice!=null){
                json.put("recharge_amount",vipPrice.getDiscountPrice());
                json.put("recharge_gear",vipPrice.getRecharge_gear());
                json.put("read_discount",readDiscount);
            }
            if(coinPrice!=null){
                json.put("recharge_amount",coinPrice.getPrice());
                json.put("recharge_gear",coinPrice.getRecharge_gear());
                json.put("read_discount",readDiscount);
            }

            //当地货币单位
            json.put("currency_unit", "IDR");
            //支付方式
            json.put("pay_type", payType);
            //支付渠道
            json.put("pay_way", payWay);
            //商户订单号
            json.put("order_number", orderNumber);
            // order_number, pay_way and pay_type are always present. The book, chapter and
            // forward-page keys appear only when their fields are set.
            SensorsDataAPI.sharedInstance().track("submit_order", json);
        }catch (JSONException | NumberFormatException e){
            e.printStackTrace();
        }
    }
    /**
     * 用来跟踪充值页面浏览
     * */
    public void trackViewRechargePage(){
        // Builds the same context keys as trackSubmitOrder but no price keys. It also applies the
        // same "coin-recharge" default to payType.
        registerUserSuperProperties();
        try{
            JSONObject json = new JSONObject();
            if(book!=null) {
                book.getSensorsDataBookInfoObject(json);
                json.put("book_type", "novel");
            }
            //充值前页面
            if(forwardPage!=null){
                json.put("forward_page", forwardPage);
            }
            //充值前页面详情
            if(forwardPageDetails!=null){
                json.put("forward_page_details", forwardPageDetails);
            }
            //充值前页面详情ID
            if(forwardPageDetailsId!=null){
                json.put("forward_page_details_ID", forwardPageDetailsId);
            }
            //充值场景
            if(rechargeScene!=null){
                json.put("recharge_scene", rechargeScene);
            }
            if(Constant.getUser()!= null){
                json.put("recharge_times",Constant.getUser().getRecharge_times());
            }

            if(chapter!=null){
                json.put("chapter_name", chapter.getName());
                json.put("chapter_ID", chapter.getId());
                json.put("chapter_number", chapter.getSort());
                json.put("is_free", chapter.getChargeStatus()==0);
            }
            if(payType==null){
                payType = "coin-recharge";
            }
            json.put("pay_type", payType);
            SensorsDataAPI.sharedInstance().track("viewRechargePage", json);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 用来跟踪图书行为
     * */
    public void trackBookEvent(String event,NovelVo book){
        // The dialog info is written before the book, so book keys win on any clash.
        registerUserSuperProperties();
        try{
            JSONObject json = new JSONObject();
            if(Constant.getDialogVo()!=null){
                Constant.getDialogVo().getSensorsDataDialogVoObject(json);
            }
            if(book!=null) {
                book.getSensorsDataBookInfoObject(json);
                json.put("book_type", "novel");
            }
            SensorsDataAPI.sharedInstance().track(event, json);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 任意页面的点击广告或推荐书籍等调用---用来跟踪卡片相关行为
     * */
    public void trackCardEvent(String event,RecListVo recListVo, NovelVo book){
        registerUserSuperProperties();
        try{
            JSONObject json = new JSONObject();
            // The recommendation object supplies the book keys only when its advertise_type is
            // "1". Otherwise the book argument is used, if it is non-null.
            if(recListVo!=null && "1".equals(recListVo.getAdvertise_type())){
                recListVo.getSensorsDataBookInfoObject(json);
                json.put("book_type", "novel");
            }else if(book!=null) {
                book.getSensorsDataBookInfoObject(json);
                json.put("book_type", "novel");
            }
            // The card info is written last and overrides any same-named book keys.
            if(Constant.getCardInfoVo()!=null){
                Constant.getCardInfoVo().getSensorsDataCardInfoObject(json);
            }
            SensorsDataAPI.sharedInstance().track(event, json);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 用来跟踪PUSH点击行为
     * */
    public void trackPushClick(NovelVo book){
        // Sends "clickPUSH" with the book fields, when a book is given, and the push info held in
        // Constant.
        registerUserSuperProperties();
        try {
            JSONObject json = new JSONObject();
            if(book!=null) {
                book.getSensorsDataBookInfoObject(json);
                json.put("book_type", "novel");
            }
            if(Constant.getPushInfoVo()!=null){
                Constant.getPushInfoVo().getSensorsDataPushInfoVoObject(json);
            }
            SensorsDataAPI.sharedInstance().track("clickPUSH", json);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 用来跟踪完成任务行为
     * */
    public void trackCompleteTask(CompleteTaskVo completeTaskVo){
        // A null task still sends "completeTask", with only the super properties.
        registerUserSuperProperties();
        try{
            JSONObject json = new JSONObject();
            if(completeTaskVo!=null){
                completeTaskVo.getSensorsDataCompleteTaskObject(json);
            }
            SensorsDataAPI.sharedInstance().track("completeTask", json);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 任意页面的签到页面签到调用---用来跟踪签到相关行为
     * */
    public void trackCheckIn(int cumulativeDays, int currency, String thisWeekInfo){
        // cumulativeDays is sent as continuous_check_in_times, currency as currency_quantity and
        // thisWeekInfo as week.
        registerUserSuperProperties();
        try{
            JSONObject json = new JSONObject();
            json.put("continuous_check_in_times",cumulativeDays);
            json.put("currency_quantity",currency);
            json.put("week",thisWeekInfo);
            SensorsDataAPI.sharedInstance().track("checkIn", json);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * activeExposure为曝光事件，其余事件结束计时
     * */
    public void trackActiveInfo(String event){
        registerUserSuperProperties();
        try{
            JSONObject json = new JSONObject();
            if(Constant.getActiveInfoVo()!=null){
                Constant.getActiveInfoVo().getSensorsDataActiveInfoVoObject(json);
            }
            // Only "activeExposure" is sent as a plain event. Any other name ends the SDK timer of
            // that same name, for example "exitActivePage" started by startActivePageTimer.
            if("activeExposure".equals(event)){
                SensorsDataAPI.sharedInstance().track(event,json);
            }else{
                SensorsDataAPI.sharedInstance().trackTimerEnd(event,json);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears only the recharge context. currentPage, buttonPosition, buttonName and the static
     * touch page and scene are kept.
     */
    public void resetState(){
        book = null;
        chapter = null;
        payType = null;
        forwardPage = null;
        forwardPageDetails = null;
        forwardPageDetailsId = null;

        rechargeScene = null;
        coinPrice = null;
        vipPrice = null;
        readDiscount = 0;
    }

    /**
     * 任意页面的Login页面调用---用来跟踪登陆相关行为
     * */
    public void trackLoginEvent(String event,String params){
        // The touch page and scene are read from the static fields, so they reflect the most
        // recent setTouchPage and setTouchScene calls.
        registerUserSuperProperties();
        try{
            JSONObject json = new JSONObject();
            json.put("login_way", params);
            json.put("touch_page", getTouchPage());
            json.put("touch_scene", getTouchScene());
            SensorsDataAPI.sharedInstance().track(event, json);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 用来跟踪搜索按钮点击
     * */
    public void trackSearchButtonClick(String searchPage){
        // Sends "clickSearchButton" with search_page as its only event property.
        registerUserSuperProperties();
        try{
            JSONObject json = new JSONObject();
            json.put("search_page", searchPage);
            SensorsDataAPI.sharedInstance().track("clickSearchButton", json);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 任意页面的几个登录检测页面调用---用来跟踪检测是否登录页面相关行为
     * */
    public void trackPageEvent(String event){
        registerUserSuperProperties();
        try{
            JSONObject json = new JSONObject();
            // Only "viewLoginPage" gets the touch page and scene. Every other event is sent with
            // no event properties.
            if("viewLoginPage".equals(event)){
                json.put("touch_page", getTouchPage());
                json.put("touch_scene", getTouchScene());
            }
            SensorsDataAPI.sharedInstance().track(event, json);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
