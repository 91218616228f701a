package com.ab.main.ui.module.export.wechat.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @generated
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CloudExportHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CloudExportHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CloudExportHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CloudExportHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CloudExportHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
