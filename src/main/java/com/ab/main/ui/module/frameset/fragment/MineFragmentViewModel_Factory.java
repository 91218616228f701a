/*
 * Builds MineFragmentViewModel for Dagger from three providers: a mine-fragment repository, a
 * login repository and a shared-preference data source. The constructor, or create, only stores
 * the providers. Each get call then pulls one value from every provider and passes them to
 * newInstance, which calls the model constructor.
 */
package com.ab.main.ui.module.frameset.fragment;

import com.ab.main.ui.data.repository.ILoginRepository;
import com.ab.main.ui.data.repository.IMineFragmentRepository;
import com.ab.main.ui.data.repository.ISharedPreferenceDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineFragmentViewModel_Factory implements Factory<MineFragmentViewModel> {
  /**
   * Fields are final and set once, so one factory always draws from the same three providers.
   */
  private final Provider<IMineFragmentRepository> repoProvider;

  private final Provider<ILoginRepository> loginRepoProvider;

  private final Provider<ISharedPreferenceDataSource> spRepoProvider;

  public MineFragmentViewModel_Factory(Provider<IMineFragmentRepository> repoProvider,
      Provider<ILoginRepository> loginRepoProvider,
      Provider<ISharedPreferenceDataSource> spRepoProvider) {
    this.repoProvider = repoProvider;
    this.loginRepoProvider = loginRepoProvider;
    this.spRepoProvider = spRepoProvider;
  }

  /**
   * Providers are read here, not in the constructor, so no dependency is fetched until a model is
   * actually requested; two get calls yield two separate models.
   */
  @Override
  public MineFragmentViewModel get() {
    // Argument order repo, loginRepo, spRepo must match the MineFragmentViewModel constructor,
    // since two of the three are different repository interfaces passed by position.
    return newInstance(repoProvider.get(), loginRepoProvider.get(), spRepoProvider.get());
  }

  public static MineFragmentViewModel_Factory create(
      Provider<IMineFragmentRepository> repoProvider, Provider<ILoginRepository> loginRepoProvider,
      Provider<ISharedPreferenceDataSource> spRepoProvider) {
    return new MineFragmentViewModel_Factory(repoProvider, loginRepoProvider, spRepoProvider);
  }

  /**
   * Takes ready dependencies directly and skips the providers; get funnels through here.
   */
  public static MineFragmentViewModel newInstance(IMineFragmentRepository repo,
      ILoginRepository loginRepo, ISharedPreferenceDataSource spRepo) {
    return new MineFragmentViewModel(repo, loginRepo, spRepo);
  }
}
