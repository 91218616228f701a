package com.ab.main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ab.chatshare";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cxwk";
  public static final String APP_TYPE = "cs";
  public static final int VERSION_CODE = 830;
  public static final String VERSION_NAME = "8.3.0";
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

  public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
  public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
  public static final String MIPUSH_APP_ID = "YOUR_MIPUSH_APP_ID";
  public static final String MIPUSH_APP_KEY = "YOUR_MIPUSH_APP_KEY";
  public static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";

}
