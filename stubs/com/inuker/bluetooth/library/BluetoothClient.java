/*
 * Stand-in for the BLE library's client: a small replacement written for this app over
 * android.bluetooth (BluetoothAdapter, connectGatt, notifications, writes without response, LE
 * scan), not the library's code. Only the members the app calls are here.
 */
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * BLE client keeping one BluetoothGatt per MAC. Every response is delivered on the main thread;
 * code 0 means success and -1 failure.
 */
public class BluetoothClient {

    private static final int SUCCESS = 0;
    private static final int FAILED = -1;
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> mConnections = new ConcurrentHashMap<>();
    private Search mSearch;

    public BluetoothClient(Context context) {
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    @SuppressWarnings("deprecation")
    public void openBluetooth() {
        BluetoothAdapter adapter = adapter();
        if (adapter != null) {
            adapter.enable();
        }
    }

    /**
     * Connects the device and discovers its services; the response gets 0 once both are done, or
     * -1 when the link fails or drops first. A link already kept for the MAC is
     * closed and replaced.
     */
    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        // options is never read in this stub; the library applies its connect and
        // service-discovery retries and timeouts.
        disconnect(mac);
        BluetoothAdapter adapter = adapter();
        if (adapter == null) {
            mMainHandler.post(() -> response.onResponse(FAILED, null));
            return;
        }
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        Connection connection = new Connection(mac, response);
        mConnections.put(mac, connection);
        BluetoothGatt gatt = device.connectGatt(mContext, false, connection);
        if (gatt == null) {
            connection.fail();
            return;
        }
        connection.mGatt = gatt;
    }

    /**
     * Drops the link to the MAC, if one is kept, and forgets it. Its pending responses get no
     * answer.
     */
    public void disconnect(String mac) {
        Connection connection = mConnections.remove(mac);
        if (connection != null && connection.mGatt != null) {
            connection.mGatt.disconnect();
            connection.mGatt.close();
        }
    }

