/*
 * Creates FileSelectorViewModel objects for Dagger. It pulls the GetAudiosRepositoryImpl
 * dependency from a Provider at the moment get() runs, not when the factory is built. Because the
 * factory holds a Provider field, create() builds a new factory on each call instead of sharing a
 * singleton.
 */
package com.ab.main.ui.module.base.fileselector;

import com.ab.main.ui.data.repository.impl.GetAudiosRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class FileSelectorViewModel_Factory implements Factory<FileSelectorViewModel> {
  // Each view model built triggers one get() on this Provider. Whether view models share a
  // repository depends on how the Provider is bound.
  private final Provider<GetAudiosRepositoryImpl> audiosRepositoryProvider;

  public FileSelectorViewModel_Factory(Provider<GetAudiosRepositoryImpl> audiosRepositoryProvider) {
    this.audiosRepositoryProvider = audiosRepositoryProvider;
  }

  @Override
  public FileSelectorViewModel get() {
    return newInstance(audiosRepositoryProvider.get());
  }

  public static FileSelectorViewModel_Factory create(
      Provider<GetAudiosRepositoryImpl> audiosRepositoryProvider) {
    return new FileSelectorViewModel_Factory(audiosRepositoryProvider);
  }

  // Static entry point that takes an already resolved repository, so it can be used without any
  // Provider.
  public static FileSelectorViewModel newInstance(GetAudiosRepositoryImpl audiosRepository) {
    return new FileSelectorViewModel(audiosRepository);
  }
}
