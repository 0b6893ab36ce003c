/*
 * Stand-in for the BLE library's notification callback: a small replacement written for this app
 * over android.bluetooth, not the library's code.
 */
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {

    /**
     * Called on the main thread for each notification of the characteristic.
     */
    void onNotify(UUID service, UUID character, byte[] value);

    /**
     * Called on the main thread once: 0 when notifications are enabled, non-zero otherwise.
     */
    void onResponse(int code);
}
