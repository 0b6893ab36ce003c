/*
 * Builds a LineAlarm by taking an Application and a Cache from their providers and passing them to
 * ApplicationModule.alarm. The static helpers work without an instance: create wraps the
 * providers, provideInstance resolves them, and proxyAlarm calls the module and rejects null.
 */
package com.elvivan.scale.base.di;

import android.app.Application;

import com.elvivan.scale.base.LineAlarm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pers.like.framework.main.util.Cache;

public final class ApplicationModule_AlarmFactory implements Factory<LineAlarm> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Cache> cacheProvider;

  public ApplicationModule_AlarmFactory(
      ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public LineAlarm get() {
    // Each call resolves both providers anew; this class holds no instance.
    return provideInstance(module, applicationProvider, cacheProvider);
  }

  public static LineAlarm provideInstance(
      ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<Cache> cacheProvider) {
    // The providers are read in parameter order, the application before the cache.
    return proxyAlarm(module, applicationProvider.get(), cacheProvider.get());
  }

  public static ApplicationModule_AlarmFactory create(
      ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<Cache> cacheProvider) {
    return new ApplicationModule_AlarmFactory(module, applicationProvider, cacheProvider);
  }

  public static LineAlarm proxyAlarm(
      ApplicationModule instance, Application application, Cache cache) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.alarm(application, cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
