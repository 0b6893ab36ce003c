/*
 * Builds a BluetoothClient from the Application provider through ApplicationModule.bluetooth. get
 * hands off to provideInstance, which resolves the provider and calls proxyBluetooth; create only
 * wraps the arguments in a new factory.
 */
package com.elvivan.scale.base.di;

import android.app.Application;

import com.inuker.bluetooth.library.BluetoothClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_BluetoothFactory implements Factory<BluetoothClient> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_BluetoothFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BluetoothClient get() {
    // Nothing is cached here, so each call runs the module method again.
    return provideInstance(module, applicationProvider);
  }

  public static BluetoothClient provideInstance(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return proxyBluetooth(module, applicationProvider.get());
  }

  public static ApplicationModule_BluetoothFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_BluetoothFactory(module, applicationProvider);
  }

  public static BluetoothClient proxyBluetooth(ApplicationModule instance, Application application) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.bluetooth(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
