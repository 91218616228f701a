/*
 * Dagger factory for GetAudiosRepositoryImpl, the type that FileSelectorViewModel_Factory's
 * Provider yields. create() returns one lazily built shared factory, and get() goes through
 * newInstance(), which constructs a new repository on each call.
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
public final class GetAudiosRepositoryImpl_Factory implements Factory<GetAudiosRepositoryImpl> {
  @Override
  public GetAudiosRepositoryImpl get() {
    return newInstance();
  }

  public static GetAudiosRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetAudiosRepositoryImpl newInstance() {
    return new GetAudiosRepositoryImpl();
  }

  // Holds the single factory object and defers building it until create() first needs it.
  private static final class InstanceHolder {
    private static final GetAudiosRepositoryImpl_Factory INSTANCE = new GetAudiosRepositoryImpl_Factory();
  }
}
