/*
 * Builds CustomerChatRepositoryImpl objects for Dagger through a no-argument constructor, so the
 * factory needs no Provider fields. get() and the static newInstance() share one construction
 * path, and create() returns a single stateless factory.
 */
package com.ab.main.ui.data.repository.impl;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CustomerChatRepositoryImpl_Factory implements Factory<CustomerChatRepositoryImpl> {
  @Override
  public CustomerChatRepositoryImpl get() {
    return newInstance();
  }

  public static CustomerChatRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // This always calls the constructor, so any reuse of one repository has to come from the
  // component that calls this factory.
  public static CustomerChatRepositoryImpl newInstance() {
    return new CustomerChatRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final CustomerChatRepositoryImpl_Factory INSTANCE = new CustomerChatRepositoryImpl_Factory();
  }
}
