/*
 * Lists Bluetooth LE devices found by a five-second scan that starts each time the dialog is
 * shown. show resets the shared device list and starts the scan, and the SearchResponse callbacks
 * add found devices and flip mSearching. Every change goes through status(), which picks one of
 * four binding states from mSearching and whether the list is empty. Tapping a row stops the scan,
 * dismisses the dialog and hands the address to LineDevice.connect. Dismissing the dialog in any
 * way also stops the scan.
 */
package com.elvivan.scale.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Window;

import com.elvivan.scale.BR;
import com.elvivan.scale.R;
import com.elvivan.scale.base.LineApplication;
import com.elvivan.scale.base.LineDevice;
import com.elvivan.scale.base.di.ApplicationComponent;
import com.elvivan.scale.databinding.DeviceDialogRoot;
import com.elvivan.scale.databinding.ItemDevice;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.List;

import pers.like.framework.main.ui.component.BaseAdapter;
import pers.like.framework.main.util.ViewUtil;

/**
 * Scans for LE devices while shown and lists them. A tap on a row stops the scan, closes the
 * dialog and connects that device through LineDevice, which saves its MAC.
 */
public class DeviceDialog extends Dialog {

    /**
     * Length of each LE scan in milliseconds, passed to searchBluetoothLeDevice.
     */
    private static final int SCAN_DURATION = 5000;

    /**
     * Values of the binding's status variable.
     */
    private static final int STATUS_LOADING = 0;
    private static final int STATUS_LOADING_LIST = 1;
    private static final int STATUS_EMPTY = 2;
    private static final int STATUS_LIST = 3;

    private DeviceDialogRoot mRoot;
    private BaseAdapter<SearchResult, ItemDevice> adapter;
    private BluetoothClient mBluetooth;
    private LineDevice mDevice;
    /**
     * Backs the adapter and is cleared on every show, so a reopened dialog starts from an empty
     * list and rows from an earlier scan are gone.
     */
    private List<SearchResult> mDevices = new ArrayList<>();
    /**
     * True from show until the client reports stop or cancel; together with mDevices it picks the
     * status.
     */
    private boolean mSearching = false;

    private SearchResponse searchResponse = new SearchResponse() {
        @Override
        public void onSearchStarted() {
            mSearching = true;
            status();
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            // The client reports each address once per scan.
            mDevices.add(device);
            // The whole list is handed over again so the new row appears.
            adapter.replaceData(mDevices);
            status();
        }

        @Override
        public void onSearchStopped() {
            mSearching = false;
            status();
        }

        @Override
        public void onSearchCanceled() {
            // A canceled scan ends the loading state the same way as one that stopped.
            mSearching = false;
            status();
        }
    };

    public DeviceDialog(Context context) {
        super(context, R.style.BaseDialog_Trans);
        mRoot = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_device, null, false);
        setContentView(mRoot.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.getAttributes().width = new ViewUtil(context).getWidth(0.8f);
        }

        ApplicationComponent component = (ApplicationComponent) ((LineApplication) context.getApplicationContext()).get();
        mBluetooth = component.bluetooth();
        mDevice = component.device();

        adapter = new BaseAdapter<>(BR.device, R.layout.item_device);
        adapter.setOnItemClickListener((device, position) -> {
            // The scan is stopped before connecting so it no longer runs while LineDevice
            // connects.
            mBluetooth.stopSearch();
            dismiss();
            mDevice.connect(device.getAddress());
        });
        mRoot.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRoot.recyclerView.setAdapter(adapter);

        // The scan must not outlive the dialog.
        setOnDismissListener(dialog -> mBluetooth.stopSearch());
    }

    /**
     * Shows the dialog and starts a new scan with an empty list.
     */
    @Override
    public void show() {
        super.show();
        mDevices.clear();
        adapter.replaceData(mDevices);
        // Set here rather than waiting for onSearchStarted, so the loading state shows at once.
        mSearching = true;
        status();
        mBluetooth.search(new SearchRequest.Builder()
                .searchBluetoothLeDevice(SCAN_DURATION)
                .build(), searchResponse);
    }

    /**
     * 0 scanning with none found, 1 scanning with some, 2 ended with none, 3 ended with some.
     */
    private void status() {
        // Example: a scan still running with two devices found gives 1; after it stops with none
        // found gives 2.
        int status;
        if (mSearching) {
            status = mDevices.isEmpty() ? STATUS_LOADING : STATUS_LOADING_LIST;
        } else {
            status = mDevices.isEmpty() ? STATUS_EMPTY : STATUS_LIST;
        }
        mRoot.setStatus(status);
        // Applies the new status now instead of on the next frame.
        mRoot.executePendingBindings();
    }
}
