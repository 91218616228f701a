/*
 * Declares the single method used to inject dependencies into a MainFragment.
 */
package com.ab.main.ui.module.frameset.main.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
