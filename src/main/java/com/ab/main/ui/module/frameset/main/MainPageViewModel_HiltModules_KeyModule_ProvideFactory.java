/*
 * Exposes KeyModule.provide as a Factory<String>. create returns one shared instance, built when
 * InstanceHolder is first loaded. provide passes the key through checkNotNullFromProvides, which
 * throws if the @Provides method returned null instead of letting a null key into the set.
 */
package com.ab.main.ui.module.frameset.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainPageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MainPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
