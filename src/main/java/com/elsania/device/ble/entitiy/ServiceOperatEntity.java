/*
 * Immutable event that travels over RxBus to BleCenter. BleCenter acts only on OPERAT_OPEN_NOTIFY
 * and uses the device the event carries.
 */
package com.elsania.device.ble.entitiy;

import com.clj.fastble.data.BleDevice;

/**
 * An operation for the BLE service on a connected device: operat 0 opens its notifications;
 * deviceType 6 is the height/weight scale.
 */
public class ServiceOperatEntity {
    /**
     * The only operation code BleCenter reacts to.
     */
    public static final int OPERAT_OPEN_NOTIFY = 0;

    private final int operat;
    private final int deviceType;
    private final BleDevice bleDevice;

    public ServiceOperatEntity(int operat, int deviceType, BleDevice bleDevice) {
        this.operat = operat;
        this.deviceType = deviceType;
        this.bleDevice = bleDevice;
    }

    public int getOperat() {
        return operat;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }
}
