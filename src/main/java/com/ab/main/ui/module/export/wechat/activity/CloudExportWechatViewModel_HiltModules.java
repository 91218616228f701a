/*
 * Registers CloudExportWechatViewModel with Hilt. BindsModule places it in a String-keyed
 * ViewModel map under its fully qualified class name, and KeyModule contributes that same name to
 * a String set. The outer class only groups the two modules.
 */
package com.ab.main.ui.module.export.wechat.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CloudExportWechatViewModel_HiltModules {
  private CloudExportWechatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ab.main.ui.module.export.wechat.activity.CloudExportWechatViewModel")
    public abstract ViewModel binds(CloudExportWechatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ab.main.ui.module.export.wechat.activity.CloudExportWechatViewModel";
    }
  }
}
