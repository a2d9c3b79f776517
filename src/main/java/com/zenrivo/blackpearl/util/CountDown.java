/*
 * Wraps Android's CountDownTimer so one countdown can be rerun. start() cancels any running timer
 * and builds a new one from the current length and tick, so setter changes take effect only at the
 * next start. Each tick records the time left and forwards it to the listener, and finishing sets
 * it to zero.
 */
package com.zenrivo.blackpearl.util;

import android.os.CountDownTimer;

/**
 * A countdown whose length and tick may be changed between runs; start() begins it anew with the
 * current values and cancel() stops it.
 */
public class CountDown {
    public interface Listener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private long millisInFuture;
    private long countdownInterval;
    /**
     * Time left as of the last tick, and 0 once finished.
     */
    private long millisLeft;
    private Listener listener;
    private CountDownTimer timer;

    public CountDown(long millisInFuture, long countdownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countdownInterval;
    }

    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void setCountdownInterval(long countdownInterval) {
        this.countdownInterval = countdownInterval;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        // Cancel first so an earlier timer never keeps firing beside the new one.
        cancel();
        timer = new CountDownTimer(millisInFuture, countdownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                // The listener may be null, and ticks still update millisLeft.
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                millisLeft = 0;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            // Dropping the reference lets cancel() be called again, or before any start, as a
            // no-op.
            timer = null;
        }
    }
}
