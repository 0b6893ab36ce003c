/*
 * Stand-in for the BLE library's scan result: a small replacement written for this app over
 * android.bluetooth, not the library's code.
 */
package com.inuker.bluetooth.library.search;

import android.bluetooth.le.ScanResult;

public class SearchResult {

    private final String mName;
    private final String mAddress;

    public SearchResult(ScanResult result) {
        String name = result.getDevice().getName();
        // The device row (item_device) shows its "unknown" text for the name "NULL".
        mName = name == null ? "NULL" : name;
        mAddress = result.getDevice().getAddress();
    }

    /**
     * The device's name, or "NULL" when it has none.
     */
    public String getName() {
        return mName;
    }

    /**
     * The device's MAC address.
     */
    public String getAddress() {
        return mAddress;
    }
}
