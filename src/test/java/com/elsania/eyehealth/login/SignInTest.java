/*
 * Drives LoginActivity against the mock server. A successful sign-in shows the plan reminder, then
 * the device-number dialog, stores the number and opens the physique menu; a refused one shows the
 * server's message and stays; an empty number keeps the dialog open. The last test checks that
 * textHead sends a HEAD request to an absolute address.
 */
package com.elsania.eyehealth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.elsania.eyehealth.AppTestCase;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.Config;
import com.elsania.eyehealth.base.net.Api;
import com.elsania.eyehealth.physique.PhysiqueDispatcherActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTestCase {

    private LoginActivity signIn(String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_username)).setText("doctor2");
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        // With trampolined schedulers the request and its reply complete inside this click.
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void signInRemindsRegistersDeviceAndOpensMenu() throws Exception {
        reply("{\"resultCode\":0,\"message\":\"登录成功\",\"user\":{\"username\":\"doctor2\",\"planType\":2}}");
        LoginActivity activity = signIn("123456");
        RecordedRequest login = request();
        assertEquals("/user/login", login.getPath());
        // Credentials go as a form-encoded body.
        assertEquals("username=doctor2&password=123456", login.getBody().readUtf8());

        Dialog reminder = ShadowDialog.getLatestDialog();
        // planType 2 lists all seven items joined with 、.
        assertEquals("视力、屈光、疾病史、龋齿、身高体重、血压和生理状况、脊柱弯曲",
                ((TextView) reminder.findViewById(R.id.tvScreeningPro)).getText().toString());
        // Ensure on the reminder opens the device-number dialog, which is then the latest one.
        reminder.findViewById(R.id.btnEnsure).performClick();

        Dialog deviceNo = ShadowDialog.getLatestDialog();
        ((Spinner) deviceNo.findViewById(R.id.spinner)).setSelection(4);
        // Idling delivers the spinner's selection before the number is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) deviceNo.findViewById(R.id.etDeviceNo)).setText("HW-07");
        deviceNo.findViewById(R.id.btnEnsure).performClick();

        // Spinner entry 4 stores the number under item code 11.
        assertEquals("HW-07", Config.getDeviceNoWithType(11));
        assertEquals(PhysiqueDispatcherActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedSignInShowsTheServersMessageAndStays() {
        reply("{\"resultCode\":1,\"message\":\"用户名或密码错误\"}");
        LoginActivity activity = signIn("wrong");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // No dialog and no next activity: the screen stays for another try.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyDeviceNumberKeepsTheDialog() {
        reply("{\"resultCode\":0,\"user\":{\"username\":\"doctor1\",\"planType\":1}}");
        signIn("123456");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnEnsure).performClick();
        Dialog deviceNo = ShadowDialog.getLatestDialog();
        deviceNo.findViewById(R.id.btnEnsure).performClick();
        assertEquals("请填写对应检查项目的设备编号", ShadowToast.getTextOfLatestToast());
        assertTrue(deviceNo.isShowing());
    }

    @Test
    public void headRequestIsSentToTheGivenAddress() throws Exception {
        server.enqueue(new MockResponse());
        // test() subscribes at once; assertComplete needs the empty reply to have been received.
        Api.getApiService().textHead(server.url("/ping").toString()).test().assertComplete();
        assertEquals("HEAD", request().getMethod());
    }
}
