/*
 * Exposes KeyModule.provide as a Dagger Factory<String>; get and the static provide both return
 * the MineFragmentViewModel key, and create returns one shared instance.
 */
package com.ab.main.ui.module.frameset.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MineFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MineFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MineFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MineFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
