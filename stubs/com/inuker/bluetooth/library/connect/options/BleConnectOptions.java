/*
 * Stand-in for the BLE library's connect options: a small replacement written for this app over
 * android.bluetooth, not the library's code. The app only builds the default options, so it holds
 * nothing.
 */
package com.inuker.bluetooth.library.connect.options;

/**
 * No retry or timeout settings, unlike the library.
 */
public class BleConnectOptions {

    private BleConnectOptions() {
    }

    public static class Builder {

        public BleConnectOptions build() {
            return new BleConnectOptions();
        }
    }
}
