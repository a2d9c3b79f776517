/*
 * Builds one tracked event as a JSONObject. The constructor sets the event name and content ids,
 * and getBuringPointObject fills the shared device and app fields through getDefaultData before
 * adding the fields that only some event names carry. Each call rewrites those fields on the
 * instance, and for by_first_open also novel_id and chapter_sort.
 */
package com.pellatra.boyiburyingpoint.model;

import android.net.Uri;
import android.text.TextUtils;

import com.pellatra.base.utils.UriUtils;
import com.pellatra.base.network.LoginRequest;
import com.pellatra.boyiburyingpoint.manager.DeviceInfoManager;
import com.pellatra.novelappbase.utils.AppUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseBuringPoint {

    public String event_name = "";
    public String device_id = "";
    public String cuid = "";
    public String appsflyer_id = "";
    public String user_id = "";
    public String channel_id = "";
    public String app_version = "";
    public String novel_id = "";
    public String chapter_id = "";
    public String app_name = "";
    public String language = "";
    public String os = "";
    public String method = "";
    public String deeplink = "";
    /**
     * Sent only for by_novel_content_view.
     */
    public Boolean is_vip = false;
    /**
     * Stays 0 unless set or taken from a deeplink, and is sent only for the events checked in
     * getBuringPointObject.
     */
    public int chapter_sort = 0;

    public BaseBuringPoint(String event_name, String novel_id, String chapter_id) {
        this.event_name = event_name;
        this.novel_id = novel_id;
        this.chapter_id = chapter_id;
    }

    public JSONObject getBuringPointObject() {

        JSONObject jsonObject = new JSONObject();

        try {

            // Runs first so the put calls below read the current device, user and app values
            // instead of the empty defaults.
            getDefaultData();
            jsonObject.put("event_name", event_name);
            jsonObject.put("device_id", device_id);
            jsonObject.put("cuid", cuid);
            jsonObject.put("appsflyer_id", appsflyer_id);
            jsonObject.put("user_id", user_id);
            jsonObject.put("channel_id", channel_id);
            jsonObject.put("app_version", app_version);
            jsonObject.put("app_name", app_name);
            jsonObject.put("language", language);
            jsonObject.put("os", os);
            jsonObject.put("method", method);
            jsonObject.put("deeplink", deeplink);

            // Other events leave is_vip out of the JSON entirely.
            if (event_name.equals("by_novel_content_view")) {
                jsonObject.put("is_vip", is_vip);
            }

            // For the first open, a stored deeplink replaces novel_id with its novelId parameter
            // and chapter_sort with its index parameter, so index=12 gives chapter_sort 12.
            if (event_name.equals("by_first_open")) {
                String deeplnik = LoginRequest.getInstance().getDeeplink();
                if (!TextUtils.isEmpty(deeplnik)) {
                    novel_id = UriUtils.getParam(Uri.parse(deeplnik), "novelId");
                    try {
                        // A non-numeric index throws NumberFormatException, which is caught so
                        // chapter_sort keeps its earlier value and the object is still built.
                        chapter_sort = Integer.parseInt(UriUtils.getParam(Uri.parse(deeplnik), "index"));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Put after the deeplink step so the replaced novel_id is the one sent.
            jsonObject.put("novel_id", novel_id);
            jsonObject.put("chapter_id", chapter_id);

            // chapter_sort is added only for these five events, and left out for the rest even
            // when set.
            if (event_name.equals("by_novel_content_view")
                    || event_name.equals("by_deeplink_get")
                    || event_name.equals("by_deeplink_open")
                    || event_name.equals("by_login_success")
                    || event_name.equals("by_first_open")) {
                jsonObject.put("chapter_sort", chapter_sort);
            }

        } catch (JSONException e) {
            // A JSONException stops the filling, so the returned object holds only the keys put
            // before it.
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Assigns instead of returning: copies the identity fields from the DeviceInfoManager
     * singleton and sets fixed app values on this instance.
     */
    public void getDefaultData() {
        device_id = DeviceInfoManager.getInstance().deviceId;
        cuid = DeviceInfoManager.getInstance().cuid;
        appsflyer_id = DeviceInfoManager.getInstance().appsflyerId;
        user_id = DeviceInfoManager.getInstance().userId;
        channel_id = DeviceInfoManager.getInstance().channelId;
        app_name = "NM";
        os = "android";
        language = Locale.getDefault().getLanguage();
        app_version = AppUtils.getAppVersion();
    }

}
