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
public final class CloudExportWechatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CloudExportWechatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CloudExportWechatViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CloudExportWechatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CloudExportWechatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
