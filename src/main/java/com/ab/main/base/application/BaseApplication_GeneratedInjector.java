/*
 * Declares the one injection method that SingletonC implements to fill a BaseApplication.
 */
package com.ab.main.base.application;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
