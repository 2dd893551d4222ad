/*
 * Holds static lookup data: the list of project labels for the current user's plan type, a shared
 * map from project label to device number, and two per-age range tables. The plan-based methods
 * read the plan type from the DataCenter singleton on every call, so their results follow
 * whichever user is loaded and nothing is cached. A device number has to be stored with
 * addDeviceNoWithType under the exact label string before getDeviceNoWithType can return it,
 * because that method turns an item code into one of those labels first. The range tables are
 * filled once in the static initializer for ages 6 to 19 and are read through getters that clamp
 * the age.
 */
package com.elsania.eyehealth.base;

import java.util.Arrays;
import java.util.HashMap;

public class Config {

    /**
     * Builds the same per-plan label list as getProjectsArray and joins it with "、" for display.
     * The two switches are separate copies, so a change to one plan's labels has to be made in
     * both places.
     */
    public static String getProjects() {
        String[] projects;

        int planType = DataCenter.getInstance().getUserData().getUser().getPlanType();
        switch (planType) {
            case 1:
                projects = new String[]{"视力", "屈光", "疾病史", "身高体重"};
                break;
            case 2:
                projects = new String[]{"视力", "屈光", "疾病史", "龋齿", "身高体重", "血压和生理状况", "脊柱弯曲"};
                break;
            case 3:
                projects = new String[]{"视力", "疾病史", "龋齿", "身高体重", "血压和生理状况"};
                break;
            // Any plan type other than 1, 2 or 3, including 0, falls back to the two-label list.
            default:
                projects = new String[]{"视力", "屈光"};
                break;
        }
        return join("、",projects);
    }

