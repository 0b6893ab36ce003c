/*
 * Builds a LineDevice by resolving five providers and passing their values to
 * ApplicationModule.device. get hands off to provideInstance, which calls each provider's get and
 * gives the results to proxyDevice; proxyDevice invokes the module and refuses a null result.
 * create is a plain wrapper around the constructor.
 */
package com.elvivan.scale.base.di;

import android.app.Application;

import com.inuker.bluetooth.library.BluetoothClient;
import com.elvivan.scale.base.LineAlarm;
import com.elvivan.scale.base.LineDevice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pers.like.framework.main.BaseExecutor;
import pers.like.framework.main.util.Cache;

public final class ApplicationModule_DeviceFactory implements Factory<LineDevice> {
  private final ApplicationModule module;

  /**
   * There is one provider per input of ApplicationModule.device.
   */
  private final Provider<BluetoothClient> bluetoothProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<LineAlarm> alarmProvider;

  private final Provider<BaseExecutor> executorProvider;

  /**
   * Providers are only stored; none is called until get().
   */
  public ApplicationModule_DeviceFactory(
      ApplicationModule module,
      Provider<BluetoothClient> bluetoothProvider,
      Provider<Application> applicationProvider,
      Provider<Cache> cacheProvider,
      Provider<LineAlarm> alarmProvider,
      Provider<BaseExecutor> executorProvider) {
    this.module = module;
    this.bluetoothProvider = bluetoothProvider;
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
    this.alarmProvider = alarmProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public LineDevice get() {
    // Every call repeats the whole resolution; this class keeps no result.
    return provideInstance(
        module, bluetoothProvider, applicationProvider, cacheProvider, alarmProvider, executorProvider);
  }

  public static LineDevice provideInstance(
      ApplicationModule module,
      Provider<BluetoothClient> bluetoothProvider,
      Provider<Application> applicationProvider,
      Provider<Cache> cacheProvider,
      Provider<LineAlarm> alarmProvider,
      Provider<BaseExecutor> executorProvider) {
    // The providers are read left to right: Bluetooth client, application, cache, alarm, executor;
    // any one that throws stops the rest.
    return proxyDevice(
        module,
        bluetoothProvider.get(),
        applicationProvider.get(),
        cacheProvider.get(),
        alarmProvider.get(),
        executorProvider.get());
  }

  public static ApplicationModule_DeviceFactory create(
      ApplicationModule module,
      Provider<BluetoothClient> bluetoothProvider,
      Provider<Application> applicationProvider,
      Provider<Cache> cacheProvider,
      Provider<LineAlarm> alarmProvider,
      Provider<BaseExecutor> executorProvider) {
    return new ApplicationModule_DeviceFactory(
        module, bluetoothProvider, applicationProvider, cacheProvider, alarmProvider, executorProvider);
  }

  /**
   * Takes values that are already resolved, so it can be called directly with arguments built by
   * hand.
   */
  public static LineDevice proxyDevice(
      ApplicationModule instance,
      BluetoothClient bluetoothClient,
      Application application,
      Cache cache,
      LineAlarm alarm,
      BaseExecutor executor) {
    // A null from device() throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.device(bluetoothClient, application, cache, alarm, executor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
