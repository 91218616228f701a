/*
 * Dagger factory for SharedPreferenceDataSourceImpl, which is constructed here with no arguments.
 * create() returns a single shared factory built lazily in InstanceHolder, and get() simply
 * forwards to newInstance(), producing a new data source object on every call.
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
public final class SharedPreferenceDataSourceImpl_Factory implements Factory<SharedPreferenceDataSourceImpl> {
  @Override
  public SharedPreferenceDataSourceImpl get() {
    return newInstance();
  }

  public static SharedPreferenceDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedPreferenceDataSourceImpl newInstance() {
    return new SharedPreferenceDataSourceImpl();
  }

  // The factory is created on first access to INSTANCE, not when the outer class loads.
  private static final class InstanceHolder {
    private static final SharedPreferenceDataSourceImpl_Factory INSTANCE = new SharedPreferenceDataSourceImpl_Factory();
  }
}
