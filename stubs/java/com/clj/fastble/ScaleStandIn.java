/*
 * Stand-in for the BLE height/weight scale (no device on this host). A try or a test connects it,
 * then sends packets as the scale sends its reading; each reaches the notify callback opened on it.
 */
package com.clj.fastble;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;

import java.nio.charset.StandardCharsets;

public class ScaleStandIn {
    private final BleDevice device;

    public ScaleStandIn(String name, String mac) {
        device = new BleDevice(name, mac);
    }

    public BleDevice connect() {
        BleManager.getInstance().connected.add(device);
        return device;
    }

    public void disconnect() {
        BleManager.getInstance().connected.remove(device);
        BleManager.getInstance().notifyCallbacks.remove(device);
    }

    public void send(String packet) {
        BleNotifyCallback callback = BleManager.getInstance().notifyCallbacks.get(device);
        if (callback != null) {
            callback.onCharacteristicChanged(packet.getBytes(StandardCharsets.US_ASCII));
        }
    }
}
