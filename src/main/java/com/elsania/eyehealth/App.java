/*
 * Application start: LitePal's setup runs in super.onCreate, then Utils receives the application.
 */
package com.elsania.eyehealth;

import com.elsania.common.util.Utils;

import org.litepal.LitePalApplication;

public class App extends LitePalApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
