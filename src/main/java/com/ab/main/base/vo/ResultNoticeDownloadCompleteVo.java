package com.ab.main.base.vo;

/**
 * 说明：下载完成的返回结果
 */
public class ResultNoticeDownloadCompleteVo {
}
