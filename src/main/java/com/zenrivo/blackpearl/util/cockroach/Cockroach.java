package com.zenrivo.blackpearl.util.cockroach;

import android.content.Context;
import android.os.Looper;

/**
 * Crash guard. Once installed, an exception that ends a background thread goes to the handler, and
 * an exception that ends the main loop puts the app in safe mode: the main thread runs its loop
 * again, and every later exception of a main-thread message goes to the handler instead of ending
 * the app.
 */
public final class Cockroach {
    private static ExceptionHandler sExceptionHandler;

    private Cockroach() {
    }

    public static void install(Context context, ExceptionHandler exceptionHandler) {
        sExceptionHandler = exceptionHandler;
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            if (thread == Looper.getMainLooper().getThread()) {
                safeMode(throwable);
            } else {
                sExceptionHandler.onUncaughtExceptionHappened(thread, throwable);
            }
        });
    }

    /**
     * Runs on the main thread after its loop has ended with first; returns only if the looper quits.
     */
    private static void safeMode(Throwable first) {
        sExceptionHandler.onEnterSafeMode();
        Throwable e = first;
        while (true) {
            if (isLifecycleException(e)) {
                sExceptionHandler.onMayBeBlackScreen(e);
            } else {
                sExceptionHandler.onBandageExceptionHappened(e);
            }
            try {
                Looper.loop();
                return;
            } catch (Throwable t) {
                e = t;
            }
        }
    }

    /**
     * Whether the throwable came out of an activity's launch, resume, pause or stop.
     */
    private static boolean isLifecycleException(Throwable e) {
        for (StackTraceElement element : e.getStackTrace()) {
            if ("android.app.ActivityThread".equals(element.getClassName())) {
                String method = element.getMethodName();
                if (method.equals("handleLaunchActivity") || method.equals("handleResumeActivity")
                    || method.equals("handlePauseActivity") || method.equals("handleStopActivity")) {
                    return true;
                }
            }
        }
        return false;
    }
}
