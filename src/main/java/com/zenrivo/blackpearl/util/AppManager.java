package com.zenrivo.blackpearl.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open screens, oldest first: screens add themselves when created and remove
 * themselves when destroyed.
 */
public class AppManager {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every screen opened after this one, so it comes back to the front.
     */
    public static void doClearTop(Activity activity) {
        int index = activities.indexOf(activity);
        if (index < 0) {
            return;
        }
        for (Activity above : new ArrayList<>(activities.subList(index + 1, activities.size()))) {
            above.finish();
        }
    }

    public static void finishLoginActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (isLogin(activity)) {
                activity.finish();
            }
        }
    }

    public static void finishActivitiesExceptLogin() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!isLogin(activity)) {
                activity.finish();
            }
        }
    }

    /**
     * The login screens are the activities of the ui.login package.
     */
    private static boolean isLogin(Activity activity) {
        return activity.getClass().getName().startsWith("com.zenrivo.blackpearl.ui.login.");
    }
}
