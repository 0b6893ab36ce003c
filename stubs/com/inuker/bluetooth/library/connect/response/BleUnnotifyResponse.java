/*
 * Stand-in for the BLE library's callback of unnotify: a small replacement written for this app
 * over android.bluetooth, not the library's code.
 */
package com.inuker.bluetooth.library.connect.response;

public interface BleUnnotifyResponse {

    /**
     * Called on the main thread: 0 when notifications were turned off, non-zero otherwise.
     */
    void onResponse(int code);
}
