/*
 * Stand-in for the BLE library's search callback: a small replacement written for this app over
 * android.bluetooth, not the library's code. All calls arrive on the main thread.
 */
package com.inuker.bluetooth.library.search.response;

import com.inuker.bluetooth.library.search.SearchResult;

public interface SearchResponse {

    void onSearchStarted();

    /**
     * Called once per device address during one search.
     */
    void onDeviceFounded(SearchResult device);

    /**
     * The search ran its time (or could not run) and ended.
     */
    void onSearchStopped();

    /**
     * The search was ended early by stopSearch().
     */
    void onSearchCanceled();
}
