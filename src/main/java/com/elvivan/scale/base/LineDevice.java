/*
 * Keeps the Bluetooth LE link to one scale, remembered by its MAC in the cache, and publishes its
 * state as LiveData: the latest data package, the connected flag, a bare change signal and the
 * MAC. Notifications from the read characteristic drive the state. The first one after a drop
 * marks the link connected, and each one re-arms a one-second offline watchdog. When the watchdog
 * fires, the link is marked down and reconnect runs 1.2 s later. It then retries every 3 s until
 * connected: without limit in foreground, at most 15 more times in background.
 */
package com.elvivan.scale.base;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.elvivan.scale.R;
import com.elvivan.scale.base.component.ContextUtil;
import com.elvivan.scale.model.DataPackage;
import com.elvivan.scale.model.enums.Command;

import java.util.UUID;

import pers.like.framework.main.BaseExecutor;
import pers.like.framework.main.util.Cache;
import pers.like.framework.main.util.ObjectUtils;

public class LineDevice {

    private static final String KEY_MAC = "key_mac";
    private static final int OFFLINE_INTERVAL = 1000;

    /**
     * Service holding both characteristics; READ_CHARACTER is subscribed for data packets and
     * WRITE_CHARACTER receives commands.
     */
    private static final UUID SERVICE_ID = UUID.fromString("00001000-0000-1000-8000-00805f9b34fb");
    private static final UUID READ_CHARACTER = UUID.fromString("00001002-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE_CHARACTER = UUID.fromString("00001001-0000-1000-8000-00805f9b34fb");

    private final MutableLiveData<DataPackage> mDataPackage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mConnected = new MutableLiveData<>();
    /**
     * Carries no value; observers get null whenever unit, speed or zero mode differs between
     * consecutive packets.
     */
    private final MutableLiveData<Object> mChange = new MutableLiveData<>();
    /**
     * Used only to post and cancel the offline and reconnect runnables, which run on the looper of
     * the thread that created this object.
     */
    private Handler mHandler = new Handler(msg -> false);
    /**
     * Set through userQuit; while it is true connect() does nothing, so reconnect passes connect
     * nothing either.
     */
    private boolean mUserQuit = false;
    private boolean mChangeDevice = false;
    // 系统默认为后台状态
    private boolean mRunningInBack = true;

    private Application mApplication;
    private BluetoothClient mBluetooth;
    private BaseExecutor mExecutor;
    private Cache mCache;
    private LineAlarm mAlarm;

    private MutableLiveData<String> mMac = new MutableLiveData<>();

    private BleNotifyResponse notifyResponse = new BleNotifyResponse() {
        @Override
        public void onResponse(int code) {
        }

        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            // A packet is the only proof of a live link. The first one after a drop flips
            // connected, ends any device switch and cancels a pending reconnect; setValue requires
            // the main thread.
            if (!connected()) {
                mConnected.setValue(true);
                mChangeDevice = false;
                mHandler.removeCallbacks(reconnect);
            }
            // Re-arming on every packet means offline runs only after OFFLINE_INTERVAL passes with
            // no packet.
            mHandler.removeCallbacks(offline);
            mHandler.postDelayed(offline, OFFLINE_INTERVAL);
            DataPackage dp = new DataPackage(value);
            // Compared before the new package is stored, so data() still holds the previous one.
            // After offline it holds DEFAULT, so the first packet after a reconnect signals a
            // change whenever it differs from DEFAULT.
            if (dp.getUnit() != data().getUnit()) {
                mChange.setValue(null);
            } else if (dp.getSpeed() != data().getSpeed()) {
                mChange.setValue(null);
            } else if (dp.getZeroMode() != data().getZeroMode()) {
                mChange.setValue(null);
            }
            mDataPackage.setValue(dp);
            mAlarm.data(dp);
        }
    };

