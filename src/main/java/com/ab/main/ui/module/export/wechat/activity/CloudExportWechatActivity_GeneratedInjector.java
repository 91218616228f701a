package com.ab.main.ui.module.export.wechat.activity;

/**
 * @generated
 */
public interface CloudExportWechatActivity_GeneratedInjector {
  void injectCloudExportWechatActivity(CloudExportWechatActivity cloudExportWechatActivity);
}
