/*
 * Receives Firebase Cloud Messaging pushes and turns them into app-side updates. onMessageReceived
 * sends messages without data to a toast and records the push's message id and notification title
 * in Constant. When the data carries a userId, handleDataMessage runs only after a database read
 * on an IO thread shows that id matches the stored user. handleDataMessage dispatches on the
 * "type" key to config or user refreshes, LiveData updates for coins and rewards, or a delayed
 * chapter-payment refresh. onNewToken stores each new token in preferences and binds it to the
 * account only when a login token already exists.
 */
package com.zenrivo.blackpearl.firebase.push;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenrivo.blackpearl.util.DebugLogger;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zenrivo.baselib.net.TokenManager;
import com.zenrivo.blackpearl.MyApplication;
import com.zenrivo.blackpearl.data.RxFbEventBean;
import com.zenrivo.blackpearl.persistence.BPDatabase;
import com.zenrivo.blackpearl.repo.UserRepo;
import com.zenrivo.blackpearl.ui.model.PushInfoVo;
import com.zenrivo.blackpearl.util.CommonUtil;
import com.zenrivo.blackpearl.util.Constant;
import com.zenrivo.blackpearl.util.LoGUtil;
import com.zenrivo.blackpearl.util.RxBus;
import com.zenrivo.blackpearl.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Created on the first onNewToken call that finds a login token and reused after that; it
     * stays null until then.
     */
    private UserRepo userRepo;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A null message, or a null or empty data map, takes the toast-only path. Only non-empty
        // maps reach handleDataMessage.
        if (remoteMessage == null || remoteMessage.getData() == null
                || remoteMessage.getData().size() <= 0) {
            DebugLogger.f("====fcm====no data noti");
            sendNotification(remoteMessage);
        } else {

            try {
                // The push info is saved even if the user check below later rejects the message,
                // and any failure here is only printed, so data handling still runs.
                PushInfoVo pushInfoVo=new PushInfoVo();
                if(remoteMessage.getMessageId()!=null){
                    pushInfoVo.setPushid(remoteMessage.getMessageId());
                }
                if(remoteMessage.getNotification()!=null){
                    if(remoteMessage.getNotification().getTitle()!=null)
                    pushInfoVo.setPush_title(remoteMessage.getNotification().getTitle());
                }
                Constant.setPushInfoVo(pushInfoVo);
            }catch (Exception e){
                e.printStackTrace();
            }

            LoGUtil.e("====fcm====data noti111");
            try {
                //检查推送的userid与本地用户是否一样
                String newUserId = remoteMessage.getData().get("userId");
                if (!TextUtils.isEmpty(newUserId)) {
                    DebugLogger.f("====fcm====data noti====check userid");
                    // The user lookup runs on an IO scheduler and the comparison on the main
                    // thread; the local id is turned into text with "" + id, so a stored id 42
                    // becomes "42" and matches only a userId of exactly "42".
                    Observable.create(emitter -> {
                        emitter.onNext("" + BPDatabase.Companion.getInstance().userDao().getUser().getId());
                        emitter.onComplete();
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(old -> {
                                // If the database read throws, for example when no user row
                                // exists, the error handler logs and drops the message, so
                                // user-scoped pushes are ignored when no user is stored.
                                if (!TextUtils.isEmpty((String) old) && old.equals(newUserId)) {
                                    handleDataMessage(remoteMessage);
                                } else {
                                    DebugLogger.f("====fcm====data noti====check userid failed");
                                }
                            }, error -> DebugLogger.f("====fcm====data noti====check userid failed"));
                } else {
                    // Without a userId the message is handled at once on the thread that delivered
                    // it, so handleDataMessage may run either there or on the main thread.
                    handleDataMessage(remoteMessage);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void handleDataMessage(RemoteMessage remoteMessage) {
        Map<String, String> map = remoteMessage.getData();
        String type = map.get("type");
        LoGUtil.e("====fcm====type=" + type);
        if (TextUtils.isEmpty(type)) return;
        // Types 1, 3, 4 and 7 first post a success event on the RxBus before their own handling
        // below; types 2 and 5 do not.
        if ("1".equals(type) || "3".equals(type) || "4".equals(type) || "7".equals(type)) {
            RxBus.getDefault().post(new RxFbEventBean("success"));
        }
        if ("1".equals(type)) {
            //更新配置信息
            CommonUtil.updateInitInfo();
        } else if ("2".equals(type)) {
            //更新配置信息
            CommonUtil.updateInitInfo();
            //刷新user数据
            CommonUtil.updateUserData();
        } else if ("3".equals(type)) {
            //刷新user数据
            CommonUtil.updateUserData();
        } else if ("4".equals(type)) {
            try {
                //赠送金币
                long getReceiveCoin = Long.parseLong(map.get("payload"));
                // LiveData.setValue must run on the main thread, so postValue is used off it; a
                // payload that is missing or not a whole number, such as "12a", throws and is only
                // logged.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Constant.giftUpdate.setValue(getReceiveCoin);
                } else {
                    Constant.giftUpdate.postValue(getReceiveCoin);
                }
            } catch (Exception e) {
                DebugLogger.d("====fcm====convert failed");
            }
        } else if ("5".equals(type)) {
            //领取奖励
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Constant.getNeedReceiveAward().setValue(true);
            } else {
                Constant.getNeedReceiveAward().postValue(true);
            }

        } else if ("7".equals(type)) {
            try {
                String payload = map.get("payload");
                JSONObject json = new JSONObject(payload);
                if (json.has("novelId")) {
                    // A payload like {"novelId":5} yields chapterId 0, and without novelId nothing
                    // happens; the refresh is posted to the main looper 500 ms later, so the log
                    // line after it prints before the refresh runs.
                    long chapterId = json.optLong("chapterId", 0);
                    long novelId = json.getLong("novelId");
                    LoGUtil.e("push CommonUtil.updateReadChapterPaySuccess:");
                    new Handler(Looper.getMainLooper())
                            .postDelayed(() -> CommonUtil.updateReadChapterPaySuccess(novelId,chapterId), 500L);

                    LoGUtil.e("push CommonUtil.updateReadChapterPaySuccess: end ");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isTopActivity() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (runningTaskInfos.size() > 0) {
            return getPackageName().equals(runningTaskInfos.get(0).topActivity.getPackageName());
        } else {
            return false;
        }
    }

    /**
     * Toast-only path: posts the notification body through postValue, which works from any thread.
     */
    private void sendNotification(RemoteMessage remoteMessage) {
        //只弹窗toast
        Constant.getToastMsg().postValue(remoteMessage.getNotification().getBody());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LoGUtil.e("fcm_token","fcm_token ==== " + token);
        // The token is written to preferences first and read back just below, so the value bound
        // is the one just stored.
        SPUtils.putString(MyApplication.instance, "fcm_token", token);
        String tk = TokenManager.getToken(MyApplication.instance);
        if (!TextUtils.isEmpty(tk)) {
            if (userRepo == null) {
                userRepo = new UserRepo();
            }
            String fcmToken = SPUtils.getString(MyApplication.instance, "fcm_token");
            userRepo.bindFcmToken(fcmToken);
        }
    }
}
