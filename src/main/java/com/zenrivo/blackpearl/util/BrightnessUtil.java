/*
 * Reads the system brightness setting and overrides brightness for one Activity window only. Both
 * methods use the same integer scale, which is converted to the window's 0 to 1 float on write.
 */
package com.zenrivo.blackpearl.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.WindowManager;

public class BrightnessUtil
{
    public static int getManualScreenBrightness(final Activity activity) {
        final ContentResolver cr = activity.getContentResolver();
        int currentBrightness = 55;
        try {
            // If the setting does not exist, the exception is logged and the fallback value of 55
            // is returned.
            currentBrightness = Settings.System.getInt(cr, "screen_brightness");
        }
        catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return currentBrightness;
    }
    
    public static int getScreenBrightness(final Activity activity) {
        return getManualScreenBrightness(activity);
    }
    
    /**
     * A negative brightness gives a negative screenBrightness, which Android treats as "use the
     * user's preferred brightness"; values above 255 go past 1.0.
     */
    public static void setBrightness(final Activity activity, final int brightness) {
        try {
            final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Window brightness uses a 0..1 scale, and BRIGHTNESS_SCALE * 255 ≈ 1.0. For example, 255 gives 1.0
            // and 128 gives about 0.502. This changes only this window, not the system setting.
            lp.screenBrightness = Float.valueOf(brightness) * BRIGHTNESS_SCALE;
            activity.getWindow().setAttributes(lp);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * A compile-time constant, so using it above its declaration works; it is roughly 1/255.
     */
    private static final float BRIGHTNESS_SCALE = 0.003921569f;
}