    public LineDevice(Application application,
                      BluetoothClient bluetooth,
                      Cache cache,
                      LineAlarm alarm,
                      BaseExecutor executor) {
        mApplication = application;
        mBluetooth = bluetooth;
        mExecutor = executor;
        mCache = cache;
        mAlarm = alarm;
        // Observers start with DEFAULT and a definite false, and the last used MAC, or null, is
        // restored for connect().
        mDataPackage.setValue(DataPackage.DEFAULT);
        mMac.setValue(mCache.string(KEY_MAC, null));
        mConnected.setValue(false);
    }

    public MutableLiveData<DataPackage> dataOb() {
        return mDataPackage;
    }

    public DataPackage data() {
        // Never returns null; falls back to DEFAULT.
        return mDataPackage.getValue() == null ? DataPackage.DEFAULT : mDataPackage.getValue();
    }

    public String mac() {
        return mMac.getValue();
    }

    public MutableLiveData<String> macOb() {
        return mMac;
    }

    public void connect() {
        // Nothing happens when no MAC has been saved.
        if (!ObjectUtils.isEmpty(mac())) {
            connect(mac());
        }
    }

    public void userQuit(boolean quit) {
        mUserQuit = quit;
    }

    public synchronized void connect(String macNew) {
        // The guards run in order. Quit and background come first. Then an already connected link
        // is either kept (same MAC) or switched, and only a disconnected link reaches the
        // Bluetooth calls below.
        if (mUserQuit || mRunningInBack) {
            Log.e("LineDevice # connect", "用户退出或后台运行，放弃重连");
            return;
        }
        if (ObjectUtils.nullSafeEquals(mConnected.getValue(), true)) {
            // A live link needs no pending reconnect.
            mHandler.removeCallbacks(reconnect);
            String macOld = mMac.getValue();
            if (macOld == null) {
                Log.e("LineDevice # connect", "已连接oldMac却为空，想象中的情景");
                return;
            }
            if (macOld.equals(macNew)) {
                Log.e("LineDevice # connect", "新旧mac相等，无需操作");
                return;
            }
            // Switching devices happens on a separate thread because of the sleeps. The old device
            // is told to disconnect, with 300 ms pauses around the link drop. mChangeDevice stops
            // offline from scheduling a reconnect during the switch, until the new device's first
            // notification confirms its link.
            new Thread(() -> {
                try {
                    mChangeDevice = true;
                    Log.e("LineDevice # connect", "断开旧设备[ " + macOld + " ]");
                    send(Command.DISCONNECT);
                    Thread.sleep(300);
                    mBluetooth.disconnect(macOld);
                    // offline() posts connected=false. The second pause gives that time to reach
                    // the main thread; otherwise the recursive connect below would still see a
                    // live link and start another switch.
                    offline();
                    Thread.sleep(300);
                    Log.e("LineDevice # connect", "连接新设备[ " + macNew + " ]");
                    connect(macNew);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
            return;
        }
        // With Bluetooth off, the system is asked to enable it and this attempt ends; a later
        // reconnect pass tries again.
        if (!mBluetooth.isBluetoothOpened()) {
            mBluetooth.openBluetooth();
            Log.e("LineDevice # connect", "蓝牙未连接，放弃重连");
            return;
        }
        BleConnectOptions options = new BleConnectOptions.Builder().build();
        // Drops any existing link to the same address before connecting afresh.
        mBluetooth.disconnect(macNew);
        mBluetooth.connect(macNew, options, (returnCode, profile) -> {
            Log.e("LineDevice # connect", "MAC[ " + macNew + " ]ReturnCode[ " + returnCode + " ]");
            // A nonzero code is a failed attempt, and a link already marked connected keeps its
            // current subscription.
            if (returnCode != 0) return;
            if (ObjectUtils.nullSafeEquals(mConnected.getValue(), true)) return;
            mMac.setValue(macNew);
            // The read characteristic is unsubscribed and then subscribed to the shared
            // notifyResponse, and the MAC is saved so connect() can reuse it after a restart.
            mBluetooth.unnotify(macNew, SERVICE_ID, READ_CHARACTER, response -> {
            });
            mBluetooth.notify(macNew, SERVICE_ID, READ_CHARACTER, notifyResponse);
            mCache.put(KEY_MAC, macNew);
            // Handshake loop off the main thread: CONNECT is sent on the main thread, then the
            // loop waits 1.4 s, ending once the first notification sets connected. Trace: pass 1
            // sends, pass 2 sends, pass 3 finds times 3 > 2 and disconnects, so the device has
            // about 2.8 s to start sending packets.
            mExecutor.networkIO().execute(() -> {
                int times = 0;
                while (mConnected.getValue() == null || !mConnected.getValue()) {
                    times++;
                    if (times > 2) {
                        mBluetooth.disconnect(macNew);
                        break;
                    }
                    mExecutor.mainThread().execute(() -> {
                        Log.e("LineDevice # connect", "发送连接指令");
                        send(Command.CONNECT);
                    });
                    try {
                        Thread.sleep(1400);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        });
    }

    /**
     * Counts background attempts only; the foreground path resets it.
     */
    private int reconnectTimes = 0;

    private Runnable reconnect = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling as soon as the link is up.
            if (ObjectUtils.nullSafeEquals(mConnected.getValue(), true)) {
                return;
            }
            connect();
            // In foreground each pass connects and repeats 3 s later. In background reconnectTimes
            // counts 0 to 14, giving 15 further passes, then resets to 0 and stops, so a later
            // drop starts a fresh count.
            if (mRunningInBack) {
                if (reconnectTimes < 15) {
                    Log.e("LineDevice # reconnect", "后台重连尝试：" + reconnectTimes);
                    reconnectTimes++;
                    mHandler.removeCallbacks(reconnect);
                    mHandler.postDelayed(reconnect, 3000);
                } else {
                    Log.e("LineDevice # reconnect", "后台重连尝试超过15次，停止尝试");
                    reconnectTimes = 0;
                }
            } else {
                Log.e("LineDevice # reconnect", "前台重连");
                reconnectTimes = 0;
                mHandler.postDelayed(reconnect, 3000);
            }
        }
    };

    /**
     * 每秒收不到一个数据包，即通过同步连接状态
     */
    private Runnable offline = () -> {
        Log.e("LineDevice # offline", OFFLINE_INTERVAL + "ms无数据包，状态转换为[连接断开]," + "发起重试任务");
        offline();
        // During a device switch the switching thread reconnects, so no reconnect is scheduled
        // here.
        if (mChangeDevice) {
            Log.e("LineDevice # offline", "正在更换设备，停止重连任务");
            return;
        }
        // Reconnect starts 1.2 s after the silence is detected.
        mHandler.postDelayed(reconnect, 1200);
    };

    public void runningInBack(boolean running) {
        mRunningInBack = running;
        // Returning to foreground restarts reconnect at once, and removing it first leaves a
        // single scheduled copy. Going to background only sets the flag, so a pending reconnect
        // then falls under the 15-attempt limit.
        if (!mRunningInBack) {
            mHandler.removeCallbacks(reconnect);
            mHandler.post(reconnect);
        }
    }

    public MutableLiveData<Boolean> connectedOb() {
        return mConnected;
    }

    public MutableLiveData<Object> changeOb() {
        return mChange;
    }

    public boolean connected() {
        return ObjectUtils.nullSafeEquals(mConnected.getValue(), true);
    }

    private void offline() {
        // postValue lets this run from the switch thread as well as the main thread. The alarm
        // stops and data falls back to DEFAULT.
        mAlarm.stop();
        mConnected.postValue(false);
        mDataPackage.postValue(DataPackage.DEFAULT);
    }

    public void send(Command command) {
        // CONNECT is the handshake that brings the link up, so it is the only command sent while
        // disconnected; any other command only shows a notice. The write goes to the current MAC
        // and its result is ignored.
        if (Command.CONNECT != command && !ObjectUtils.nullSafeEquals(mConnected.getValue(), true)) {
            Toast.makeText(mApplication, ContextUtil.string(R.string.message_connect_required), Toast.LENGTH_SHORT).show();
        } else {
            Log.e("LineDevice # send", "[" + command.name() + "] / " + command.getDescription());
            mBluetooth.writeNoRsp(mac(), SERVICE_ID, WRITE_CHARACTER, command.getBytes(),
                    code -> {
                    });
        }
    }
}
