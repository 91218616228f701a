/*
 * Registers IndexViewModel with Hilt via two Dagger modules. BindsModule puts the model in a
 * string-keyed ViewModel map, and KeyModule adds the matching string to a set of keys.
 */
package com.ab.main.ui.module.frameset.index;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IndexViewModel_HiltModules {
  private IndexViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule returns so the key set and the map entry agree.
     */
    @Binds
    @IntoMap
    @StringKey("com.ab.main.ui.module.frameset.index.IndexViewModel")
    public abstract ViewModel binds(IndexViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ab.main.ui.module.frameset.index.IndexViewModel";
    }
  }
}
