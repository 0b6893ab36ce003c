package com.elvivan.scale;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.elvivan.scale.model.enums.Command;
import com.elvivan.scale.model.enums.Speed;
import com.elvivan.scale.model.enums.Unit;
import com.elvivan.scale.model.enums.ZeroMode;

import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper that plays the scale through Robolectric's Bluetooth shadows: it saves the scale's
 * MAC, grants the permissions, answers the app's GATT connection and sends notifications.
 */
public class ScalePlayer {
    /**
     * The MAC saved as the app's scale; gatts() counts connections to this address only.
     */
    public static final String MAC = "AA:BB:CC:DD:EE:01";
    static final UUID SERVICE = UUID.fromString("00001000-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("00001002-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("00001001-0000-1000-8000-00805f9b34fb");
    /**
     * 0x2902 is the standard Client Characteristic Configuration descriptor, which the app writes
     * to turn notifications on.
     */
    static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final Application app = RuntimeEnvironment.getApplication();
    public final BluetoothAdapter adapter =
            ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notifyCharacteristic;

    /** Bluetooth on, permissions granted and, when mac is not null, that scale saved. */
    public ScalePlayer(String mac) {
        shadowOf(adapter).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        if (mac != null) {
            // commit() writes at once, so an activity built right after reads the MAC.
            prefs().edit().putString("key_mac", mac).commit();
        }
    }

    /** The app's settings file, which its Cache keeps. */
    public SharedPreferences prefs() {
        return app.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    /** Answers the latest GATT connection that the app opened to mac. */
    public ScalePlayer accept(String mac) {
        List<BluetoothGatt> gatts = shadowOf(adapter.getRemoteDevice(mac)).getBluetoothGatts();
        // Reconnects open new connections; only the latest is answered and used for send().
        gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notifyCharacteristic = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notifyCharacteristic.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notifyCharacteristic);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        // Services and notification are set up before the connection is reported, so the discovery
        // that follows the connection finds them.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notifyCharacteristic);
        shadowOf(gatt).notifyConnection(mac);
        // Runs the connection callbacks the app posted to the main looper.
        idle();
        return this;
    }

    public ScalePlayer accept() {
        return accept(MAC);
    }

    /**
     * Answers the app's connection and waits for the CONNECT that LineDevice writes from its
     * background loop, so it cannot land after a later write; send the first packet right after.
     */
    public ScalePlayer link() {
        accept();
        await(() -> Arrays.equals(Command.CONNECT.getBytes(), written()));
        return this;
    }

    /** How many GATT connections the app has opened to the scale. */
    public int gatts() {
        return shadowOf(adapter.getRemoteDevice(MAC)).getBluetoothGatts().size();
    }

    /** One notification from the scale. */
    public ScalePlayer send(Unit unit, Speed speed, ZeroMode mode, int power, float value, float zero) {
        // Needs accept() or link() first: gatt and notifyCharacteristic are set only there.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notifyCharacteristic,
                packet(unit, speed, mode, power, value, zero));
        idle();
        return this;
    }

    public ScalePlayer send(Unit unit, float value) {
        // Defaults: slow, relative zero, power 80, zero 0.
        return send(unit, Speed.SLOW, ZeroMode.RELATIVE, 80, value, 0f);
    }

    /** The bytes the app wrote last. */
    public byte[] written() {
        // Only the last write is kept, so check it before the app writes again.
        return shadowOf(gatt).getLatestWrittenBytes();
    }

    /**
     * Thirteen bytes, big-endian (ByteBuffer's default): 0xA5, unit ordinal, speed (1 fast), zero
     * mode (1 relative), power, value float, zero float. Power is narrowed to a signed byte, so
     * values above 127 wrap.
     */
    public static byte[] packet(Unit unit, Speed speed, ZeroMode mode, int power, float value, float zero) {
        return ByteBuffer.allocate(13).put((byte) 0xA5).put((byte) unit.ordinal())
                .put((byte) (speed == Speed.FAST ? 1 : 0)).put((byte) (mode == ZeroMode.RELATIVE ? 1 : 0))
                .put((byte) power).putFloat(value).putFloat(zero).array();
    }

    public static void idle() {
        // idle() runs only tasks due now; idleFor() also moves the looper clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until done holds (other threads post to it), 5 s at most. */
    public static void await(BooleanSupplier done) {
        // 250 tries of 20 ms each gives the 5 s limit. The sleep gives other threads time to post.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails the test if done still does not hold after the last try.
        assertTrue(done.getAsBoolean());
    }
}
