/*
 * Builds LoginViewModel for Dagger from a shared-preference data source provider and a
 * LoginRepositoryImpl provider. Unlike the other view-model factories, the login dependency is the
 * concrete LoginRepositoryImpl class, not the ILoginRepository interface. Each get call reads both
 * providers and passes them to newInstance.
 */
package com.ab.main.ui.module.frameset.login;

import com.ab.main.ui.data.repository.ISharedPreferenceDataSource;
import com.ab.main.ui.data.repository.impl.LoginRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ISharedPreferenceDataSource> spRepoProvider;

  /**
   * Typed to the concrete class, so the binding graph must supply LoginRepositoryImpl itself; a
   * binding for ILoginRepository alone does not satisfy this provider.
   */
  private final Provider<LoginRepositoryImpl> loginRepositoryImplProvider;

  public LoginViewModel_Factory(Provider<ISharedPreferenceDataSource> spRepoProvider,
      Provider<LoginRepositoryImpl> loginRepositoryImplProvider) {
    this.spRepoProvider = spRepoProvider;
    this.loginRepositoryImplProvider = loginRepositoryImplProvider;
  }

  /**
   * Both providers are read on every call, so each request yields a new LoginViewModel.
   */
  @Override
  public LoginViewModel get() {
    return newInstance(spRepoProvider.get(), loginRepositoryImplProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<ISharedPreferenceDataSource> spRepoProvider,
      Provider<LoginRepositoryImpl> loginRepositoryImplProvider) {
    return new LoginViewModel_Factory(spRepoProvider, loginRepositoryImplProvider);
  }

  /**
   * Builds the model from ready dependencies without providers; get delegates here.
   */
  public static LoginViewModel newInstance(ISharedPreferenceDataSource spRepo,
      LoginRepositoryImpl loginRepositoryImpl) {
    return new LoginViewModel(spRepo, loginRepositoryImpl);
  }
}
