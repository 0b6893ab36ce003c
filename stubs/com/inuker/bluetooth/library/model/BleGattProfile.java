/*
 * Stand-in for the BLE library's service profile: a small replacement written for this app over
 * android.bluetooth, not the library's code. The app reads nothing from it, so it holds nothing.
 */
package com.inuker.bluetooth.library.model;

/**
 * Holds no services, unlike the library.
 */
public class BleGattProfile {
}
