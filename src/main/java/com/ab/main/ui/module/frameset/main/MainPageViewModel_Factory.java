/*
 * Dagger Factory that builds MainPageViewModel from a repository provider. get() asks the provider
 * for a repository on every call and passes it to the constructor, so each call returns a new view
 * model. create wraps a provider, and newInstance builds one directly from a repository already in
 * hand.
 */
package com.ab.main.ui.module.frameset.main;

import com.ab.main.ui.data.repository.IMainPageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainPageViewModel_Factory implements Factory<MainPageViewModel> {
  private final Provider<IMainPageRepository> repoProvider;

  public MainPageViewModel_Factory(Provider<IMainPageRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MainPageViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static MainPageViewModel_Factory create(
      Provider<IMainPageRepository> repoProvider) {
    return new MainPageViewModel_Factory(repoProvider);
  }

  public static MainPageViewModel newInstance(IMainPageRepository repo) {
    return new MainPageViewModel(repo);
  }
}