    /**
     * Enables notifications of the characteristic (and writes its 0x2902 descriptor when it has
     * one); each notification then goes to response.onNotify.
     */
    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        Connection connection = mConnections.get(mac);
        BluetoothGattCharacteristic characteristic = characteristic(connection, service, character);
        if (characteristic == null
                || !connection.mGatt.setCharacteristicNotification(characteristic, true)) {
            mMainHandler.post(() -> response.onResponse(FAILED));
            return;
        }
        connection.mNotifies.put(key(service, character), response);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor != null) {
            writeDescriptor(connection.mGatt, descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        }
        // Answers 0 as soon as the descriptor write is started; the library answers only after
        // that write's callback.
        mMainHandler.post(() -> response.onResponse(SUCCESS));
    }

    /**
     * Stops delivering the characteristic's notifications. The descriptor is left as it is, so a
     * notify right after does not meet a GATT write still in progress.
     */
    public void unnotify(String mac, UUID service, UUID character, BleUnnotifyResponse response) {
        Connection connection = mConnections.get(mac);
        BluetoothGattCharacteristic characteristic = characteristic(connection, service, character);
        if (characteristic == null) {
            mMainHandler.post(() -> response.onResponse(FAILED));
            return;
        }
        connection.mNotifies.remove(key(service, character));
        connection.mGatt.setCharacteristicNotification(characteristic, false);
        mMainHandler.post(() -> response.onResponse(SUCCESS));
    }

    /**
     * Writes the value to the characteristic without response.
     */
    @SuppressWarnings("deprecation")
    public void writeNoRsp(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        // Requests are not queued in this stub and go out at once; the library runs one GATT
        // request at a time per device.
        Connection connection = mConnections.get(mac);
        BluetoothGattCharacteristic characteristic = characteristic(connection, service, character);
        boolean written = false;
        if (characteristic != null) {
            int writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
            characteristic.setWriteType(writeType);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                written = connection.mGatt.writeCharacteristic(characteristic, value, writeType)
                        == BluetoothStatusCodes.SUCCESS;
            } else {
                characteristic.setValue(value);
                written = connection.mGatt.writeCharacteristic(characteristic);
            }
        }
        int code = written ? SUCCESS : FAILED;
        mMainHandler.post(() -> response.onResponse(code));
    }

    /**
     * Scans for LE devices for the request's duration. On the main thread the response gets
     * onSearchStarted, onDeviceFounded once per address, then onSearchStopped (at once when
     * Bluetooth is off). A search still running is cancelled first.
     */
    public void search(SearchRequest request, SearchResponse response) {
        stopSearch();
        mMainHandler.post(response::onSearchStarted);
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            mMainHandler.post(response::onSearchStopped);
            return;
        }
        Search search = new Search(adapter, scanner, response);
        mSearch = search;
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        scanner.startScan(null, settings, search);
        mMainHandler.postDelayed(search.mTimeout, request.getDuration());
    }

    /**
     * Ends the running search early; its response gets onSearchCanceled.
     */
    public void stopSearch() {
        Search search = mSearch;
        if (search != null) {
            search.end();
            mMainHandler.post(search.mResponse::onSearchCanceled);
        }
    }

    private static String key(UUID service, UUID character) {
        return service + "/" + character;
    }

    private static BluetoothGattCharacteristic characteristic(Connection connection, UUID service, UUID character) {
        if (connection == null || connection.mGatt == null) {
            return null;
        }
        BluetoothGattService gattService = connection.mGatt.getService(service);
        return gattService == null ? null : gattService.getCharacteristic(character);
    }

    @SuppressWarnings("deprecation")
    private static void writeDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, byte[] value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt.writeDescriptor(descriptor, value);
        } else {
            descriptor.setValue(value);
            gatt.writeDescriptor(descriptor);
        }
    }

    /**
     * The link to one MAC: answers the connect response and passes notifications on.
     */
    private class Connection extends BluetoothGattCallback {

        private final String mMac;
        private BleConnectResponse mConnectResponse;
        private volatile BluetoothGatt mGatt;
        private final Map<String, BleNotifyResponse> mNotifies = new ConcurrentHashMap<>();

        Connection(String mac, BleConnectResponse response) {
            mMac = mac;
            mConnectResponse = response;
        }

        private boolean current() {
            return mConnections.get(mMac) == this;
        }

        /**
         * Forgets and closes this link, and answers a pending connect with -1.
         */
        private void fail() {
            mConnections.remove(mMac, this);
            if (mGatt != null) {
                mGatt.close();
            }
            answer(FAILED, null);
        }

        private synchronized void answer(int code, BleGattProfile profile) {
            BleConnectResponse response = mConnectResponse;
            mConnectResponse = null;
            if (response != null) {
                mMainHandler.post(() -> response.onResponse(code, profile));
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (!current()) {
                return;
            }
            mGatt = gatt;
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                if (!gatt.discoverServices()) {
                    fail();
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                fail();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (!current()) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                answer(SUCCESS, new BleGattProfile());
            } else {
                fail();
            }
        }

        /**
         * Android 13 and later call only this overload (its default forwards to the old one, which
         * is not called here), so each notification is delivered once.
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            deliver(characteristic, value);
        }

        /**
         * Before Android 13 only this overload is called.
         */
        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            deliver(characteristic, characteristic.getValue());
        }

        private void deliver(BluetoothGattCharacteristic characteristic, byte[] value) {
            BluetoothGattService service = characteristic.getService();
            if (!current() || service == null) {
                return;
            }
            UUID serviceId = service.getUuid();
            UUID characterId = characteristic.getUuid();
            BleNotifyResponse response = mNotifies.get(key(serviceId, characterId));
            if (response != null) {
                byte[] copy = value == null ? null : value.clone();
                mMainHandler.post(() -> response.onNotify(serviceId, characterId, copy));
            }
        }
    }

    /**
     * One LE scan: reports each address once, and ends after the request's duration.
     */
    private class Search extends ScanCallback {

        private final BluetoothAdapter mAdapter;
        private final BluetoothLeScanner mScanner;
        private final SearchResponse mResponse;
        private final Set<String> mFound = new HashSet<>();
        private final Runnable mTimeout = this::stop;

        Search(BluetoothAdapter adapter, BluetoothLeScanner scanner, SearchResponse response) {
            mAdapter = adapter;
            mScanner = scanner;
            mResponse = response;
        }

        /**
         * Ends the search and tells its response it stopped.
         */
        private void stop() {
            end();
            mResponse.onSearchStopped();
        }

        private void end() {
            mMainHandler.removeCallbacks(mTimeout);
            if (mSearch == this) {
                mSearch = null;
            }
            // The scanner refuses to stop a scan once Bluetooth is off; the scan has ended then.
            if (mAdapter.isEnabled()) {
                mScanner.stopScan(this);
            }
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            mMainHandler.post(() -> {
                if (mSearch == this && mFound.add(result.getDevice().getAddress())) {
                    mResponse.onDeviceFounded(new SearchResult(result));
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            mMainHandler.post(() -> {
                if (mSearch == this) {
                    stop();
                }
            });
        }
    }
}
