/*
 * Counts down one price row once a second, writing the remaining time into that row's label via
 * adapter.formatDuration. When it finishes it hides the label and posts an RxBus finish event,
 * RxCoinCountDownEvent when the adapter mode is 1 and RxCoinDialogCountDownEvent otherwise.
 */
package com.zenrivo.blackpearl.ui.topup.adapter

import android.os.CountDownTimer
import android.view.View

import com.zenrivo.blackpearl.data.RxCoinCountDownEvent
import com.zenrivo.blackpearl.data.RxCoinDialogCountDownEvent
import com.zenrivo.blackpearl.util.RxBus

class PriceCountDownTimer(
    millisInFuture: Long,
    private val holder: PayPriceAdapter.PayPriceHolder,
    private val adapter: PayPriceAdapter
) : CountDownTimer(millisInFuture, 1000) {


    override fun onTick(millisUntilFinished: Long) {
        holder.tvTime.text = adapter.formatDuration(millisUntilFinished)
    }

    /**
     * Runs only if not cancelled first by a rebind or cancelAllTimers.
     */
    override fun onFinish() {
        holder.tvTime.text = ""
        holder.layoutLimitTime.visibility = View.INVISIBLE
        if (adapter.getMode() == 1) {
            RxBus.getDefault().post(RxCoinCountDownEvent(true))
        } else {
            RxBus.getDefault().post(RxCoinDialogCountDownEvent(true))
        }

    }

}
