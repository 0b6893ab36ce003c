/*
 * Builds the alarm-type RingtoneManager from the Application provider through
 * ApplicationModule.ringtone. get goes through provideInstance and proxyRingtone, and create only
 * wraps the module and the provider.
 */
package com.elvivan.scale.base.di;

import android.app.Application;
import android.media.RingtoneManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_RingtoneFactory implements Factory<RingtoneManager> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_RingtoneFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RingtoneManager get() {
    // Each call runs the module method again and makes a new manager set to TYPE_ALARM; nothing is
    // cached here.
    return provideInstance(module, applicationProvider);
  }

  public static RingtoneManager provideInstance(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return proxyRingtone(module, applicationProvider.get());
  }

  public static ApplicationModule_RingtoneFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_RingtoneFactory(module, applicationProvider);
  }

  public static RingtoneManager proxyRingtone(
      ApplicationModule instance, Application application) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.ringtone(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
