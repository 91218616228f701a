/*
 * Holds shared parameter names for a file's name, size, creation time and duration.
 */
package com.ab.main.ui.common;

/**
 * @description 公用参数约定
 */
public class HttpContentParam {
  public static final String fileName = "fileName";
  public static final String fileSize = "fileSize";
  public static final String fileCreateTime = "fileCreateTime";
  public static final String duration = "duration";
}
