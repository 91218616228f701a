package com.ab.main.ui.module.base.fileselector;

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
public final class FileSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FileSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FileSelectorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FileSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FileSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
