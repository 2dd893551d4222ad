/*
 * Tests the height/weight screen's two upload paths and their outcomes. With a WH_FLAG extra it
 * posts JSON of type 1 to the disease upload; without one it posts a form to the screening
 * endpoint with saveType as a header. Values are entered in tenths and missing or out-of-range
 * ones are caught first. The reply's resultCode decides whether the screen closes, a recheck
 * success clears the card from the recheck list, and a second tap while an upload is in flight
 * sends nothing.
 */
package com.elsania.eyehealth.physique.hw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elsania.eyehealth.AppTestCase;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.Config;
import com.elsania.eyehealth.base.DataCenter;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HeightWeightTest extends AppTestCase {
    private static final String OK = "{\"resultCode\":0,\"message\":\"上传成功\"}";

    @Before
    public void boyOfTen() {
        signIn(2);
        Config.addDeviceNoWithType("身高体重", "HW-07");
        // A 10-year-old boy with plan 2 and device HW-07, shared by every test.
        checking("{\"cardNo\":\"20240001\",\"name\":\"张明\",\"sex\":1,\"age\":10,\"planCode\":\"GZ2024001\"}");
    }

    /**
     * saveType always goes in as an extra; WH_FLAG is added only when given, since a null flag
     * stands for the screening path.
     */
    private ActivityController<HeightWeightActivity> open(Integer whFlag, int saveType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeightWeightActivity.class).putExtra("saveType", saveType);
        if (whFlag != null) {
            intent.putExtra(HeightWeightActivity.WH_FLAG, whFlag);
        }
        return Robolectric.buildActivity(HeightWeightActivity.class, intent).setup();
    }

    private HeightWeightActivity commit(Integer whFlag, int height, int weight) {
        HeightWeightActivity activity = open(whFlag, 0).get();
        // setTextValue takes tenths: 1502 shows as 150.2 and 405 as 40.5.
        activity.cevHeight.setTextValue(height);
        activity.cevWeight.setTextValue(weight);
        activity.findViewById(R.id.btn_commit).performClick();
        return activity;
    }

    @Test
    public void physiquePathUploadsHeightWeightAndCloses() throws Exception {
        reply(OK);
        HeightWeightActivity activity = commit(11, 1502, 405);
        RecordedRequest upload = request();
        assertEquals("/v3/admin/huizhou/disease/upload", upload.getPath());
        assertEquals("{\"type\":1,\"planCode\":\"GZ2024001\",\"studentCard\":\"20240001\",\"deviceNo\":\"HW-07\","
                + "\"height\":150.2,\"weight\":40.5,\"saveType\":0}", upload.getBody().readUtf8());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screeningPathSendsWeightAsLeftAndHeightAsRightAfterTheConfirm() throws Exception {
        // With this setting the screening path asks for confirmation first; BleScaleTest, without
        // it, uploads on the click.
        settings().edit().putBoolean(DataCenter.KEY_CHECK_SCREEN_ALL_STYLE, true).commit();
        reply(OK);
        HeightWeightActivity activity = commit(null, 1502, 405);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("请确认数据无误后提交", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        // Nothing is sent until ensure is tapped.
        assertEquals(0, server.getRequestCount());
        confirm.findViewById(R.id.btn_screen_ensure).performClick();

        RecordedRequest upload = request();
        assertEquals("/v3/admin/screening/heightAndWeightInfo", upload.getPath());
        // On this path saveType travels as a header, not in the body.
        assertEquals("0", upload.getHeader("saveType"));
        // Weight goes left and height right; the last two fields carry the machine label,
        // URL-encoded, and the device type for this entry.
        assertEquals("cardNo=20240001&twoLeftSe=40.5&twoRightSe=150.2&reserve2=doctor"
                + "&twoLeftDs=%E6%89%8B%E5%8A%A8%E8%BE%93%E5%85%A5%E8%BA%AB%E9%AB%98%E4%BD%93%E9%87%8D&twoRightDs=shoudong",
                upload.getBody().readUtf8());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingValuesAreAskedFor() {
        HeightWeightActivity activity = open(11, 0).get();
        activity.findViewById(R.id.btn_commit).performClick();
        // Height is asked for first, then weight, and no request is sent for either.
        assertEquals("请输入身高信息", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        activity.cevHeight.setTextValue(1502);
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入体重信息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void outOfRangeHeightAsksBeforeUploading() throws Exception {
        reply(OK);
        // 1900 tenths is 190.0, out of range for this boy, so a confirm dialog comes before the
        // upload.
        commit(11, 1900, 405);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("身高超出正常范围，是否继续上传？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(0, server.getRequestCount());
        dialog.findViewById(R.id.btn_screen_ensure).performClick();
        assertTrue(request().getBody().readUtf8().contains("\"height\":190.0"));
    }

    @Test
    public void resultCodesDecideWhetherTheScreenStays() {
        // resultCode 4, an already-uploaded reply, shows a dialog and keeps the screen open.
        reply("{\"resultCode\":4,\"message\":\"已上传，请勿重复上传\"}");
        HeightWeightActivity repeat = commit(11, 1502, 405);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(repeat.isFinishing());

        // resultCode 10, a plan-ended reply, toasts the message and closes; here on the screening
        // path without the confirm setting.
        reply("{\"resultCode\":10,\"message\":\"筛查计划已结束\"}");
        assertTrue(commit(null, 1502, 405).isFinishing());
        assertEquals("筛查计划已结束", ShadowToast.getTextOfLatestToast());

        // An HTTP 500 counts as a failure: the network toast shows and the screen stays for a
        // retry.
        server.enqueue(new MockResponse().setResponseCode(500));
        HeightWeightActivity failed = commit(11, 1502, 405);
        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(failed.isFinishing());
    }

    @Test
    public void recheckSuccessLeavesTheRecheckList() {
        android.content.SharedPreferences recheck = RuntimeEnvironment.getApplication()
                .getSharedPreferences("disease_recheck", Context.MODE_PRIVATE);
        // Recheck entry keyed by the card number; the saveType 1 given below marks the screen as a
        // recheck.
        recheck.edit().putString("20240001", "身高体重").commit();
        reply(OK);
        HeightWeightActivity activity = open(11, 1).get();
        assertEquals("身高体重（复查）", activity.tvTitle.getText().toString());
        activity.cevHeight.setTextValue(1502);
        activity.cevWeight.setTextValue(405);
        activity.findViewById(R.id.btn_commit).performClick();
        // A successful recheck upload removes the card from the list.
        assertFalse(recheck.contains("20240001"));
    }

    @Test
    public void uploadInFlightIsSentOnceOnBothPaths() throws Exception {
        // Real schedulers: the upload runs on an io thread, so it is still pending when the second
        // tap comes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        for (Integer whFlag : new Integer[]{11, null}) {
            // The 300 ms body delay keeps the first upload pending during the second tap.
            server.enqueue(new MockResponse().setBody(OK).setBodyDelay(300, TimeUnit.MILLISECONDS));
            ActivityController<HeightWeightActivity> controller = open(whFlag, 0);
            controller.get().cevHeight.setTextValue(1502);
            controller.get().cevWeight.setTextValue(405);
            controller.get().findViewById(R.id.btn_commit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            controller.get().findViewById(R.id.btn_commit).performClick();
            // Waits for the first request to arrive.
            request();
            // Gives the delayed reply time to be delivered before the controller tears the screen
            // down.
            Thread.sleep(600);
            // The screen may be gone before the reply: the presenter then leaves it alone.
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One request per path: the second tap on each screen sent nothing.
        assertEquals(2, server.getRequestCount());
    }
}
