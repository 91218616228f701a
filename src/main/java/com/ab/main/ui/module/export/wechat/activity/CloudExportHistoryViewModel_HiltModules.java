/*
 * Hooks CloudExportHistoryViewModel into Hilt's view model map. BindsModule binds the class under
 * its fully qualified name as the String key, and KeyModule adds the identical name to a
 * multibound String set.
 */
package com.ab.main.ui.module.export.wechat.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CloudExportHistoryViewModel_HiltModules {
  private CloudExportHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key literal matches the return value of KeyModule.provide() below, and the two must stay
     * identical.
     */
    @Binds
    @IntoMap
    @StringKey("com.ab.main.ui.module.export.wechat.activity.CloudExportHistoryViewModel")
    public abstract ViewModel binds(CloudExportHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ab.main.ui.module.export.wechat.activity.CloudExportHistoryViewModel";
    }
  }
}
