/*
 * Process-wide keys, numeric constants and shared state. Session objects sit in plain static
 * fields behind getters and setters, and static MutableLiveData instances act as an event bus that
 * helpers such as CommonUtil write and screens observe. Everything starts null or empty, lasts
 * only for the process, and has no synchronization; setValue on any channel must be called on the
 * main thread. CommonEven also reads stored preferences to build a shared request parameter map.
 */
package com.zenrivo.blackpearl.util;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.zenrivo.blackpearl.MyApplication;
import com.zenrivo.blackpearl.data.PushDialogInfo;
import com.zenrivo.blackpearl.persistence.BookTraceEntity;
import com.zenrivo.blackpearl.persistence.UserEntity;
import com.zenrivo.blackpearl.ui.model.ActiveInfoVo;
import com.zenrivo.blackpearl.ui.model.CardInfoVo;
import com.zenrivo.blackpearl.ui.model.DialogVo;
import com.zenrivo.blackpearl.ui.model.NovelVo;
import com.zenrivo.blackpearl.ui.model.OtherInfoVo;
import com.zenrivo.blackpearl.ui.model.PushInfoVo;
import com.zenrivo.blackpearl.ui.model.ReadSourceInfoVo;
import com.zenrivo.blackpearl.ui.model.RecListVo;
import com.zenrivo.blackpearl.ui.model.SourceInfoVo;
import com.zenrivo.blackpearl.ui.model.UserInteractVo;
import com.zenrivo.novel.server.api.vo.AppVo;

