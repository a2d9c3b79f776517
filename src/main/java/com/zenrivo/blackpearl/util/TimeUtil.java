package com.zenrivo.blackpearl.util;

import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Clock readings and date texts in the device's time zone.
 */
public class TimeUtil {

    public static String currentTimeFormat(String pattern) {
        return timeFormat(System.currentTimeMillis(), pattern);
    }

    public static String timeFormat(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The current time in microseconds since the epoch.
     */
    public static long getMicTime() {
        return System.currentTimeMillis() * 1000 + (System.nanoTime() / 1000) % 1000;
    }

    /**
     * Midnight at the start of today, in milliseconds: the same value all day long.
     */
    public static long getDayTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Shows a limited-time free read's remaining time as HH:mm:ss in timeView on each tick, and
     * hides limitView when it runs out.
     */
    public static void limitRead(CountDown countDown, final TextView timeView, final View limitView) {
        if (countDown == null) {
            return;
        }
        countDown.setListener(new CountDown.Listener() {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                timeView.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600,
                    seconds / 60 % 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                limitView.setVisibility(View.GONE);
            }
        });
    }
}
