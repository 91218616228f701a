/*
 * Declares the one method a component implements to inject dependencies into a LoginActivity.
 */
package com.ab.main.ui.module.frameset.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity unsafeCastedActivity);
}