    /**
     * Puts the separator only between elements. For {"a","b","c"} the loop appends "a、" and "b、",
     * then adds "c", giving "a、b、c". A null or empty array gives "".
     */
    private static String join(String separator,String[] array) {
        if (array==null || array.length==0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // len is the index of the last element. With one element it is 0, so the loop is skipped
        // and only array[0] is appended.
        int len = array.length-1;
        for (int i=0; i<len;i++) {
            builder.append(array[i]);
            builder.append(separator);
        }
        builder.append(array[len]);
        return builder.toString();
    }

    /**
     * Checks whether the current plan covers the label at a fixed position in the full seven-label
     * list. Position must be 0 to 6, or the array access throws. Example: with plan type 3,
     * position 1 picks "屈光", which is not in plan 3's list, so the result is false.
     */
    public static boolean isContainPro(int position) {
        String[] values = new String[]{"视力", "屈光", "疾病史", "龋齿", "身高体重", "血压和生理状况", "脊柱弯曲"};
        String value = values[position];
        return Arrays.asList(getProjectsArray()).contains(value);
    }

    /**
     * Returns a new array on each call, so callers may change it without affecting later calls.
     */
    public static String[] getProjectsArray() {
        String[] projects;

        int planType = DataCenter.getInstance().getUserData().getUser().getPlanType();
        switch (planType) {
            case 1:
                projects = new String[]{"视力", "屈光", "疾病史", "身高体重"};
                break;
            case 2:
                projects = new String[]{"视力", "屈光", "疾病史", "龋齿", "身高体重", "血压和生理状况", "脊柱弯曲"};
                break;
            case 3:
                projects = new String[]{"视力", "疾病史", "龋齿", "身高体重", "血压和生理状况"};
                break;
            default:
                projects = new String[]{"视力", "屈光"};
                break;
        }

        return projects;
    }
    /**
     * Maps an item code to a project label, then looks up the device number stored for that label.
     * The result is null when nothing has been registered for the label.
     */
    public static String getDeviceNoWithType(int item) {
        String type;
        switch (item) {
            case 1:
                type = "屈光";
                break;

            case 15:
                type = "疾病史";
                break;
            case 11:
                type = "身高体重";
                break;

            case 12:
                type = "血压和生理状况";
                break;
            case 13:
                type = "龋齿";
                break;
            case 14:
                type = "脊柱弯曲";
                break;
            // Every code not listed above, including 0, is treated as "视力".
            default:
                type = "视力";
                break;
        }
        return mapForDeviceNo.get(type);
    }

    /**
     * A later call with the same type replaces the earlier device number. The type must equal the
     * label strings used in getDeviceNoWithType for the value to be found.
     */
    public static void addDeviceNoWithType(String type, String deviceNo) {
        mapForDeviceNo.put(type, deviceNo);
    }
    /**
     * Static and shared by all callers for the life of the class. It starts empty and is filled
     * only through addDeviceNoWithType.
     */
    private static HashMap<String, String> mapForDeviceNo = new HashMap<>();

    /**
     * Both tables are keyed by age, and each entry's own age field equals its key.
     */
    private static HashMap<Integer, SdScope> mapSdScope = new HashMap<Integer, SdScope>();
    private static HashMap<Integer, HwScope> mapHwScope = new HashMap<Integer, HwScope>();
    static  {
        mapSdScope.put(6, new SdScope(6, 80, 110, 40, 75, 75, 110, 40, 75));
        mapSdScope.put(7, new SdScope(7, 80, 114, 40, 78, 80, 112, 40, 78));
        mapSdScope.put(8, new SdScope(8, 80, 118, 42, 80, 80, 115, 42, 80));
        mapSdScope.put(9, new SdScope(9, 80, 120, 45, 80, 80, 120, 45, 80));
        mapSdScope.put(10, new SdScope(10, 82, 120, 45, 80, 81, 120, 45, 80));
        mapSdScope.put(11, new SdScope(11, 85, 120, 48, 80, 86, 120, 50, 80));
        mapSdScope.put(12, new SdScope(12, 86, 122, 50, 80, 86, 123, 50, 80));
        mapSdScope.put(13, new SdScope(13, 88, 126, 49, 80, 88, 122, 50, 80));
        mapSdScope.put(14, new SdScope(14, 90, 130, 50, 80, 90, 124, 50, 80));
        mapSdScope.put(15, new SdScope(15, 90, 130, 50, 82, 90, 126, 50, 80));
        mapSdScope.put(16, new SdScope(16, 90, 134, 54, 85, 90, 125, 52, 80));
        mapSdScope.put(17, new SdScope(17, 95, 136, 56, 86, 90, 126, 54, 80));
        mapSdScope.put(18, new SdScope(18, 94, 138, 55, 88, 90, 126, 50, 82));
        mapSdScope.put(19, new SdScope(19, 90, 135, 54, 88, 90, 124, 50, 82));

        mapHwScope.put(6, new HwScope(6, 100, 135, 12, 20, 100, 135, 12, 20));
        mapHwScope.put(7, new HwScope(7, 105, 137, 13, 30, 105, 136, 12, 29));
        mapHwScope.put(8, new HwScope(8, 109, 142, 14, 33, 108, 142, 13, 32));
        mapHwScope.put(9, new HwScope(9, 113, 148, 14, 37, 113, 148, 14, 36));
        mapHwScope.put(10, new HwScope(10, 118, 153, 15, 41, 116, 156, 15, 42));
        mapHwScope.put(11, new HwScope(11, 121, 160, 16, 46, 121, 164, 15, 48));
        mapHwScope.put(12, new HwScope(12, 123, 167, 17, 52, 126, 168, 17, 54));
        mapHwScope.put(13, new HwScope(13, 129, 178, 19, 61, 135, 171, 23, 59));
        mapHwScope.put(14, new HwScope(14, 136, 183, 23, 67, 138, 175, 26, 62));
        mapHwScope.put(15, new HwScope(15, 144, 185, 29, 71, 138, 175, 29, 70));
        mapHwScope.put(16, new HwScope(16, 150, 185, 34, 85, 140, 175, 31, 75));
        mapHwScope.put(17, new HwScope(17, 151, 187, 36, 90, 142, 175, 32, 80));
        mapHwScope.put(18, new HwScope(18, 152, 187, 38, 90, 142, 175, 32, 80));
        mapHwScope.put(19, new HwScope(19, 153, 187, 40, 90, 142, 175, 32, 80));
    }

    /**
     * Clamps the age to the range 6 to 19 before the lookup. Example: age 4 reads the row for 6
     * and age 25 reads the row for 19.
     */
    public static SdScope getSdScopeWithAge(int age) {
        if (age<6) {
            age = 6;
        }
        if (age>19) {
            age = 19;
        }
        return mapSdScope.get(age);
    }

    /**
     * Uses the same clamping as getSdScopeWithAge. Example: age 3 returns the row for 6, whose
     * four male values are 100, 135, 12 and 20.
     */
    public static HwScope getHwScopeWithAge(int age) {
        if (age<6) {
            age = 6;
        }
        if (age>19) {
            age = 19;
        }
        return mapHwScope.get(age);
    }

    /**
     * Holds one age row of Sbp and Dbp low and high bounds, kept separately for male and female.
     * The fields are only set in the constructor and are read through the getters.
     */
    public static class SdScope {
        private int age = 0;
        private int maleSbpLow = 0;
        public int maleSbpHigh = 0;
        public int maleDbpLow = 0;
        public int maleDbpHigh = 0;

        public int femaleSbpLow = 0;
        public int femaleSbpHigh = 0;
        public int femaleDbpLow = 0;
        public int femaleDbpHigh = 0;

        /**
         * The parameters go in low-then-high pairs: male Sbp, male Dbp, female Sbp, female Dbp.
         */
        public SdScope(int age, int maleSbpLow, int maleSbpHigh, int maleDbpLow, int maleDbpHigh,
                       int femaleSbpLow, int femaleSbpHigh, int femaleDbpLow, int femaleDbpHigh) {
            this.age = age;
            this.maleSbpLow = maleSbpLow;
            this.maleSbpHigh = maleSbpHigh;
            this.maleDbpLow = maleDbpLow;
            this.maleDbpHigh = maleDbpHigh;
            this.femaleSbpLow = femaleSbpLow;
            this.femaleSbpHigh = femaleSbpHigh;
            this.femaleDbpLow = femaleDbpLow;
            this.femaleDbpHigh = femaleDbpHigh;
        }

        public int getAge() {
            return age;
        }

        public int getMaleSbpLow() {
            return maleSbpLow;
        }

        public int getMaleSbpHigh() {
            return maleSbpHigh;
        }

        public int getMaleDbpLow() {
            return maleDbpLow;
        }

        public int getMaleDbpHigh() {
            return maleDbpHigh;
        }

        public int getFemaleSbpLow() {
            return femaleSbpLow;
        }

        public int getFemaleSbpHigh() {
            return femaleSbpHigh;
        }

        public int getFemaleDbpLow() {
            return femaleDbpLow;
        }

        public int getFemaleDbpHigh() {
            return femaleDbpHigh;
        }
    }

    /**
     * Holds one age row of height and weight low and high bounds, kept separately for male and
     * female, in the same layout as SdScope.
     */
    public static class HwScope {
        private int age = 0;
        private int maleHeightLow = 0;
        public int maleHeightHigh = 0;
        public int maleWeightLow = 0;
        public int maleWeightHigh = 0;

        private int femaleHeightLow = 0;
        public int femaleHeightHigh = 0;
        public int femaleWeightLow = 0;
        public int femaleWeightHigh = 0;

        /**
         * The parameters go in low-then-high pairs: male height, male weight, female height,
         * female weight.
         */
        public HwScope(int age, int maleHeightLow, int maleHeightHigh, int maleWeightLow, int maleWeightHigh,
                       int femaleHeightLow, int femaleHeightHigh, int femaleWeightLow, int femaleWeightHigh) {
            this.age = age;
            this.maleHeightLow = maleHeightLow;
            this.maleHeightHigh = maleHeightHigh;
            this.maleWeightLow = maleWeightLow;
            this.maleWeightHigh = maleWeightHigh;
            this.femaleHeightLow = femaleHeightLow;
            this.femaleHeightHigh = femaleHeightHigh;
            this.femaleWeightLow = femaleWeightLow;
            this.femaleWeightHigh = femaleWeightHigh;
        }

        /**
         * Returns the row's age, which matches the map key the row was stored under.
         */
        public int getAge() {
            return age;
        }

        public int getMaleHeightLow() {
            return maleHeightLow;
        }

        public int getMaleHeightHigh() {
            return maleHeightHigh;
        }

        public int getMaleWeightLow() {
            return maleWeightLow;
        }

        public int getMaleWeightHigh() {
            return maleWeightHigh;
        }

        public int getFemaleHeightLow() {
            return femaleHeightLow;
        }

        public int getFemaleHeightHigh() {
            return femaleHeightHigh;
        }

        public int getFemaleWeightLow() {
            return femaleWeightLow;
        }

        public int getFemaleWeightHigh() {
            return femaleWeightHigh;
        }
    }
}
