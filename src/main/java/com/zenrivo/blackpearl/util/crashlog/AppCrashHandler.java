package com.zenrivo.blackpearl.util.crashlog;

import android.content.Context;

import com.zenrivo.blackpearl.util.ThrowableUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Crash log of debug builds: each crash's stack trace is written to crash/crash-<time>.log in the
 * app's files directory, then the crash goes on to the handler that was in place before init.
 */
public class AppCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final AppCrashHandler INSTANCE = new AppCrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler previous;

    public static AppCrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        File dir = new File(context.getFilesDir(), "crash");
        if (dir.isDirectory() || dir.mkdirs()) {
            try (FileWriter writer = new FileWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".log"))) {
                writer.write(thread + "\n" + ThrowableUtils.throwableToString(throwable));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
