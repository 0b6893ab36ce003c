/*
 * Stand-in for the BLE library's connect callback: a small replacement written for this app over
 * android.bluetooth, not the library's code.
 */
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {

    /**
     * Called on the main thread: code 0 with the discovered services once the link is up and its
     * services are known, a non-zero code (profile null) when connecting failed.
     */
    void onResponse(int code, BleGattProfile profile);
}
