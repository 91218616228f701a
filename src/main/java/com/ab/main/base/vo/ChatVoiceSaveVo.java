/*
 * Fields start as an empty id, duration "0" and time 0, not null.
 */
package com.ab.main.base.vo;

/**
 * 说明：本地保存的语音数据
 */
public class ChatVoiceSaveVo {

    public String friendId = "";

    public String duration = "0";

    public Long createTime = 0L;
}
