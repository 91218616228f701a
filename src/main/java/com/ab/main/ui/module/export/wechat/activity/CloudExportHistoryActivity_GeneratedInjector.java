package com.ab.main.ui.module.export.wechat.activity;

/**
 * @generated
 */
public interface CloudExportHistoryActivity_GeneratedInjector {
  void injectCloudExportHistoryActivity(CloudExportHistoryActivity cloudExportHistoryActivity);
}
