/*
 * Tests the blood-pressure screen's input checks and upload for a plan-2 user with device BP-03
 * registered. The question shown follows the student's sex, the first-age field is checked only
 * while yes is chosen, out-of-range pressures ask before uploading, and the upload is a JSON body
 * of type 2 with the pressures, the puberty answers and saveType.
 */
package com.elsania.eyehealth.physique.blood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsania.eyehealth.AppTestCase;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.Config;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BloodPressureTest extends AppTestCase {
    /**
     * sex 2 and age 12: the screen asks about menstruation, and 12 is the upper bound for the
     * first age.
     */
    private static final String GIRL_OF_12 = "{\"cardNo\":\"20240002\",\"sex\":2,\"age\":12,\"gradeName\":\"六年级\",\"planCode\":\"GZ2024001\"}";

    @Before
    public void registerDevice() {
        signIn(2);
        Config.addDeviceNoWithType("血压和生理状况", "BP-03");
    }

    private BloodPressureActivity open(String student) {
        // The student is set before the screen is created, since the screen reads her during
        // setup.
        checking(student);
        return Robolectric.setupActivity(BloodPressureActivity.class);
    }

    private static void enter(BloodPressureActivity activity, String sbp, String dbp) {
        activity.etSbp.setText(sbp);
        activity.etDbp.setText(dbp);
    }

    private static void click(View view) {
        view.performClick();
        // Idling lets posted work such as dialogs, toasts and enabled-state changes land before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for a TextView with exactly this text; the range dialog's views are found
     * by label rather than by id.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void girlWithFirstPeriodUploadsPressuresAndAge() throws Exception {
        reply("{\"resultCode\":0,\"message\":\"上传成功\"}");
        BloodPressureActivity activity = open(GIRL_OF_12);
        assertEquals("是否来月经", activity.tvStatus.getText().toString());
        enter(activity, "110", "70");
        click(activity.svYes);
        activity.etAge.setText("11");
        click(activity.findViewById(R.id.btn_commit));
        // saveType is 0 because no extra was given; firstTimeGirlAge is left out when no is
        // chosen, as a later test shows.
        assertEquals("{\"type\":2,\"planCode\":\"GZ2024001\",\"studentCard\":\"20240002\",\"deviceNo\":\"BP-03\","
                + "\"bpSbp\":110,\"bpDbp\":70,\"menstruation\":1,\"wetDream\":0,\"firstTimeGirlAge\":11,\"saveType\":0}",
                request().getBody().readUtf8());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void badPressureIsReportedAndNotUploaded() {
        BloodPressureActivity activity = open(GIRL_OF_12);
        // A non-numeric pressure fails before the range check: toast, no dialog, no request.
        enter(activity, "abc", "70");
        click(activity.findViewById(R.id.btn_commit));
        assertEquals("输入血压数值格式有误", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void firstAgeIsCheckedOnlyWhileYesIsChosen() throws Exception {
        BloodPressureActivity activity = open(GIRL_OF_12);
        enter(activity, "110", "70");
        click(activity.svYes);
        click(activity.findViewById(R.id.btn_commit));
        assertEquals("请输入首次月经年龄", ShadowToast.getTextOfLatestToast());
        activity.etAge.setText("13");
        click(activity.findViewById(R.id.btn_commit));
        // The first age may not exceed the student's age, here 12.
        assertEquals("请输入的年龄不能大于学生的年龄", ShadowToast.getTextOfLatestToast());
        // Decimals are rejected, so the age must be a whole number.
        activity.etAge.setText("11.5");
        click(activity.findViewById(R.id.btn_commit));
        assertEquals("输入年龄格式有误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        // Choosing no disables and clears the age field, so the empty age is no longer checked and
        // the upload goes through.
        click(activity.svNo);
        assertFalse(activity.etAge.isEnabled());
        assertEquals("", activity.etAge.getText().toString());
        reply("{\"resultCode\":0,\"message\":\"上传成功\"}");
        click(activity.findViewById(R.id.btn_commit));
        // saveType directly follows wetDream, so no first age is sent.
        assertTrue(request().getBody().readUtf8().contains("\"menstruation\":0,\"wetDream\":0,\"saveType\""));
    }

    @Test
    public void kindergartenUploadLeavesOutPuberty() throws Exception {
        reply("{\"resultCode\":0,\"message\":\"上传成功\"}");
        // Age 5 in 大班: the upload leaves out all three puberty keys.
        BloodPressureActivity activity = open("{\"cardNo\":\"20240003\",\"sex\":2,\"age\":5,\"gradeName\":\"大班\",\"planCode\":\"GZ2024001\"}");
        enter(activity, "100", "60");
        click(activity.findViewById(R.id.btn_commit));
        assertEquals("{\"type\":2,\"planCode\":\"GZ2024001\",\"studentCard\":\"20240003\",\"deviceNo\":\"BP-03\","
                + "\"bpSbp\":100,\"bpDbp\":60,\"saveType\":0}", request().getBody().readUtf8());
    }

    @Test
    public void outOfRangeBoyIsAskedAndUploadsOnlyOnSubmit() throws Exception {
        BloodPressureActivity activity = open("{\"cardNo\":\"20240001\",\"sex\":1,\"age\":10,\"planCode\":\"GZ2024001\"}");
        // sex 1: the screen asks about wet dreams instead.
        assertEquals("是否遗精", activity.tvStatus.getText().toString());
        enter(activity, "140", "70");
        // 140 systolic is out of range for this boy, so a confirm dialog opens instead of an
        // upload.
        click(activity.findViewById(R.id.btn_commit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertTrue(find(root, "收缩压超出正常范围") != null);
        // Cancel closes the dialog and sends nothing.
        click(find(root, "取消"));
        assertFalse(dialog.isShowing());
        assertEquals(0, server.getRequestCount());

        reply("{\"resultCode\":0,\"message\":\"上传成功\"}");
        click(activity.findViewById(R.id.btn_commit));
        // Submit uploads the values unchanged; with neither yes nor no chosen both puberty flags
        // are 0.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交"));
        assertTrue(request().getBody().readUtf8().contains("\"bpSbp\":140,\"bpDbp\":70,\"menstruation\":0,\"wetDream\":0"));
    }
}
