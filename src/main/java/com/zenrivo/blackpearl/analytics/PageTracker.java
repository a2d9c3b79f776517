package com.zenrivo.blackpearl.analytics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Times how long a page (activity or fragment, by name) stays in front and reports the stay as a
 * Sensors Analytics page-view event when the page ends.
 */
public class PageTracker {
    private static final PageTracker instance = new PageTracker();

    public static PageTracker getInstance() {
        return instance;
    }

    public void onPageStart(String pageName) {
        SensorsDataAPI.sharedInstance().trackTimerStart("pageView_" + pageName);
    }

    public void onPageEnd(String pageName) {
        try {
            JSONObject json = new JSONObject();
            json.put("page_name", pageName);
            SensorsDataAPI.sharedInstance().trackTimerEnd("pageView_" + pageName, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
