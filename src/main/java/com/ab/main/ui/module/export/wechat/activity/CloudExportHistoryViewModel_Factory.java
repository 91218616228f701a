/*
 * Dagger factory for CloudExportHistoryViewModel, whose constructor takes no arguments. With no
 * Provider fields, one shared factory from InstanceHolder is returned by create(), and each get()
 * builds a separate view model through newInstance().
 */
package com.ab.main.ui.module.export.wechat.activity;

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
public final class CloudExportHistoryViewModel_Factory implements Factory<CloudExportHistoryViewModel> {
  @Override
  public CloudExportHistoryViewModel get() {
    return newInstance();
  }

  public static CloudExportHistoryViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Calls the constructor directly, so every call yields a distinct object.
  public static CloudExportHistoryViewModel newInstance() {
    return new CloudExportHistoryViewModel();
  }

  private static final class InstanceHolder {
    private static final CloudExportHistoryViewModel_Factory INSTANCE = new CloudExportHistoryViewModel_Factory();
  }
}
