/*
 * Declares the one method a component implements to inject dependencies into an IndexActivity.
 */
package com.ab.main.ui.module.frameset.index;

public interface IndexActivity_GeneratedInjector {
  void injectIndexActivity(IndexActivity unsafeCastedActivity);
}
