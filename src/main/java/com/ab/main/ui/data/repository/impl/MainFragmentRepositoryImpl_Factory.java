/*
 * Produces MainFragmentRepositoryImpl instances for Dagger. The class keeps no fields, so one
 * factory object, held in InstanceHolder and returned by create(), serves every caller. get()
 * forwards to newInstance(), which calls the no-argument constructor.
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
public final class MainFragmentRepositoryImpl_Factory implements Factory<MainFragmentRepositoryImpl> {
  @Override
  public MainFragmentRepositoryImpl get() {
    return newInstance();
  }

  public static MainFragmentRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Static so that callers can build a repository without going through a factory object. It
  // returns a new instance every time.
  public static MainFragmentRepositoryImpl newInstance() {
    return new MainFragmentRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final MainFragmentRepositoryImpl_Factory INSTANCE = new MainFragmentRepositoryImpl_Factory();
  }
}
