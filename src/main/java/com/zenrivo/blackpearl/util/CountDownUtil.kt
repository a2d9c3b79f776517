/*
 * Wraps one Android CountDownTimer per instance and turns its remaining time into day, hour,
 * minute and second parts for a callback. Either start method first cancels any running timer,
 * then builds a new one from an absolute end time or a start time plus duration. Both methods
 * report onFinish at once when the time has already passed. Call onDestroy from the host to cancel
 * the timer.
 */
package com.zenrivo.blackpearl.util

import android.os.CountDownTimer
import kotlin.math.abs

class CountDownUtil {

    private var mTimer: CountDownTimer? = null
    /**
     * Serves as both the tick period in milliseconds and the factor that turns seconds into
     * milliseconds.
     */
    private val interval = 1000

    interface OnCountDownCallBack {

        /**
         * 计时完毕时被调用
         */
        abstract fun onFinish()

        /**
         * 计时中的回调
         */
        abstract fun onProcess(day: Int, hour: Int, minute: Int, second: Int)
    }

    private fun getTimer(
        millisInFuture: Long, countDownInterval: Long,
        callBack: OnCountDownCallBack?
    ): CountDownTimer {
        return object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                callBack?.onFinish()
            }

            override fun onTick(millisUntilFinished: Long) {
                // For example, 90061000 ms left with a 1000 ms interval is 90061 seconds. That
                // gives second 1 and 1501 minutes, which becomes 25 hours and 1 minute, then 1 day
                // and 1 hour, so the callback gets (1, 1, 1, 1).
                var secondTime = (millisUntilFinished / countDownInterval % 60).toInt()
                var minuteTime = (millisUntilFinished / countDownInterval / 60).toInt()
                var hourTime = 0
                var dayTime = 0
                if (minuteTime >= 60) {
                    hourTime = minuteTime / 60
                    minuteTime %= 60
                }
                if (hourTime >= 24) {
                    dayTime = hourTime / 24
                    hourTime %= 24
                }
                callBack?.onProcess(dayTime, hourTime, minuteTime, secondTime)


            }
        }
    }

    /**
     * 销毁所有资源。一般在宿主的onDestory中调用
     */
    fun onDestroy() {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }

    }

    /**
     * 开始计时
     * @param endTime 结束时间
     */
    fun start(
        endTime: Long,
        callBack: OnCountDownCallBack?
    ) {
        val now = System.currentTimeMillis()
        // Cancelling first keeps at most one countdown running per instance.
        mTimer?.cancel()
        mTimer = getTimer(endTime - now, interval.toLong(), callBack)
        // When the end time is already past, the new timer is stored but never started, and
        // onFinish is called directly.
        if (endTime < now) { //如果过期时间小于当前时间
            callBack?.onFinish()
        } else {
            mTimer!!.start()
        }
    }

    /**
     * 开始计时
     * @param startTime 起始时间
     * @param time 计时时间秒
     */
    fun startCountDown(
        startTime: Long,
        time: Long,
        timeUnit: OnCountDownCallBack?
    ) {
        var totalTime = time * interval
        // A 13-digit start time is taken as milliseconds. Any other length is treated as seconds
        // and multiplied by 1000, so 1000000000 becomes 1000000000000 before the duration in
        // seconds times 1000 is added.
        var startTimes = if (startTime.toString().length == 13){
            1
        }else{
            interval
        }
        var finishTime = startTime * startTimes + totalTime
        val now = System.currentTimeMillis()
        mTimer?.cancel()
        mTimer = getTimer(finishTime - now, interval.toLong(), timeUnit)
        // If now and the start differ by more than the duration in either direction, the timer is
        // not started and onFinish fires at once.
        if (abs(now - startTime * startTimes) > totalTime) { //如果时长小于当前时间
            timeUnit?.onFinish()
        } else {
            mTimer!!.start()
        }
    }
}
