/*
 * Stateless Dagger factory for MainPageRepositoryImpl. create() returns one shared factory from a
 * lazily loaded holder class, and each get() call builds a separate repository through the static
 * newInstance() method.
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
public final class MainPageRepositoryImpl_Factory implements Factory<MainPageRepositoryImpl> {
  @Override
  public MainPageRepositoryImpl get() {
    return newInstance();
  }

  public static MainPageRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // The same construction step backs get(), so a change to the repository's constructor only needs
  // to be reflected here.
  public static MainPageRepositoryImpl newInstance() {
    return new MainPageRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final MainPageRepositoryImpl_Factory INSTANCE = new MainPageRepositoryImpl_Factory();
  }
}
