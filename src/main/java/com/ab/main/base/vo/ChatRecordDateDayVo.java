/*
 * One day entry, grouped under a title by ChatRecordDateVo, with an offset, two display strings
 * and flags. The constructor sets the first four fields. nowDay and checked stay false until they
 * are assigned directly.
 */
package com.ab.main.base.vo;

/**
 * 说明： 每天的信息
 */
public class ChatRecordDateDayVo {
    public long offset;
    public boolean enable;
    public String day;
    public String date;
    public boolean nowDay;
    public boolean checked;

    public ChatRecordDateDayVo(long offset, boolean enable, String day, String date) {
        this.offset = offset;
        this.enable = enable;
        this.day = day;
        this.date = date;
    }

    @Override
    public String toString() {
        return "ChatRecordDateDayVo{" +
                "offset=" + offset +
                ", enable=" + enable +
                ", day='" + day + '\'' +
                ", date='" + date + '\'' +
                ", nowDay=" + nowDay +
                ", checked=" + checked +
                '}';
    }
}
