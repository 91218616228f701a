/*
 * Supplies ExportFragmentViewModel objects to Dagger; get builds a new model on every call, while
 * create always returns one shared factory.
 */
package com.ab.main.ui.module.frameset.fragment;

import dagger.internal.Factory;

public final class ExportFragmentViewModel_Factory implements Factory<ExportFragmentViewModel> {
  @Override
  public ExportFragmentViewModel get() {
    return newInstance();
  }

  public static ExportFragmentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExportFragmentViewModel newInstance() {
    return new ExportFragmentViewModel();
  }

  /**
   * Holder idiom: INSTANCE is built the first time create touches this class, and JVM class
   * loading makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final ExportFragmentViewModel_Factory INSTANCE = new ExportFragmentViewModel_Factory();
  }
}
