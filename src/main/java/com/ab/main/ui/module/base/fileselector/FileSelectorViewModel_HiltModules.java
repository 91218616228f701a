/*
 * Registers FileSelectorViewModel for Hilt through two Dagger modules. BindsModule adds the class
 * to a String-keyed map of ViewModel bindings, and KeyModule adds the same fully qualified class
 * name to a String set.
 */
package com.ab.main.ui.module.base.fileselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FileSelectorViewModel_HiltModules {
  private FileSelectorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string KeyModule returns are the same literal, so both must be edited
     * together if the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.ab.main.ui.module.base.fileselector.FileSelectorViewModel")
    public abstract ViewModel binds(FileSelectorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ab.main.ui.module.base.fileselector.FileSelectorViewModel";
    }
  }
}
