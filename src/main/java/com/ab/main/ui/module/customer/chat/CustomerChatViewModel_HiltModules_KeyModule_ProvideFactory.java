package com.ab.main.ui.module.customer.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @generated
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CustomerChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomerChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CustomerChatViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CustomerChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerChatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
