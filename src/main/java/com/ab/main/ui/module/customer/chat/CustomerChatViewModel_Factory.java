/*
 * Dagger factory for CustomerChatViewModel, which depends on the ICustomerChatRepository interface
 * rather than on a concrete class. The implementation therefore comes from whatever the component
 * binds to that interface. get() asks repoProvider for an instance on every call and passes it to
 * newInstance().
 */
package com.ab.main.ui.module.customer.chat;

import com.ab.main.ui.data.repository.ICustomerChatRepository;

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
public final class CustomerChatViewModel_Factory implements Factory<CustomerChatViewModel> {
  private final Provider<ICustomerChatRepository> repoProvider;

  public CustomerChatViewModel_Factory(Provider<ICustomerChatRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CustomerChatViewModel get() {
    return newInstance(repoProvider.get());
  }

  // create() returns a new factory per call, since each factory wraps its own Provider.
  public static CustomerChatViewModel_Factory create(
      Provider<ICustomerChatRepository> repoProvider) {
    return new CustomerChatViewModel_Factory(repoProvider);
  }

  public static CustomerChatViewModel newInstance(ICustomerChatRepository repo) {
    return new CustomerChatViewModel(repo);
  }
}
