/*
 * Stand-in for FastBle's BleDevice (FastBle is not served by any reachable registry): a device
 * known by its name and address.
 */
package com.clj.fastble.data;

/**
 * FastBle's wraps a BluetoothDevice; this keeps only a name and address, with no getters.
 */
public class BleDevice {
    private final String name;
    private final String mac;

    public BleDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }
}
