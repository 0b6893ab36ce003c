/*
 * Tells Dagger how to build the app-wide services, each one once per component. Cache, Application
 * and BaseExecutor come in as inputs from the base module or component. The methods chain: the
 * alarm and the Bluetooth client feed the device, and the device plus the settings feed the
 * logger.
 */
package com.elvivan.scale.base.di;

import android.app.Application;
import android.media.RingtoneManager;

import com.inuker.bluetooth.library.BluetoothClient;
import com.elvivan.scale.base.LineAlarm;
import com.elvivan.scale.base.LineDevice;
import com.elvivan.scale.base.LineLogger;
import com.elvivan.scale.base.LineSettings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import pers.like.framework.main.BaseApplication;
import pers.like.framework.main.BaseExecutor;
import pers.like.framework.main.di.BaseApplicationModule;
import pers.like.framework.main.util.Cache;

@Module
public class ApplicationModule extends BaseApplicationModule {
    /**
     * The application is passed on to BaseApplicationModule.
     */
    public ApplicationModule(BaseApplication application) {
        super(application);
    }

    @Provides
    @Singleton
    LineSettings settings(Cache cache) {
        return new LineSettings(cache);
    }

    @Provides
    @Singleton
    LineDevice device(BluetoothClient bluetoothClient, Application application, Cache cache, LineAlarm alarm, BaseExecutor executor) {
        // The argument order differs from this method's: the application comes before the
        // Bluetooth client.
        return new LineDevice(application, bluetoothClient, cache, alarm, executor);
    }

    @Provides
    @Singleton
    LineLogger logger(LineSettings settings, LineDevice device, BaseExecutor executor) {
        return new LineLogger(settings, device, executor);
    }

    @Provides
    @Singleton
    BluetoothClient bluetooth(Application application) {
        return new BluetoothClient(application);
    }

    @Provides
    @Singleton
    RingtoneManager ringtone(Application application) {
        RingtoneManager manager = new RingtoneManager(application);
        // TYPE_ALARM makes the manager's cursor list alarm sounds.
        manager.setType(RingtoneManager.TYPE_ALARM);
        return manager;
    }

    @Provides
    @Singleton
    LineAlarm alarm(Application application, Cache cache) {
        return new LineAlarm(application, cache);
    }
}
