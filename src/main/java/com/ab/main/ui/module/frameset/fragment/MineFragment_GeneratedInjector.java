/*
 * Declares the one method a component implements to inject dependencies into a MineFragment.
 */
package com.ab.main.ui.module.frameset.fragment;

public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment unsafeCastedFragment);
}
