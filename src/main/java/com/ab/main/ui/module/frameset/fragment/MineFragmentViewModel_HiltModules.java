/*
 * Registers MineFragmentViewModel with Hilt through two Dagger modules. BindsModule places the
 * model in a string-keyed ViewModel map, and KeyModule contributes the same string to a set of
 * keys.
 */
package com.ab.main.ui.module.frameset.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MineFragmentViewModel_HiltModules {
  private MineFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must stay identical to the string KeyModule returns so both collections refer to
     * the same model.
     */
    @Binds
    @IntoMap
    @StringKey("com.ab.main.ui.module.frameset.fragment.MineFragmentViewModel")
    public abstract ViewModel binds(MineFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ab.main.ui.module.frameset.fragment.MineFragmentViewModel";
    }
  }
}
