/*
 * Robolectric tests of the path from the physique menu through the card scanner to the check
 * screens. clickTile taps a menu tile and returns the intent it started; scan opens
 * ZxingCheckActivity with that intent, types a card number and presses query, which posts the
 * lookup to the mock server. Each test signs in first, and queues the answer with reply before
 * calling scan, because the query is sent during the click.
 */
package com.elsania.eyehealth.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elsania.eyehealth.AppTestCase;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.physique.PhysiqueDispatcherActivity;
import com.elsania.eyehealth.physique.blood.BloodPressureActivity;
import com.elsania.eyehealth.physique.caries.CariesActivity;
import com.elsania.eyehealth.physique.history.MedicalHistoryActivity;
import com.elsania.eyehealth.physique.hw.HeightWeightActivity;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ScanTest extends AppTestCase {
    /**
     * A successful lookup (resultCode 0); its name and cardNo become the title "张明 20240001"
     * checked on the height-weight screen.
     */
    private static final String STUDENT = "{\"resultCode\":0,\"data\":{\"cardNo\":\"20240001\",\"name\":\"张明\","
            + "\"sex\":1,\"age\":10,\"gradeName\":\"四年级\",\"planCode\":\"GZ2024001\"}}";

    /**
     * A new menu is built on every call, and the result is null when the tile started nothing,
     * which the out-of-plan test relies on.
     */
    private Intent clickTile(int tile) {
        PhysiqueDispatcherActivity menu = Robolectric.setupActivity(PhysiqueDispatcherActivity.class);
        menu.findViewById(tile).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    /**
     * The scanner is built from the tile's intent, so it keeps whatever extras the tile put on it.
     */
    private ZxingCheckActivity scan(Intent scanIntent, String cardNo) {
        ZxingCheckActivity scan = Robolectric.buildActivity(ZxingCheckActivity.class, scanIntent).setup().get();
        ((EditText) scan.findViewById(R.id.et_card_no)).setText(cardNo);
        scan.findViewById(R.id.btn_query).performClick();
        return scan;
    }

    @Test
    public void tileScanOpensHeightWeightForTheStudent() throws Exception {
        signIn(1);
        Intent scanIntent = clickTile(R.id.iv_height_weight);
        assertEquals(ZxingCheckActivity.class.getName(), scanIntent.getComponent().getClassName());
        reply(STUDENT);
        ZxingCheckActivity scan = scan(scanIntent, "20240001");

        RecordedRequest lookup = request();
        assertEquals("/v3/admin/screeningStudentLocal/getScreeningStudentLocalInfoByCardNo", lookup.getPath());
        // checkType 11 is the same value that comes back as the WH_FLAG extra below.
        assertEquals("cardNo=20240001&checkType=11", lookup.getBody().readUtf8());
        Intent check = shadowOf(scan).getNextStartedActivity();
        assertEquals(HeightWeightActivity.class.getName(), check.getComponent().getClassName());
        // The default of 8 makes a missing extra fail instead of matching 11.
        assertEquals(11, check.getIntExtra(HeightWeightActivity.WH_FLAG, 8));
        // A single tile gives saveType 0, while the all tile gives 1 on every screen.
        assertEquals(0, check.getIntExtra("saveType", -1));

        HeightWeightActivity hw = Robolectric.buildActivity(HeightWeightActivity.class, check).setup().get();
        assertEquals("张明 20240001", ((TextView) hw.findViewById(R.id.title_tv_student)).getText().toString());
    }

    @Test
    public void tileOutsideThePlanOnlyToasts() {
        signIn(1);
        assertNull(clickTile(R.id.iv_blood_pressure));
        assertEquals("该计划不需要做该项目。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOrUnknownCardOpensNothing() {
        signIn(1);
        Intent scanIntent = clickTile(R.id.iv_height_weight);
        // A blank card number is rejected with a toast before any request, so the server count
        // stays 0.
        scan(scanIntent, " ");
        assertEquals("请扫描或输入学生卡号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
        // A non-zero resultCode shows the server's message, starts nothing and leaves no current
        // student.
        reply("{\"resultCode\":1,\"message\":\"未找到卡号为999的学生\"}");
        ZxingCheckActivity scan = scan(scanIntent, "999");
        assertEquals("未找到卡号为999的学生", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertNull(DataCenter.getInstance().getCurrentStudent());
    }

    @Test
    public void allOpensThePlansScreensWithHeightWeightOnTopForARecheck() {
        signIn(3);
        // The recheck entry is keyed by the card number from STUDENT.
        RuntimeEnvironment.getApplication().getSharedPreferences("disease_recheck", Context.MODE_PRIVATE)
                .edit().putString("20240001", "身高体重").commit();
        reply(STUDENT);
        ZxingCheckActivity scan = scan(clickTile(R.id.iv_all), "20240001");
        // getNextStartedActivity returns starts oldest first, so this is the order in which the
        // scanner must start the screens.
        Class<?>[] stack = {HeightWeightActivity.class, BloodPressureActivity.class, CariesActivity.class,
                MedicalHistoryActivity.class};
        for (Class<?> screen : stack) {
            Intent started = shadowOf(scan).getNextStartedActivity();
            assertEquals(screen.getName(), started.getComponent().getClassName());
            assertEquals(1, started.getIntExtra("saveType", 0));
        }
        // Exactly four screens are started.
        assertNull(shadowOf(scan).getNextStartedActivity());
    }
}
