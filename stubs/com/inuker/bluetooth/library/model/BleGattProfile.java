/*
 * Stand-in for the BLE library's service profile: a small replacement written for this app over
 * android.bluetooth, not the library's code. It only holds the services found on connecting.
 */
package com.inuker.bluetooth.library.model;

import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;

public class BleGattProfile {

    private final List<BluetoothGattService> mServices;

    public BleGattProfile(List<BluetoothGattService> services) {
        mServices = new ArrayList<>(services);
    }

    public List<BluetoothGattService> getServices() {
        return mServices;
    }
}
