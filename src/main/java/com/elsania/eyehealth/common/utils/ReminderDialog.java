/*
 * Builds and shows a QMUI tip dialog in one call, and returns it so the caller can dismiss it
 * later.
 */
package com.elsania.eyehealth.common.utils;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class ReminderDialog {

    /**
     * Shows a tip with the given QMUITipDialog icon type (3 is the failure icon); a touch outside
     * closes it.
     */
    public static QMUITipDialog getTipRemindDialog(Context context, int iconType, String tip) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context)
                .setIconType(iconType)
                .setTipWord(tip)
                .create();
        // Set before show, so a touch outside closes the dialog from the moment it appears.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
}
