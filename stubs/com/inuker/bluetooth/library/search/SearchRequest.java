/*
 * Stand-in for the BLE library's search request: a small replacement written for this app over
 * android.bluetooth, not the library's code. It only holds how long an LE scan lasts.
 */
package com.inuker.bluetooth.library.search;

public class SearchRequest {

    private final int mDuration;

    private SearchRequest(int duration) {
        mDuration = duration;
    }

    /**
     * Length of the LE scan in milliseconds.
     */
    public int getDuration() {
        return mDuration;
    }

    public static class Builder {

        private int mDuration;

        /**
         * Scans for LE devices for the given time in milliseconds.
         */
        public Builder searchBluetoothLeDevice(int duration) {
            // Replaces; the library adds a scan per call.
            mDuration = duration;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(mDuration);
        }
    }
}
