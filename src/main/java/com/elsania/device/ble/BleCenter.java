/*
 * Relays notifications from a BLE device to the one listener a screen has set. The singleton
 * subscribes to ServiceOperatEntity events on RxBus when it is first created, so getInstance must
 * run before such an event is sent or the event is missed. On an open-notify event it asks FastBle
 * to notify on the fixed service and characteristic, then forwards each callback to whichever
 * listener is set at that moment.
 */
package com.elsania.device.ble;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.elsania.common.util.RxBus;
import com.elsania.device.ble.entitiy.ServiceOperatEntity;

import java.util.List;

/**
 * The connected BLE device and its notifications: on a ServiceOperatEntity event that opens them,
 * every packet goes to the screen's listener.
 */
public class BleCenter {
    public static final String SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";

    private static BleCenter instance;
    /**
     * Holds one listener at a time: a new one replaces the old, and null silences the callbacks,
     * which check for it on each call.
     */
    private BleNotifyListener bleNotifyListener;

    private BleCenter() {
        RxBus.get().toObservable(ServiceOperatEntity.class).subscribe(this::onServiceOperat);
    }

    /**
     * Synchronized so two threads cannot create two instances, each with its own bus subscription.
     */
    public static synchronized BleCenter getInstance() {
        if (instance == null) {
            instance = new BleCenter();
        }
        return instance;
    }

    public void setBleNotifyListener(BleNotifyListener bleNotifyListener) {
        this.bleNotifyListener = bleNotifyListener;
    }

    public BleDevice getConnectedBleDevice() {
        List<BleDevice> devices = BleManager.getInstance().getAllConnectedDevice();
        // Takes the first device from FastBle's connected list, or returns null when none is
        // connected.
        return devices.isEmpty() ? null : devices.get(0);
    }

    private void onServiceOperat(ServiceOperatEntity entity) {
        // Any other operation code is ignored.
        if (entity.getOperat() != ServiceOperatEntity.OPERAT_OPEN_NOTIFY) {
            return;
        }
        BleManager.getInstance().notify(entity.getBleDevice(), SERVICE_UUID, NOTIFY_UUID, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                if (bleNotifyListener != null) bleNotifyListener.onNotifySuccess();
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                if (bleNotifyListener != null) bleNotifyListener.onNotifyFailure(exception);
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                if (bleNotifyListener != null) bleNotifyListener.onCharacteristicChanged(data);
            }
        });
    }

    public interface BleNotifyListener {

        void onNotifySuccess();

        void onNotifyFailure(BleException exception);

        void onCharacteristicChanged(byte[] data);
    }
}
