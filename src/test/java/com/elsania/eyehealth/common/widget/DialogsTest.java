/*
 * Tests TwoBtnDialog's default texts and button behaviour, and that the sign-in dialogs stay open
 * when given a null listener. The ensured counter counts ensure callbacks across all dialogs of
 * one test.
 */
package com.elsania.eyehealth.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.elsania.eyehealth.AppTestCase;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.login.LoginActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DialogsTest extends AppTestCase {
    private final AtomicInteger ensured = new AtomicInteger();

    /**
     * Content is null and the cancel text empty, so both fall back to defaults, while the ensure
     * text is given.
     */
    private TwoBtnDialog twoBtn(String title) {
        TwoBtnDialog dialog = new TwoBtnDialog(Robolectric.setupActivity(LoginActivity.class),
                ensured::incrementAndGet, title, null, "", "提交");
        dialog.show();
        return dialog;
    }

    private static String text(TwoBtnDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void twoBtnDialogFillsMissingTextsWithDefaults() {
        TwoBtnDialog dialog = twoBtn(null);
        assertEquals("提示", text(dialog, R.id.tv_title));
        assertEquals("提示内容", text(dialog, R.id.tv_content));
        assertEquals("取消", text(dialog, R.id.btn_screen_cancel));
        assertEquals("提交", text(dialog, R.id.btn_screen_ensure));
    }

    @Test
    public void onlyEnsureCallsBackAndEveryButtonCloses() {
        TwoBtnDialog ensure = twoBtn("确认");
        ensure.findViewById(R.id.btn_screen_ensure).performClick();
        assertFalse(ensure.isShowing());
        // Ensure both closes the dialog and calls back once.
        assertEquals(1, ensured.get());

        TwoBtnDialog cancel = twoBtn("确认");
        cancel.findViewById(R.id.btn_screen_cancel).performClick();
        TwoBtnDialog back = twoBtn("确认");
        back.onBackPressed();
        // Cancel and back close their dialogs without calling back, so the count stays at 1.
        assertFalse(cancel.isShowing());
        assertFalse(back.isShowing());
        assertEquals(1, ensured.get());
    }

    @Test
    public void withoutAListenerTheSignInDialogsStayOpen() {
        // A signed-in plan is needed because the reminder lists the plan's items, as SignInTest
        // checks.
        signIn(1);
        Activity activity = Robolectric.setupActivity(LoginActivity.class);
        ReminderProDialog reminder = new ReminderProDialog(activity, null);
        reminder.show();
        reminder.findViewById(R.id.btnEnsure).performClick();
        InputDeviceNoDialog deviceNo = new InputDeviceNoDialog(activity, null);
        deviceNo.show();
        ((TextView) deviceNo.findViewById(R.id.etDeviceNo)).setText("HW-07");
        deviceNo.findViewById(R.id.btnEnsure).performClick();
        assertTrue(reminder.isShowing());
        assertTrue(deviceNo.isShowing());
    }
}
