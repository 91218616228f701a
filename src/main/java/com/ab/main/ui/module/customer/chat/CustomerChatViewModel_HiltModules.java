/*
 * Makes CustomerChatViewModel available to Hilt. BindsModule maps the class's fully qualified name
 * to the view model in a String-keyed ViewModel map, and KeyModule contributes that same name to a
 * set of Strings.
 */
package com.ab.main.ui.module.customer.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomerChatViewModel_HiltModules {
  private CustomerChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ab.main.ui.module.customer.chat.CustomerChatViewModel")
    public abstract ViewModel binds(CustomerChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ab.main.ui.module.customer.chat.CustomerChatViewModel";
    }
  }
}