import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Constant
{
    /**
     * These strings serve as storage keys, so changing one leaves values saved under the old
     * string unreachable.
     */
    public static final String SP_KEY_EVALUA = "isevalua";
    public static final String SP_KEY_AUTHOR = "isAuthor";
    public static final String SP_KEY_VISITOR = "isVisitor";
    public static final String SP_KEY_FCM_TOKEN = "fcm_token";
    public static final String SP_KEY_ADID = "key_adid";
    public static final String SP_VERSION_CODE = "version_code";
    public static final int PAGE_SIZE = 10;
    /**
     * A compile-time false, so code inside if (DEBUG) blocks is dropped by javac.
     */
    public static final boolean DEBUG = false;
    public static final int PAGE_SIZE_BOOK_SHELF = 100;
    public static final String IS_RATE_DIALOG = "isShow";
    public static final String FIRST_READ_RECOMMEND = "isRead_book_recommend";
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int ONE_HUNDRED = 100;
    public static final int TWO_THOUSAND = 2000;
    public static final int AD_POS = 2;
    /**
     * A SimpleDateFormat pattern with day-level precision.
     */
    public static final String DATE_FORMATTER_1 = "yyyy-MM-dd";
    public static final int ONE_THOUSAND = 1000;
    
    public static final String SP_KEY_LOGIN = "isLogin";
    public static final String SP_KEY_LAST_USERID = "lastUserId";
    public static final String SP_KEY_ORDER = "isorder";
    /**
     * A boxed Long; SD_COUNTDOWN refers to the same object, so both hold 500.
     */
    public static final Long COUNTDOWN = Long.valueOf(500);
    public static final Long SD_COUNTDOWN = COUNTDOWN;
    public static final String SP_VIP_POINT = "vipPoint";
    public static final int STATUS_TASK_INITIAL = 0; // 初始
    public static final int STATUS_TASK_DONE = 1; // 完成
    public static final int STATUS_TASK_RECEIVED = 2; // 已领取
    
    /**
     * Returns a fixed base address with no switch between environments.
     */
    public static String getServerAddress() {
        return "https://api.reader-service.example";
    }
    
    public static String getShareAddress() {
        return "https://share.reader-service.example/";
    }
    
    /**
     * The task ids are boxed Longs. Long.valueOf caches small values, but comparing with equals
     * does not depend on that cache.
     */
    public static final Long ID_SHARE_TASK = Long.valueOf(2);
    public static final Long ID_READ_30_MIN_TASK = Long.valueOf(3);
    public static final Long ID_READ_60_MIN_TASK = Long.valueOf(4);
    public static final Long ID_VIP_TASK = Long.valueOf(5);
    public static final String SP_IS_AUTO_BUY = "is_auto_buy";
    public static final String SP_AUTO_BUY_ENABLE = "auto_buy_enable";
    public static final String IS_AGREE_POLICY = "is_agree_policy";
    public static final String FIRST_LIBRARY = "isLibrary";
    /**
     * CommonUtil.shouldShowBindTip stores the last yyyyMMdd day the tip was shown under this key.
     */
    public static final String SP_BIND_TIP_DATE = "bind_tip_date";
    public static final String KEY_FROM = "key_from";
    public static final String SP_INVITE_DIALOG_SHOW = "invite_dialog_show";
    /**
     * A permission request code, which must differ from other request codes handled by the same
     * Activity.
     */
    public static final int PERMISSION_CAMERA = 1003;
    
    private static BookTraceEntity booktrace;
    
    public static void setBookTrace(BookTraceEntity booktrace) {
    }
    
    public static BookTraceEntity getBookTrace() {
        return booktrace;
    }
    
    /**
     * Session objects held in plain static fields. Each is null until its setter runs and changes
     * only through its setter, so every getter may return null.
     */
    private static UserEntity user = null;
    private static SourceInfoVo sourceInfoVo = null;
    private static ReadSourceInfoVo readSourceInfoVo = null;
    private static OtherInfoVo otherInfoVo = null;
    private static CardInfoVo cardInfoVo = null;
    private static UserInteractVo userInteractVo = null;
    private static PushInfoVo pushInfoVo = null;
    private static DialogVo dialogVo = null;
    private static ActiveInfoVo activeInfoVo = null;
    /**
     * Advertising ID info, declared by its full class name and held like the other session fields.
     */
    private static com.google.android.gms.ads.identifier.AdvertisingIdClient.Info adInfo = null;
    
    public static CardInfoVo getCardInfoVo() {
        return cardInfoVo;
    }
    
    public static void setReadSourceInfoVo(ReadSourceInfoVo readSourceInfoVo) {
        Constant.readSourceInfoVo = readSourceInfoVo;
    }
    
    public static ReadSourceInfoVo getReadSourceInfoVo() {
        return readSourceInfoVo;
    }
    
    public static void setAdInfo(com.google.android.gms.ads.identifier.AdvertisingIdClient.Info adInfo) {
        Constant.adInfo = adInfo;
    }
    
    public static com.google.android.gms.ads.identifier.AdvertisingIdClient.Info getAdInfo() {
        return adInfo;
    }
    
    public static void setCardInfoVo(CardInfoVo cardInfoVo) {
        Constant.cardInfoVo = cardInfoVo;
    }
    
    public static void setActiveInfoVo(ActiveInfoVo activeInfoVo) {
        Constant.activeInfoVo = activeInfoVo;
    }
    
    public static ActiveInfoVo getActiveInfoVo() {
        return activeInfoVo;
    }
    
    public static void setDialogVo(DialogVo dialogVo) {
        Constant.dialogVo = dialogVo;
    }
    
    public static DialogVo getDialogVo() {
        return dialogVo;
    }
    
    public static void setSourceInfoVo(SourceInfoVo sourceInfoVo) {
        Constant.sourceInfoVo = sourceInfoVo;
    }
    
    public static void setOtherInfoVo(OtherInfoVo otherInfoVo) {
        Constant.otherInfoVo = otherInfoVo;
    }
    
    public static void setUserInteractVo(UserInteractVo userInteractVo) {
        Constant.userInteractVo = userInteractVo;
    }
    
    public static void setPushInfoVo(PushInfoVo pushInfoVo) {
        Constant.pushInfoVo = pushInfoVo;
    }
    
    public static PushInfoVo getPushInfoVo() {
        return pushInfoVo;
    }
    
    public static UserInteractVo getUserInteractVo() {
        return userInteractVo;
    }
    
    public static OtherInfoVo getOtherInfoVo() {
        return otherInfoVo;
    }
    
    public static SourceInfoVo getSourceInfoVo() {
        return sourceInfoVo;
    }
    
    public static UserEntity getUser() {
        return user;
    }
    
    public static void setUser(UserEntity user) {
        Constant.user = user;
    }
    
    /**
     * Event channels, each created with no value, so getValue is null until first set. An observer
     * that starts later still receives the latest value.
     */
    private static final MutableLiveData<List<NovelVo>> shelf = new MutableLiveData<>();
    private static final MutableLiveData<List<RecListVo>> readTopUpRec = new MutableLiveData<>();
    private static final MutableLiveData<String> bookid = new MutableLiveData<>();
    private static final MutableLiveData<Long> requestTime = new MutableLiveData<>();
    private static final MutableLiveData<String> firstOpenUri = new MutableLiveData<String>();
    /**
     * Unlike the others, this field is public and not final; assigning a new instance would leave
     * observers of the old one without updates.
     */
    public static MutableLiveData<Long> giftUpdate = new MutableLiveData<>();
    private static final MutableLiveData<Boolean> needUpdate = new MutableLiveData<>();
    private static final MutableLiveData<AppVo> appInitInfo = new MutableLiveData<>();
    /**
     * The Unit channels are set with null. Only the change notification matters, not the
     * value.
     */
    private static final MutableLiveData<Unit> updateUserStatus = new MutableLiveData<>();
    private static final MutableLiveData<Boolean> needReceiveAward = new MutableLiveData<>();
    private static final MutableLiveData<Boolean> noticeTipFlag = new MutableLiveData<>();
    private static final MutableLiveData<Unit> updateUserData = new MutableLiveData<>();
    private static final MutableLiveData<Unit> updateInitInfo = new MutableLiveData<>();
    private static final MutableLiveData<PushDialogInfo> pushDialogInfo = new MutableLiveData<>();
    /**
     * Carries Long[]{novelId, chapterId} from CommonUtil.updateReadChapterPaySuccess.
     */
    private static final MutableLiveData<Long[]> paySuccess = new MutableLiveData<>();
    private static final MutableLiveData<String> toastMsg = new MutableLiveData<>();
    private static final MutableLiveData<Unit> userChargeState = new MutableLiveData<>();
    private static final MutableLiveData<Long> novelPayed = new MutableLiveData<>();
    private static final MutableLiveData<Unit> dateChanged = new MutableLiveData<>();
    /**
     * Carries Object[]{Long novelId, Long chapterId, String} from CommonUtil.updateReadPayLoad, so
     * readers cast by index.
     */
    private static final MutableLiveData<Object[]> readPayload = new MutableLiveData<>();
    private static final MutableLiveData<Unit> userLoginState = new MutableLiveData<>();
    /**
     * Package-private, unlike the other keys.
     */
    static final String SP_RECIPES = "SP_RECIPES";
    
    
    /**
     * Each getter returns the shared instance itself, so every caller observes and writes the same
     * channel.
     */
    public static MutableLiveData<Unit> getDateChanged() {
        return dateChanged;
    }
    
    public static MutableLiveData<Long> getNovelPayed() {
        return novelPayed;
    }
    
    public static MutableLiveData<Unit> getUserChargeState() {
        return userChargeState;
    }
    
    public static MutableLiveData<Unit> getUserLoginState() {
        return userLoginState;
    }
    
    public static MutableLiveData<Object[]> getReadPayload() {
        return readPayload;
    }
    
    public static MutableLiveData<String> getToastMsg() {
        return toastMsg;
    }
    
    public static MutableLiveData<Long[]> getPaySuccess() {
        return paySuccess;
    }
    
    public static MutableLiveData<PushDialogInfo> getPushDialogInfo() {
        return pushDialogInfo;
    }
    
    public static MutableLiveData<Unit> getUpdateInitInfo() {
        return updateInitInfo;
    }
    
    public static MutableLiveData<Unit> getUpdateUserData() {
        return updateUserData;
    }
    
    public static MutableLiveData<Boolean> getNoticeTipFlag() {
        return noticeTipFlag;
    }
    
    public static MutableLiveData<Boolean> getNeedReceiveAward() {
        return needReceiveAward;
    }
    
    public static MutableLiveData<Unit> getUpdateUserStatus() {
        return updateUserStatus;
    }
    
    public static MutableLiveData<String> getFirstOpenUri() {
        return firstOpenUri;
    }
    
    public static MutableLiveData<AppVo> getAppInitInfo() {
        return appInitInfo;
    }
    
    public static MutableLiveData<Boolean> getNeedUpdate() {
        return needUpdate;
    }
    
    public static MutableLiveData<String> getBookId() {
        return bookid;
    }
    
    public static MutableLiveData<List<RecListVo>> getTopUpRec() {
        // Seeds an empty list with setValue on first access, so that first call must be on the
        // main thread or LiveData throws. Later callers share, and may mutate, that same list.
        if (readTopUpRec.getValue() == null) {
            readTopUpRec.setValue(new ArrayList<>());
        }
        return readTopUpRec;
    }
    
    public static MutableLiveData<List<NovelVo>> getShelf() {
        // Uses the same lazy seeding as getTopUpRec, including the main-thread rule for the first
        // call.
        if (shelf.getValue() == null) {
            shelf.setValue(new ArrayList<>());
        }
        return shelf;
    }
    
    public static MutableLiveData<Long> getRequestTime() {
        return requestTime;
    }
    
    /**
     * Builds a new map on each call. uid is added only when a user is set, device comes from
     * SystemUtils, ctime and utype come from stored preferences with fallbacks, and ver is a fixed
     * string.
     */
    public static Map<String, String> CommonEven() {
        Map<String, String> param = new HashMap<>();
        // Today's date, used only as the fallback when no ctime is stored.
        String ctime = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sp_ = MyApplication.instance.getSharedPreferences("UserPayText",
                0);
        // The stored ctime wins when present, so the value sent can be an earlier day than today.
        String utime = sp_.getString("ctime", ctime);
        String utype = sp_.getString("utype", "1");
        if (Constant.getUser() != null) {
            // Concatenating with an empty string turns the numeric id into text for the map.
            param.put("uid", "" + Constant.getUser().getId());
        }
        param.put("device", SystemUtils.getDeviceId());
        param.put("ctime", utime);
        param.put("utype", utype);
        param.put("ver", "5.3.6");
        return param;
    }
    
    
}
