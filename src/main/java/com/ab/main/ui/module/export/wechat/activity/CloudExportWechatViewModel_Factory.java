/*
 * Creates CloudExportWechatViewModel objects for Dagger. It resolves the
 * ICloudExportWechatRepository dependency through repoProvider each time get() runs, so the
 * concrete repository is whatever the component binds to that interface. create() returns a fresh
 * factory because each factory owns its Provider.
 */
package com.ab.main.ui.module.export.wechat.activity;

import com.ab.main.ui.data.repository.ICloudExportWechatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CloudExportWechatViewModel_Factory implements Factory<CloudExportWechatViewModel> {
  // The Provider is read lazily, once per view model, inside get().
  private final Provider<ICloudExportWechatRepository> repoProvider;

  public CloudExportWechatViewModel_Factory(Provider<ICloudExportWechatRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CloudExportWechatViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static CloudExportWechatViewModel_Factory create(
      Provider<ICloudExportWechatRepository> repoProvider) {
    return new CloudExportWechatViewModel_Factory(repoProvider);
  }

  // Accepts an already resolved repository, so the view model can be constructed without a
  // Provider.
  public static CloudExportWechatViewModel newInstance(ICloudExportWechatRepository repo) {
    return new CloudExportWechatViewModel(repo);
  }
}
