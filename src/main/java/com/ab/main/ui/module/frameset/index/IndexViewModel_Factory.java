/*
 * Builds IndexViewModel for Dagger from two providers, a shared-preference data source and a login
 * repository. The factory stores the providers, and each get call reads both and hands the values
 * to newInstance, so every call produces a new model.
 */
package com.ab.main.ui.module.frameset.index;

import com.ab.main.ui.data.repository.ILoginRepository;
import com.ab.main.ui.data.repository.ISharedPreferenceDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexViewModel_Factory implements Factory<IndexViewModel> {
  private final Provider<ISharedPreferenceDataSource> spRepoProvider;

  private final Provider<ILoginRepository> loginRepoProvider;

  public IndexViewModel_Factory(Provider<ISharedPreferenceDataSource> spRepoProvider,
      Provider<ILoginRepository> loginRepoProvider) {
    this.spRepoProvider = spRepoProvider;
    this.loginRepoProvider = loginRepoProvider;
  }

  /**
   * Order spRepo then loginRepo follows the IndexViewModel constructor; swapping the providers
   * would not compile, since their types differ.
   */
  @Override
  public IndexViewModel get() {
    return newInstance(spRepoProvider.get(), loginRepoProvider.get());
  }

  public static IndexViewModel_Factory create(Provider<ISharedPreferenceDataSource> spRepoProvider,
      Provider<ILoginRepository> loginRepoProvider) {
    return new IndexViewModel_Factory(spRepoProvider, loginRepoProvider);
  }

  /**
   * Builds the model from ready dependencies, bypassing the providers; get delegates here.
   */
  public static IndexViewModel newInstance(ISharedPreferenceDataSource spRepo,
      ILoginRepository loginRepo) {
    return new IndexViewModel(spRepo, loginRepo);
  }
}
