/*
 * Holds two Dagger modules for MainPageViewModel. BindsModule adds it to a map of ViewModel
 * bindings keyed by its fully qualified class name, and KeyModule adds that same name to a set of
 * strings. The two literals are identical, so the set entry names the map key.
 */
package com.ab.main.ui.module.frameset.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainPageViewModel_HiltModules {
  private MainPageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ab.main.ui.module.frameset.main.MainPageViewModel")
    public abstract ViewModel binds(MainPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ab.main.ui.module.frameset.main.MainPageViewModel";
    }
  }
}
