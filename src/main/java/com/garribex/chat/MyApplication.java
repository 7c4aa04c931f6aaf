package com.garribex.chat;

import android.app.Application;
import android.content.Context;

/**
 * The application: holds the process-wide instance and context the screens reach statically.
 */
public class MyApplication extends Application {
    private static MyApplication INSTANCE;

    public static MyApplication getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return INSTANCE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
    }
}
