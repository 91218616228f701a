/*
 * Gives Dagger MineFragmentRepositoryImpl objects built with no dependencies. Since the factory
 * carries no state, create() always returns the same instance from InstanceHolder, and get()
 * delegates to newInstance() for a new repository per call.
 */
package com.ab.main.ui.data.repository.impl;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MineFragmentRepositoryImpl_Factory implements Factory<MineFragmentRepositoryImpl> {
  @Override
  public MineFragmentRepositoryImpl get() {
    return newInstance();
  }

  public static MineFragmentRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // The constructor takes no arguments, so nothing has to be resolved before construction.
  public static MineFragmentRepositoryImpl newInstance() {
    return new MineFragmentRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final MineFragmentRepositoryImpl_Factory INSTANCE = new MineFragmentRepositoryImpl_Factory();
  }
}
