/*
 * Builds the application-wide object graph from an ApplicationModule and a
 * BaseApplicationComponent, both of which the Builder must receive before build() will create an
 * instance. The initialize method wires the providers in dependency order. Application, cache and
 * executor are fetched from the base component again on every request. The bluetooth client,
 * alarm, device, settings, logger and ringtone objects are each created once through DoubleCheck
 * and reused after that. The interface accessors only read these providers, so every caller and
 * every dependent object shares the same memoized instances.
 */
package com.elvivan.scale.base.di;

import android.app.Application;
import android.media.RingtoneManager;

import com.inuker.bluetooth.library.BluetoothClient;
import com.elvivan.scale.base.LineAlarm;
import com.elvivan.scale.base.LineDevice;
import com.elvivan.scale.base.LineLogger;
import com.elvivan.scale.base.LineSettings;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pers.like.framework.main.BaseExecutor;
import pers.like.framework.main.di.BaseApplicationComponent;
import pers.like.framework.main.util.Cache;
import pers.like.framework.main.util.ViewUtil;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Used by the accessors that delegate straight to the base component without going through a
  // provider.
  private BaseApplicationComponent baseApplicationComponent;

  // Not memoized: each get() asks the base component again, unlike the DoubleCheck-wrapped
  // providers below.
  private ApplicationProvider applicationProvider;

  private Provider<BluetoothClient> bluetoothProvider;

  private CacheProvider cacheProvider;

  private Provider<LineAlarm> alarmProvider;

  private ExecutorProvider executorProvider;

  private Provider<LineDevice> deviceProvider;

  private Provider<LineSettings> settingsProvider;

  private Provider<LineLogger> loggerProvider;

  private Provider<RingtoneManager> ringtoneProvider;

  // Private, so instances come only from Builder.build(), which has already checked that both
  // dependencies are non-null.
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.baseApplicationComponent = builder.baseApplicationComponent;
    this.applicationProvider =
        new ApplicationProvider(builder.baseApplicationComponent);
    // DoubleCheck makes the factory run at most once, so every later get() returns the same
    // BluetoothClient.
    this.bluetoothProvider =
        DoubleCheck.provider(
            ApplicationModule_BluetoothFactory.create(
                builder.applicationModule, applicationProvider));
    this.cacheProvider = new CacheProvider(builder.baseApplicationComponent);
    this.alarmProvider =
        DoubleCheck.provider(
            ApplicationModule_AlarmFactory.create(
                builder.applicationModule, applicationProvider, cacheProvider));
    this.executorProvider = new ExecutorProvider(builder.baseApplicationComponent);
    this.deviceProvider =
        DoubleCheck.provider(
            ApplicationModule_DeviceFactory.create(
                builder.applicationModule,
                bluetoothProvider,
                applicationProvider,
                cacheProvider,
                alarmProvider,
                executorProvider));
    this.settingsProvider =
        DoubleCheck.provider(
            ApplicationModule_SettingsFactory.create(builder.applicationModule, cacheProvider));
    // The logger receives the memoized settings and device providers, so it uses the same
    // instances that settings() and device() return.
    this.loggerProvider =
        DoubleCheck.provider(
            ApplicationModule_LoggerFactory.create(
                builder.applicationModule, settingsProvider, deviceProvider, executorProvider));
    this.ringtoneProvider =
        DoubleCheck.provider(
            ApplicationModule_RingtoneFactory.create(
                builder.applicationModule, applicationProvider));
  }

  @Override
  public Application application() {
    // Delegates to the base component on every call, and a null result fails here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        baseApplicationComponent.application(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BaseExecutor executor() {
    return Preconditions.checkNotNull(
        baseApplicationComponent.executor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Cache cache() {
    return Preconditions.checkNotNull(
        baseApplicationComponent.cache(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ViewUtil viewUtil() {
    return Preconditions.checkNotNull(
        baseApplicationComponent.viewUtil(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LineDevice device() {
    // The first call builds the device and, through its inputs, the bluetooth client and alarm if
    // these do not exist yet. Later calls return the cached device.
    return deviceProvider.get();
  }

  @Override
  public LineSettings settings() {
    return settingsProvider.get();
  }

  @Override
  public LineLogger logger() {
    return loggerProvider.get();
  }

  @Override
  public BluetoothClient bluetooth() {
    return bluetoothProvider.get();
  }

  @Override
  public RingtoneManager ringtone() {
    return ringtoneProvider.get();
  }

  @Override
  public LineAlarm alarm() {
    return alarmProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private BaseApplicationComponent baseApplicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A missing one throws IllegalStateException naming the class,
     * for example "com.elvivan.scale.base.di.ApplicationModule must be set".
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (baseApplicationComponent == null) {
        throw new IllegalStateException(
            BaseApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null immediately, so a bad argument fails at this call rather than at build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder baseApplicationComponent(BaseApplicationComponent baseApplicationComponent) {
      this.baseApplicationComponent = Preconditions.checkNotNull(baseApplicationComponent);
      return this;
    }
  }

  // Adapts application() on the base component to a Provider so the module factories can take it.
  // It keeps no cached value.
  private static class ApplicationProvider implements Provider<Application> {
    private final BaseApplicationComponent baseApplicationComponent;

    ApplicationProvider(BaseApplicationComponent baseApplicationComponent) {
      this.baseApplicationComponent = baseApplicationComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          baseApplicationComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheProvider implements Provider<Cache> {
    private final BaseApplicationComponent baseApplicationComponent;

    CacheProvider(BaseApplicationComponent baseApplicationComponent) {
      this.baseApplicationComponent = baseApplicationComponent;
    }

    @Override
    public Cache get() {
      return Preconditions.checkNotNull(
          baseApplicationComponent.cache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExecutorProvider implements Provider<BaseExecutor> {
    private final BaseApplicationComponent baseApplicationComponent;

    ExecutorProvider(BaseApplicationComponent baseApplicationComponent) {
      this.baseApplicationComponent = baseApplicationComponent;
    }

    @Override
    public BaseExecutor get() {
      return Preconditions.checkNotNull(
          baseApplicationComponent.executor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
