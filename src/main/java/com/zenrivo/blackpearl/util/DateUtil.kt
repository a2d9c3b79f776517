/*
 * Formats durations, Unix timestamps and the current weekday into display strings. Date parts use
 * the default locale's medium date style, and times use 24-hour HH:mm.
 */
package com.zenrivo.blackpearl.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    /**
     * Hours are not wrapped at 24. For example, 3725 gives 01:02:05 and 90000 gives 25:00:00.
     */
    fun getCountTime(seconds: Long): String {
        val hour = seconds / 3600    // 小时

        val minute = (seconds - 3600 * hour) / 60

        val second = seconds - 3600 * hour - 60 * minute;
        return String.format("%02d:%02d:%02d", hour, minute, second)
    }

    /**
     * Takes seconds and multiplies by 1000 for Date. Null or 0 gives an empty string.
     */
    fun getTextDate(timeStamp: Long?): String {
        if (timeStamp == null || timeStamp == 0L) {
            return ""
        } else {
            return DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(timeStamp * 1000))

        }
    }

    /**
     * Same seconds-based input and empty-string rule as getTextDate, with the time of day appended
     * after a space.
     */
    fun getTextDateBySecond(timeStamp: Long?): String {
        if (timeStamp == null || timeStamp == 0L) {
            return ""
        } else {
            val date =
                DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(timeStamp * 1000))
            val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timeStamp * 1000))

            return "$date $time"

        }
    }

    /**
     * Unlike the two methods above, this takes milliseconds and passes them to Date unscaled.
     */
    fun getTextDateTime(timeStamp: Long?): String {
        if (timeStamp == null || timeStamp == 0L) {
            return ""
        }

        val date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(timeStamp))
        val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timeStamp))

        return "$date $time"
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each number maps to its
     * Chinese weekday name. Any other value leaves the string empty.
     */
    fun getStringWeek(): String {
        var calendar = Calendar.getInstance()
        val s = calendar.get(Calendar.DAY_OF_WEEK).toString()
        var week = ""
        when (s) {
            "1" -> week = "星期日"
            "2" -> week = "星期一"
            "3" -> week = "星期二"
            "4" -> week = "星期三"
            "5" -> week = "星期四"
            "6" -> week = "星期五"
            "7" -> week = "星期六"
        }
        return week
    }
}
