package com.ab.main.ui.module.base.fileselector;

/**
 * @generated
 */
public interface FileSelectorActivity_GeneratedInjector {
  void injectFileSelectorActivity(FileSelectorActivity fileSelectorActivity);
}
