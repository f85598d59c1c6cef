package com.minefen.innersect;

import android.app.Application;
import android.content.Context;

/**
 * The application: holds the app context for the static helpers.
 */
public class App extends Application {
    private static Context sContext;

    /**
     * Minutes an unpaid order is kept before it expires.
     */
    public static int sExpireTime = 30;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return sContext;
    }
}
