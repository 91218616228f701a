/*
 * Exposes KeyModule.provide as a Dagger Factory<String>; get and the static provide both return
 * the IndexViewModel key, and create returns a single shared instance.
 */
package com.ab.main.ui.module.frameset.index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IndexViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IndexViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IndexViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IndexViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IndexViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
