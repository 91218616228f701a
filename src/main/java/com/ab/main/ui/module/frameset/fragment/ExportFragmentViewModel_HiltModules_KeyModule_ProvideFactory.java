/*
 * Exposes KeyModule.provide as a Dagger Factory<String>; get and the static provide both return
 * the ExportFragmentViewModel key, and create hands out one shared instance.
 */
package com.ab.main.ui.module.frameset.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExportFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExportFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExportFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExportFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExportFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
