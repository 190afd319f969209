package com.dravenex.ios11;

import android.app.Application;
import android.content.Context;

/**
 * The application. Its context is kept in a static field so that code without a context of its
 * own (fonts, preferences) can reach it.
 */
public class AppControllerControl extends Application {

    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
