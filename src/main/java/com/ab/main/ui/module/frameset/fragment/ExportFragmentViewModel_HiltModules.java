/*
 * Registers ExportFragmentViewModel with Hilt through two Dagger modules. BindsModule puts the
 * model into a string-keyed map of ViewModel, and KeyModule adds the same string to a set of keys.
 */
package com.ab.main.ui.module.frameset.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExportFragmentViewModel_HiltModules {
  private ExportFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string and the one KeyModule returns are identical, so the key set and the map
     * entry line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.ab.main.ui.module.frameset.fragment.ExportFragmentViewModel")
    public abstract ViewModel binds(ExportFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ab.main.ui.module.frameset.fragment.ExportFragmentViewModel";
    }
  }
}
