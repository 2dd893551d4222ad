/*
 * Central place to start ImmersionBar status-bar setup for a screen. Callers chain their options
 * before init.
 */
package com.elsania.eyehealth.common.widget;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public class ImmersionBarUtil {

    /**
     * The status bar settings of the given screen, applied by init().
     */
    public static ImmersionBar getBase(Activity activity) {
        return ImmersionBar.with(activity);
    }
}
