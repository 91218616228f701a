/*
 * Declares the single method used to inject dependencies into a MainActivity.
 */
package com.ab.main.ui.module.frameset.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
