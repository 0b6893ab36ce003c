/*
 * Builds a LineLogger from the settings, device and executor providers through
 * ApplicationModule.logger. get calls provideInstance, which resolves the three providers and
 * passes their values to proxyLogger; proxyLogger calls the module and rejects null. create wraps
 * the providers in a new factory.
 */
package com.elvivan.scale.base.di;

import com.elvivan.scale.base.LineDevice;
import com.elvivan.scale.base.LineLogger;
import com.elvivan.scale.base.LineSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pers.like.framework.main.BaseExecutor;

public final class ApplicationModule_LoggerFactory implements Factory<LineLogger> {
  private final ApplicationModule module;

  private final Provider<LineSettings> settingsProvider;

  /**
   * Resolving the device can in turn need the Bluetooth, application, cache, alarm and executor
   * inputs of ApplicationModule.device.
   */
  private final Provider<LineDevice> deviceProvider;

  private final Provider<BaseExecutor> executorProvider;

  /**
   * Providers are only stored; none is called here.
   */
  public ApplicationModule_LoggerFactory(
      ApplicationModule module,
      Provider<LineSettings> settingsProvider,
      Provider<LineDevice> deviceProvider,
      Provider<BaseExecutor> executorProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.deviceProvider = deviceProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public LineLogger get() {
    return provideInstance(module, settingsProvider, deviceProvider, executorProvider);
  }

  public static LineLogger provideInstance(
      ApplicationModule module,
      Provider<LineSettings> settingsProvider,
      Provider<LineDevice> deviceProvider,
      Provider<BaseExecutor> executorProvider) {
    // They are resolved in the order settings, device, executor.
    return proxyLogger(module, settingsProvider.get(), deviceProvider.get(), executorProvider.get());
  }

  public static ApplicationModule_LoggerFactory create(
      ApplicationModule module,
      Provider<LineSettings> settingsProvider,
      Provider<LineDevice> deviceProvider,
      Provider<BaseExecutor> executorProvider) {
    return new ApplicationModule_LoggerFactory(module, settingsProvider, deviceProvider, executorProvider);
  }

  public static LineLogger proxyLogger(
      ApplicationModule instance,
      LineSettings settings,
      LineDevice device,
      BaseExecutor executor) {
    // A null logger from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.logger(settings, device, executor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
