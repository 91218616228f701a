/*
 * Declares the one method a component implements to inject dependencies into an ExportedFragment.
 */
package com.ab.main.ui.module.frameset.fragment;

public interface ExportedFragment_GeneratedInjector {
  void injectExportedFragment(ExportedFragment unsafeCastedFragment);
}
