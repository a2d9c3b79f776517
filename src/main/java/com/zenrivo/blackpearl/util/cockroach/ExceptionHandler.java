package com.zenrivo.blackpearl.util.cockroach;

/**
 * What the app does when Cockroach catches an exception.
 */
public abstract class ExceptionHandler {

    /**
     * A thread other than the main thread ended with this throwable; the app goes on.
     */
    public abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /**
     * A message of the main thread threw; Cockroach has caught it and the main loop goes on.
     */
    public abstract void onBandageExceptionHappened(Throwable throwableOnBandageThread);

    /**
     * Called once, when the main thread first throws and Cockroach starts to run its loop.
     */
    public abstract void onEnterSafeMode();

    /**
     * A screen's start, resume, pause or stop threw on the main thread, so it may stay black.
     */
    public abstract void onMayBeBlackScreen(Throwable e);
}
