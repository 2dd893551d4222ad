/*
 * Stand-in for LitePal's application class (LitePal is not served by any reachable registry).
 * Only what the app calls: the application context, kept once the application is created.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    public static Context getContext() {
        // Gives null before onCreate, where LitePal's throws.
        return sContext;
    }
}
