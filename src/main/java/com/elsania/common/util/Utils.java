/*
 * Keeps the Application in a static field. App.onCreate sets it, and getApp returns null before
 * that.
 */
package com.elsania.common.util;

import android.app.Application;

public class Utils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
