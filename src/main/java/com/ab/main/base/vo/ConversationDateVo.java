/*
 * Pairs a date string, null at first, with a numeric offset starting at zero.
 */
package com.ab.main.base.vo;

public class ConversationDateVo {

    // 日期
    public String date;
    public long offset;
}
