/*
 * One subtitle line: integer start and end times with its text.
 */
package com.ab.main.base.vo;

/**
 * 说明：上传字幕文件实体
 */
public class TextEditVo {

    public int startTime;
    public int endTime;
    public String content;
}
