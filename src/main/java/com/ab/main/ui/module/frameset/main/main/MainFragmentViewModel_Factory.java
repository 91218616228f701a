/*
 * Dagger Factory that builds MainFragmentViewModel from two providers, one for the fragment
 * repository and one for the shared-preference data source. get() queries both providers on every
 * call, so each call gets a new view model built from whatever instances they supply. create wraps
 * the providers, and newInstance takes ready instances.
 */
package com.ab.main.ui.module.frameset.main.main;

import com.ab.main.ui.data.repository.IMainFragmentRepository;
import com.ab.main.ui.data.repository.ISharedPreferenceDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainFragmentViewModel_Factory implements Factory<MainFragmentViewModel> {
  private final Provider<IMainFragmentRepository> repoProvider;

  private final Provider<ISharedPreferenceDataSource> spRepoProvider;

  public MainFragmentViewModel_Factory(Provider<IMainFragmentRepository> repoProvider,
      Provider<ISharedPreferenceDataSource> spRepoProvider) {
    this.repoProvider = repoProvider;
    this.spRepoProvider = spRepoProvider;
  }

  @Override
  public MainFragmentViewModel get() {
    // The argument order, repo then spRepo, must match the constructor's parameter order, because
    // both are interface types passed positionally.
    return newInstance(repoProvider.get(), spRepoProvider.get());
  }

  public static MainFragmentViewModel_Factory create(
      Provider<IMainFragmentRepository> repoProvider,
      Provider<ISharedPreferenceDataSource> spRepoProvider) {
    return new MainFragmentViewModel_Factory(repoProvider, spRepoProvider);
  }

  public static MainFragmentViewModel newInstance(IMainFragmentRepository repo,
      ISharedPreferenceDataSource spRepo) {
    return new MainFragmentViewModel(repo, spRepo);
  }
}
