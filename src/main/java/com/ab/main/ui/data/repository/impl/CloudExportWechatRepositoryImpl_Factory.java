/*
 * Supplies CloudExportWechatRepositoryImpl objects through Dagger's Factory interface. The factory
 * holds no state, so create() hands back one shared factory, while each get() call builds a fresh
 * repository through newInstance().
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
public final class CloudExportWechatRepositoryImpl_Factory implements Factory<CloudExportWechatRepositoryImpl> {
  @Override
  public CloudExportWechatRepositoryImpl get() {
    return newInstance();
  }

  public static CloudExportWechatRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CloudExportWechatRepositoryImpl newInstance() {
    return new CloudExportWechatRepositoryImpl();
  }

  // The holder class is loaded only when create() first reads INSTANCE, so the shared factory is
  // built lazily and once, and Java class initialization makes that step thread-safe.
  private static final class InstanceHolder {
    private static final CloudExportWechatRepositoryImpl_Factory INSTANCE = new CloudExportWechatRepositoryImpl_Factory();
  }
}
