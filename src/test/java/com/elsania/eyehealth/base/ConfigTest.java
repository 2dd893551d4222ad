/*
 * Plain JUnit tests of Config's static rules, fed through DataCenter's user data: the check items
 * per planType, the fixed positions isContainPro counts, device numbers stored by item name and
 * found by item code, and the age clamping of the norm tables.
 */
package com.elsania.eyehealth.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elsania.eyehealth.common.entity.LoginResponse;
import com.google.gson.Gson;

import org.junit.Test;

public class ConfigTest {

    /**
     * No resultCode is given: only the user's planType matters here.
     */
    private static void plan(int planType) {
        DataCenter.getInstance().setUserData(new Gson().fromJson(
                "{\"user\":{\"username\":\"doctor\",\"planType\":" + planType + "}}", LoginResponse.class));
    }

    @Test
    public void planItemsFollowThePlanType() {
        // planTypes 0 and 4 both give only 视力 and 屈光; planType 2's list of all seven items is the
        // order isContainPro counts in.
        String[][] expected = {{"视力", "屈光"}, {"视力", "屈光", "疾病史", "身高体重"},
                {"视力", "屈光", "疾病史", "龋齿", "身高体重", "血压和生理状况", "脊柱弯曲"},
                {"视力", "疾病史", "龋齿", "身高体重", "血压和生理状况"}, {"视力", "屈光"}};
        for (int planType = 0; planType <= 4; planType++) {
            plan(planType);
            assertArrayEquals(expected[planType], Config.getProjectsArray());
            assertEquals(String.join("、", expected[planType]), Config.getProjects());
        }
    }

    @Test
    public void isContainProCountsTheFixedOrder() {
        // With planType 3 the items are 视力, 疾病史, 龋齿, 身高体重 and 血压和生理状况, so positions 0 and 5 are in
        // while 1 (屈光) and 6 (脊柱弯曲) are not.
        plan(3);
        assertTrue(Config.isContainPro(0));
        assertFalse(Config.isContainPro(1));
        assertTrue(Config.isContainPro(5));
        assertFalse(Config.isContainPro(6));
    }

    @Test
    public void deviceNumbersAreFoundByItemCode() {
        assertNull(Config.getDeviceNoWithType(14));
        Config.addDeviceNoWithType("脊柱弯曲", "SP-1");
        // A second number for the same item replaces the first.
        Config.addDeviceNoWithType("脊柱弯曲", "SP-2");
        assertEquals("SP-2", Config.getDeviceNoWithType(14));
        Config.addDeviceNoWithType("视力", "V-1");
        assertEquals("V-1", Config.getDeviceNoWithType(0));
        // An unmatched code such as 99 also returns the 视力 number.
        assertEquals("V-1", Config.getDeviceNoWithType(99));
    }

    @Test
    public void normTablesAreClampedToSixToNineteen() {
        // assertSame: ages below 6 and above 19 return the very objects for 6 and 19.
        assertSame(Config.getHwScopeWithAge(6), Config.getHwScopeWithAge(3));
        assertSame(Config.getHwScopeWithAge(19), Config.getHwScopeWithAge(22));
        assertSame(Config.getSdScopeWithAge(6), Config.getSdScopeWithAge(4));
        assertSame(Config.getSdScopeWithAge(19), Config.getSdScopeWithAge(30));
        assertEquals(100, Config.getHwScopeWithAge(3).getMaleHeightLow());
        assertEquals(110, Config.getSdScopeWithAge(6).getMaleSbpHigh());
    }
}
