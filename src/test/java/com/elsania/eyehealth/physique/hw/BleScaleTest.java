/*
 * Tests the height/weight screen when values come from a Bluetooth scale played by ScaleStandIn.
 * The setup stores a Bluetooth screen machine and a device type in settings, so the screen locks
 * its inputs and reads scale packets. Packets close together form a burst whose last packet wins,
 * a malformed packet is reported, and with no scale connected a reminder dialog shows.
 */
package com.elsania.eyehealth.physique.hw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.clj.fastble.ScaleStandIn;
import com.elsania.eyehealth.AppTestCase;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.DataCenter;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BleScaleTest extends AppTestCase {
    /**
     * send passes one text packet from this scale to the screen.
     */
    private final ScaleStandIn scale = new ScaleStandIn("HW-Scale", "A4:C1:38:00:00:01");

    @Before
    public void bleMachine() {
        signIn(2);
        checking("{\"cardNo\":\"20240001\",\"sex\":1,\"age\":10,\"planCode\":\"GZ2024001\"}");
        // The device type stored under KEY_DEVICE_TYPE + 5 comes back as twoRightDs in the upload.
        settings().edit().putString(DataCenter.KEY_SCREEN_MACHINE, "蓝牙身高体重仪")
                .putString(DataCenter.KEY_DEVICE_TYPE + 5, "ble-hw").commit();
    }

    @After
    public void disconnect() {
        // Disconnects so the next test starts with no scale connected.
        scale.disconnect();
    }

    private static void quiet(long millis) {
        // Advances the main looper's clock by millis, running timed work that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void lastPacketOfABurstFillsTheLockedInputsAndUploads() throws Exception {
        // Connected before the screen opens; noConnectedScaleShowsTheReminder shows the other
        // case.
        scale.connect();
        HeightWeightActivity activity = Robolectric.setupActivity(HeightWeightActivity.class);
        // The height input is disabled: values come from the scale only.
        assertFalse(activity.cevHeight.getChildAt(0).isEnabled());
        scale.send("W:040.0H:150.0");
        quiet(50);
        scale.send("W:065.5H:170.2");
        // The second packet came 50 ms after the first, so after this quiet spell only its values,
        // 65.5 and 170.2, are applied.
        quiet(100);
        assertEquals("65.5", activity.cevWeight.getTextValue());
        assertEquals("170.2", activity.cevHeight.getTextValue());

        reply("{\"resultCode\":0,\"message\":\"上传成功\"}");
        activity.findViewById(R.id.btn_commit).performClick();
        // Screening form: weight as twoLeftSe, height as twoRightSe, then reserve2 with the user
        // name, the encoded twoLeftDs and the device type.
        assertEquals("cardNo=20240001&twoLeftSe=65.5&twoRightSe=170.2&reserve2=doctor"
                + "&twoLeftDs=%E8%93%9D%E7%89%99%E8%BA%AB%E9%AB%98%E4%BD%93%E9%87%8D%E4%BB%AA&twoRightDs=ble-hw",
                request().getBody().readUtf8());
    }

    @Test
    public void badPacketIsReported() {
        scale.connect();
        HeightWeightActivity activity = Robolectric.setupActivity(HeightWeightActivity.class);
        scale.send("W:--H:");
        quiet(100);
        // W:--H: holds no numbers, so a parse-error toast shows and the weight stays null.
        assertEquals("解析出错", ShadowToast.getTextOfLatestToast());
        assertEquals(null, activity.cevWeight.getTextValue());
    }

    @Test
    public void noConnectedScaleShowsTheReminder() {
        Robolectric.setupActivity(HeightWeightActivity.class);
        // With no connect call the screen opens a QMUITipDialog reminder.
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUITipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
