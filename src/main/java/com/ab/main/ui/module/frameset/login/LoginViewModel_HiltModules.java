/*
 * Registers LoginViewModel with Hilt through two Dagger modules. BindsModule puts the model into a
 * string-keyed ViewModel map, and KeyModule adds the same string to a set of keys.
 */
package com.ab.main.ui.module.frameset.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string must stay identical to the one KeyModule.provide returns so the set and map
     * refer to the same model.
     */
    @Binds
    @IntoMap
    @StringKey("com.ab.main.ui.module.frameset.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ab.main.ui.module.frameset.login.LoginViewModel";
    }
  }
}
