/*
 * Single holder of app state. The sign-in reply and the current student live only in memory and
 * are lost when the process ends. The server URL, screening machine, confirm style and per-item
 * device types are read from preferences on every call, so a changed setting takes effect at once.
 * Api reads getServerUrl on each service request for the same reason.
 */
package com.elsania.eyehealth.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.elsania.common.util.Utils;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.common.entity.LoginResponse;
import com.elsania.eyehealth.common.entity.StudentEntity;

/**
 * The signed-in user and the student being checked, kept for this run, and the settings, kept in
 * the shared preferences "settings" (the disease recheck list in "disease_recheck": card number
 * to the items to recheck).
 */
public class DataCenter {
    /**
     * Default server: the screening server stand-in on this machine (stubs/server).
     */
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8090/";
    public static final String KEY_SERVER_URL = "server_url";
    public static final String KEY_SCREEN_MACHINE = "screen_machine";
    public static final String KEY_CHECK_SCREEN_ALL_STYLE = "check_screen_all_style";
    /**
     * A prefix: the item number is appended, so item 3 reads the key device_type_3.
     */
    public static final String KEY_DEVICE_TYPE = "device_type_";

    private static final DataCenter INSTANCE = new DataCenter();

    private LoginResponse userData;
    private StudentEntity currentStudent;

    public static DataCenter getInstance() {
        return INSTANCE;
    }

    public LoginResponse getUserData() {
        return userData;
    }

    public void setUserData(LoginResponse userData) {
        this.userData = userData;
    }

    public StudentEntity getCurrentStudent() {
        return currentStudent;
    }

    public void setCurrentStudent(StudentEntity currentStudent) {
        this.currentStudent = currentStudent;
    }

    public String getCurrentStudentIdCard() {
        // Null when no student is set. A student without a card number also gives null.
        return currentStudent == null ? null : currentStudent.getCardNo();
    }

    public String getServerUrl() {
        return settings().getString(KEY_SERVER_URL, DEFAULT_SERVER_URL);
    }

    /**
     * The machine this tablet screens with; by default height and weight are typed in by hand.
     */
    public String getCurrentScreenMachine() {
        // The default text comes from the app's string resources, so it follows the device
        // language.
        return settings().getString(KEY_SCREEN_MACHINE, Utils.getApp().getString(R.string.machine_height_weight_hand));
    }

    /**
     * Whether each upload waits for a confirm first.
     */
    public boolean isNeedCheckScreenAllStyle() {
        return settings().getBoolean(KEY_CHECK_SCREEN_ALL_STYLE, false);
    }

    public String getDeviceType(int item) {
        // An empty string means no device type is stored for that item.
        return settings().getString(KEY_DEVICE_TYPE + item, "");
    }

    public String getDiseaseRecheck(String cardNo) {
        // Empty when the card number has no recheck entry.
        return diseaseRecheck().getString(cardNo, "");
    }

    public void removeDiseaseRecheck(String cardNo) {
        // apply writes to disk in the background, while the in-memory preferences change at once.
        diseaseRecheck().edit().remove(cardNo).apply();
    }

    private SharedPreferences settings() {
        // Looked up by name on each call. Android caches the preferences instance per name, so
        // repeated calls are cheap.
        return Utils.getApp().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    private SharedPreferences diseaseRecheck() {
        return Utils.getApp().getSharedPreferences("disease_recheck", Context.MODE_PRIVATE);
    }
}
