/*
 * Launch smoke tests: the launcher intent resolves to LoginActivity, whose sign-in button is
 * visible once created, and the physique menu binds its title bar and closes on back.
 */
package com.elsania.eyehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elsania.eyehealth.login.LoginActivity;
import com.elsania.eyehealth.physique.PhysiqueDispatcherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTestCase {

    @Test
    public void launcherIsTheSignInScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs create, start and resume with the launcher intent, so the layout is inflated
        // before the button is read.
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_login).getVisibility());
    }

    @Test
    public void physiqueMenuBindsItsTitleBar() {
        PhysiqueDispatcherActivity menu = Robolectric.setupActivity(PhysiqueDispatcherActivity.class);
        assertEquals("体质检测", menu.tvTitle.getText().toString());
        assertEquals(View.GONE, menu.tvClear.getVisibility());
        // Back finishes the menu, which isFinishing then reports.
        menu.findViewById(R.id.title_rl_icon_back).performClick();
        assertTrue(menu.isFinishing());
    }
}
