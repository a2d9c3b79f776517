package com.zenrivo.blackpearl.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.zenrivo.blackpearl.MyApplication;
import com.zenrivo.blackpearl.data.AppDeviceInfoBean;

/**
 * The device and the installed app as the backend is told of them, and the ad id a deep link
 * brought in.
 */
public class SystemUtils {
    private static String adid = "";

    public static void setADID(String id) {
        adid = id;
    }

    /**
     * Reads the adid parameter of a deep link; when there is one it becomes the device's ad id,
     * is kept for later starts and goes out in the device info from now on.
     */
    public static void getADIDWithDeepLinkPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String id = Uri.parse(path).getQueryParameter("adid");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        setADID(id);
        SPUtils.putString(MyApplication.instance, Constant.SP_KEY_ADID, id);
        MyApplication.instance.initAndroidBase();
    }

    /**
     * The device info header: a JSON object of AppDeviceInfoBean.
     */
    public static String getDeviceInfo() {
        Context context = MyApplication.instance;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        AppDeviceInfoBean bean = new AppDeviceInfoBean();
        bean.setDeviceName(Build.MANUFACTURER + " " + Build.MODEL);
        bean.setAndroidVersion(Build.VERSION.RELEASE);
        bean.setAppVersion(getVersionName());
        bean.setVersionCode(getVersionCode());
        bean.setChannelId("Google");
        bean.setScreenW(metrics.widthPixels);
        bean.setScreenH(metrics.heightPixels);
        bean.setDeviceId(getDeviceId());
        bean.setAdId(adid);
        return new Gson().toJson(bean);
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(MyApplication.instance.getContentResolver(),
            Settings.Secure.ANDROID_ID);
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo() {
        Context context = MyApplication.instance;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
