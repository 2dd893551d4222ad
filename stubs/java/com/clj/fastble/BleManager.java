/*
 * Stand-in for FastBle's BleManager (FastBle is not served by any reachable registry; this host
 * has no Bluetooth). It keeps the connected devices and, per device, the notify callback that
 * their packets go to. Devices connect through ScaleStandIn.
 */
package com.clj.fastble;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    final List<BleDevice> connected = new ArrayList<>();
    final Map<BleDevice, BleNotifyCallback> notifyCallbacks = new HashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public List<BleDevice> getAllConnectedDevice() {
        return new ArrayList<>(connected);
    }

    /**
     * The UUIDs are ignored and success is reported at once; FastBle finds that characteristic and
     * reports only after enabling notification.
     */
    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        if (!connected.contains(bleDevice)) {
            callback.onNotifyFailure(new BleException(102, "This device not connect!"));
            return;
        }
        notifyCallbacks.put(bleDevice, callback);
        callback.onNotifySuccess();
    }
}
