/*
 * Window sizing helper for dialogs.
 */
package com.elsania.eyehealth.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;

public class ScreenUtil {

    /**
     * Stretches a shown dialog across the activity's screen.
     */
    public static void setDialogWidthMathParent(Activity activity, Dialog dialog) {
        // Reads the dialog window's current attributes, changes only the width and writes them
        // back, so every other attribute stays as it was.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
    }
}
