/*
 * A Dagger component in singleton scope that builds on BaseApplicationComponent and
 * ApplicationModule, and exposes the settings, device, logger, Bluetooth client, alarm ringtone
 * manager and alarm.
 */
package com.elvivan.scale.base.di;

import android.media.RingtoneManager;

import com.inuker.bluetooth.library.BluetoothClient;
import com.elvivan.scale.base.LineAlarm;
import com.elvivan.scale.base.LineDevice;
import com.elvivan.scale.base.LineLogger;
import com.elvivan.scale.base.LineSettings;

import dagger.Component;

import javax.inject.Singleton;

import pers.like.framework.main.di.BaseApplicationComponent;

@Singleton
@Component(
        dependencies = BaseApplicationComponent.class,
        modules = ApplicationModule.class)
public interface ApplicationComponent extends BaseApplicationComponent {
    /**
     * Each accessor returns this component's one scoped instance.
     */
    LineSettings settings();

    LineDevice device();

    LineLogger logger();

    BluetoothClient bluetooth();

    RingtoneManager ringtone();

    LineAlarm alarm();
}
