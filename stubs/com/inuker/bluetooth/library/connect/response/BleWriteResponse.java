/*
 * Stand-in for the BLE library's write callback: a small replacement written for this app over
 * android.bluetooth, not the library's code.
 */
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {

    /**
     * Called on the main thread: 0 when the write was handed to the link, non-zero otherwise.
     */
    void onResponse(int code);
}
