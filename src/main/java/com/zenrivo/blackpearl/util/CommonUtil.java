/*
 * Static helpers shared across screens. They start activities while catching
 * ActivityNotFoundException, check the network, screen and view visibility, and read resources
 * through the MyApplication singleton. They also publish events to the LiveData channels held in
 * Constant: methods calling setValue must run on the main thread, while those calling postValue
 * may run on any thread and deliver later on the main thread.
 */
package com.zenrivo.blackpearl.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;


import com.zenrivo.blackpearl.MyApplication;
import com.zenrivo.blackpearl.data.PushDialogInfo;
import com.zenrivo.novel.server.api.vo.AdvertVo;
import com.zenrivo.novel.server.api.vo.AppVo;
import com.zenrivo.novel.server.api.vo.RedIconVo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommonUtil {

    /**
     * Throws so that even reflective instantiation fails; every member is static.
     */
    private CommonUtil() {
        throw new IllegalStateException("Utility class");
    }

    public static void startActivitySafety(Context context, Intent intent) {
        CommonUtil.startActivitySafety(context, intent, "Activity not found");
    }

    /**
     * Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws, so
     * the flag is added, and it is added to the caller's own Intent object. Only
     * ActivityNotFoundException is caught and logged with printLog; other exceptions still
     * propagate.
     */
    public static void startActivitySafety(Context context, Intent intent, String printLog) {
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DebugLogger.d(printLog);
        }
    }

    public static void startActivitySafetyForResult(Activity context, Intent intent, int requestCode) {
        try {
            context.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            DebugLogger.d("Activity not found");
        }
    }

    /**
     * True when some activity resolves for this explicit Play Store component; an empty result
     * means it is absent or disabled.
     */
    public static boolean isGpInstalled() {
        PackageManager packageManager = MyApplication.instance.getPackageManager();
        Intent intent = new Intent();
        intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        return !list.isEmpty();
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which makes the result false.
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;

    }

    /**
     * Casts context to Activity, so any other context throws. As a side effect it stores the
     * view's top y position in the window as an Integer tag, replacing any tag already set. The
     * result is whether any part of the view is visible.
     */
    public static boolean getLocalVisibleRect(Context context, View view, int param) {
        Point point = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(point);
        Rect rct = new Rect(0, 0, point.x, point.y);
        int[] location = new int[2];
        location[1] = location[1];
        view.getLocationInWindow(location);
        view.setTag(location[1]); //其中，location[1]代表左上角的 y 坐标
        if (view.getLocalVisibleRect(rct)) {
            return true;
        }
        return false;
    }

    /**
     * The Rect is an output of getLocalVisibleRect and is overwritten with the visible area. The
     * result is only whether some part of the view is visible.
     */
    public static Boolean checkIsVisible(Context context, View view) {
        int width = getScreenMetrics(context).x;
        int height = getScreenMetrics(context).y;
        Rect rct = new Rect(0, 0, width, height);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        if (view.getLocalVisibleRect(rct)) {
            return true;
        }
        return false;
    }

    public static int dip2px(Context ctx, double dpValue) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        return new Point(w_screen, h_screen);

    }

    public static boolean isDestroy(Activity avtivity) {
        // A null activity counts as destroyed, so callers can skip UI work with one check.
        if (avtivity == null || avtivity.isFinishing() || avtivity.isDestroyed()) {
            return true;
        }
        return false;
    }

    public static int getColor(@ColorRes int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return MyApplication.instance.getResources().getColor(colorRes, null);
        } else {
            return ContextCompat.getColor(MyApplication.instance, colorRes);
        }
    }

    public static String getString(int resId) {
        return MyApplication.instance.getString(resId);
    }

    public static void getCopy(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) MyApplication.instance
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", text));
    }

    public static AdvertVo getAdvertVoById(List<AdvertVo> vo, long id) {
        if (vo == null) {
            return null;
        }
        // Linear scan: the first item with a matching id wins. Null is returned for no match or a
        // null list.
        for (AdvertVo advertVo : vo) {
            if (id == advertVo.getId()) {
                return advertVo;
            }
        }
        return null;
    }

    public static void updateUserLoginState() {
        // The null value is deliberate, since observers react to the change itself; setValue needs
        // the main thread.
        Constant.getUserLoginState().setValue(null);
    }

    public static void updateUserData() {
        Constant.getUpdateUserData().setValue(null);
    }

    public static void updateReadPayLoad(long novelId, long chapterId,String cpe) {
        // Observers unpack by position: index 0 is novelId and 1 is chapterId as Long, and 2 is
        // the String. postValue keeps only the latest value if several are posted before the main
        // thread runs.
        Constant.getReadPayload().postValue(new Object[]{novelId, chapterId,cpe});
    }


    public static boolean isCover(View v) {
        Rect rect = new Rect();
        boolean ret = v.getGlobalVisibleRect(rect);
        // True when the view is wholly off screen or clipped in either dimension, for example a
        // view 300 px tall with only 200 px visible. The else branch is reached only when ret is
        // true, so it returns false.
        if (!ret || rect.width() < v.getMeasuredWidth() || rect.height() < v.getMeasuredHeight()) {
            return true;
        } else {
            return !ret;
        }
    }

    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only this app's own process entry is checked. Any importance other than
        // IMPORTANCE_FOREGROUND counts as background, and finding no entry gives false.
        for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
            if (appProcess.processName.equals(context.getPackageName())) {
                return appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Clears only the first invite red-dot entry, and only when its status is true. It moves that
     * entry to the end of the list and sets the same AppVo back so observers fire: for example [a,
     * invite(true), b] becomes [a, b, invite(false)]. The list is edited in place, and a false or
     * null status changes nothing.
     */
    public static void disableInviteRedDot() {
        if (Constant.getAppInitInfo().getValue() == null || Constant.getAppInitInfo().getValue().getRedIconList() == null) {
            return;
        }
        AppVo app = Constant.getAppInitInfo().getValue();
        List<RedIconVo> list = Constant.getAppInitInfo().getValue().getRedIconList();
        RedIconVo vo = null;
        int index = 0;
        // only the first "invite" entry is considered
        for (int i = 0; i < list.size(); i++) {
            if (!"invite".equals(list.get(i).getIdentify())) {
                continue;
            }
            if (list.get(i).getStatus() != null && list.get(i).getStatus()) {
                vo = list.get(i);
                index = i;
            }
            break;
        }
        if (vo != null) {
            vo.setStatus(false);
            list.remove(index);
            list.add(vo);
            app.setRedIconList(list);
            Constant.getAppInitInfo().setValue(app);
        }

    }

    public static boolean shouldShowBindTip() {
        // The date is formatted in the default time zone, so the day changes at local midnight.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
        String date = SPUtils.getString(MyApplication.instance, Constant.SP_BIND_TIP_DATE);
        // Returns true at most once per local day and stores today as a side effect, so calling
        // this counts as showing the tip.
        if (TextUtils.isEmpty(date) || !today.equals(date)) {
            SPUtils.putString(MyApplication.instance, Constant.SP_BIND_TIP_DATE, today);
            return true;
        }
        return false;
    }

    public static void updatePushDialog(PushDialogInfo pushDialogInfo) {
        Constant.getPushDialogInfo().setValue(pushDialogInfo);
    }

    public static void updateReadChapterPaySuccess(long novelId, long chapterId) {
        // Posts Long[]{novelId, chapterId}, which can be called from any thread.
        Constant.getPaySuccess().postValue(new Long[]{novelId, chapterId});
    }
    public static void updateInitInfo() {
        Constant.getUpdateInitInfo().setValue(null);
    }

}
