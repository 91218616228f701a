/*
 * Exposes KeyModule.provide as a Factory<String>. create returns one shared instance, built when
 * InstanceHolder is first loaded. provide passes the key through checkNotNullFromProvides, which
 * throws if the @Provides method returned null, so a null key never reaches the set.
 */
package com.ab.main.ui.module.frameset.main.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MainFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
