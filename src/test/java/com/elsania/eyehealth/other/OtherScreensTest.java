/*
 * Checks that the visual-performance screen binds its views and that the caries, spinal and
 * medical-history screens show their item names as titles; every screen must close on back.
 */
package com.elsania.eyehealth.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elsania.eyehealth.AppTestCase;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.physique.PhysiqueCommonActivity;
import com.elsania.eyehealth.physique.caries.CariesActivity;
import com.elsania.eyehealth.physique.history.MedicalHistoryActivity;
import com.elsania.eyehealth.physique.spinal.SpinalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OtherScreensTest extends AppTestCase {

    @Test
    public void visualPerformanceBindsItsViewsAndBackCloses() {
        VisualPerformanceActivity activity = Robolectric.setupActivity(VisualPerformanceActivity.class);
        assertNotNull(activity.groupValue);
        assertNotNull(activity.rcyAll);
        activity.findViewById(R.id.title_rl_icon_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void itemScreensShowTheirNameAndBackCloses() {
        Object[][] screens = {{CariesActivity.class, "龋齿"}, {SpinalActivity.class, "脊柱弯曲"},
                {MedicalHistoryActivity.class, "疾病史"}};
        for (Object[] screen : screens) {
            // asSubclass lets one loop launch each class as a PhysiqueCommonActivity and read its
            // tvTitle.
            PhysiqueCommonActivity activity = Robolectric.setupActivity(
                    ((Class<?>) screen[0]).asSubclass(PhysiqueCommonActivity.class));
            assertEquals(screen[1], activity.tvTitle.getText().toString());
            activity.findViewById(R.id.title_rl_icon_back).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
