/*
 * Builds LineSettings from a Cache provider through ApplicationModule.settings. get resolves the
 * provider via provideInstance and hands the Cache to proxySettings, while create only builds the
 * factory.
 */
package com.elvivan.scale.base.di;

import com.elvivan.scale.base.LineSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pers.like.framework.main.util.Cache;

public final class ApplicationModule_SettingsFactory implements Factory<LineSettings> {
  private final ApplicationModule module;

  private final Provider<Cache> cacheProvider;

  public ApplicationModule_SettingsFactory(
      ApplicationModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public LineSettings get() {
    // No instance is stored, so each call yields a new LineSettings.
    return provideInstance(module, cacheProvider);
  }

  public static LineSettings provideInstance(
      ApplicationModule module, Provider<Cache> cacheProvider) {
    return proxySettings(module, cacheProvider.get());
  }

  public static ApplicationModule_SettingsFactory create(
      ApplicationModule module, Provider<Cache> cacheProvider) {
    return new ApplicationModule_SettingsFactory(module, cacheProvider);
  }

  public static LineSettings proxySettings(ApplicationModule instance, Cache cache) {
    // A null from settings() throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.settings(cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
