package com.zenrivo.blackpearl.app;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application: holds the application context for code that has none at hand.
 * getContext() returns null until onCreate has run.
 */
public abstract class AppContextProvider extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
