package com.zenrivo.blackpearl.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrivo.blackpearl.reader.settings.ReadingSettings;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Resets the daily reading-time counter when the calendar day changes. On each broadcast it
 * formats the current date as yyyyMMdd and compares it with the stamp stored in ReadingSettings.
 * On a mismatch it zeroes the read minutes, stores the new stamp and notifies observers of
 * Constant.getDateChanged.
 */
public class DateBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracking helper is called before the null check, so it sees every broadcast,
        // including one with a null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent == null) return;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        Date time = calendar.getTime();
        // The eight-digit year-month-day string changes only when the day changes, so several
        // broadcasts on the same day leave the settings untouched.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String logDate = dateFormat.format(time);
        ReadingSettings settings = ReadingSettings.getInstance();
        String readTimeStamp = settings.getReadTimeStamp();
        if (!logDate.equals(readTimeStamp)){
            ReadingSettings.getInstance().setReadTimeMin(0);
            ReadingSettings.getInstance().setReadTimeStamp(logDate);
            // Posting null carries no data; it only signals observers that a new day started.
            Constant.getDateChanged().postValue(null);

        }
    }
}
