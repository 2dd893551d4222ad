/*
 * Base for the Robolectric tests. Each test gets a fresh MockWebServer whose address is written as
 * the app's server URL, and RxJava's io and main schedulers are swapped for trampoline so work
 * runs in line. Helpers sign a user in, set the student being checked, queue replies in order and
 * read the recorded requests.
 */
package com.elsania.eyehealth;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.common.entity.LoginResponse;
import com.elsania.eyehealth.common.entity.StudentEntity;
import com.google.gson.Gson;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Points the server URL setting at a MockWebServer and runs requests in line, so a click's
 * upload and its reply are done when the click returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected MockWebServer server;

    static {
        // Keeps the server's per-request logging out of the test output.
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
    }

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // commit writes at once, so the URL is in place before any screen builds a request.
        settings().edit().putString(DataCenter.KEY_SERVER_URL, server.url("/").toString()).commit();
        // Trampoline runs io work and main-thread delivery on the calling thread; tests needing
        // real threads reset these themselves.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopServer() throws Exception {
        // Runs main-looper work still queued, so it finishes against this test's server before the
        // handlers are reset.
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // The current student lives in DataCenter's singleton, so it is cleared to keep it out of
        // the next test.
        DataCenter.getInstance().setCurrentStudent(null);
        server.shutdown();
    }

    protected static android.content.SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * planType picks the plan's check items (see ConfigTest); resultCode 0 marks the sign-in as a
     * success.
     */
    protected static void signIn(int planType) {
        DataCenter.getInstance().setUserData(new Gson().fromJson(
                "{\"resultCode\":0,\"user\":{\"username\":\"doctor\",\"planType\":" + planType + "}}", LoginResponse.class));
    }

    /**
     * Makes the given student the one being checked, as the scan screen does.
     */
    protected static void checking(String studentJson) {
        DataCenter.getInstance().setCurrentStudent(new Gson().fromJson(studentJson, StudentEntity.class));
    }

    protected void reply(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    protected RecordedRequest request() throws InterruptedException {
        // Waits up to two seconds and returns null if nothing arrived, so a missing request fails
        // at the caller's read.
        return server.takeRequest(2, TimeUnit.SECONDS);
    }
}
