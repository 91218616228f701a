/*
 * Groups day entries under one title. The list reference is stored as given, so later changes to
 * it show here.
 */
package com.ab.main.base.vo;

import java.util.List;

public class ChatRecordDateVo {

    public String mouthTitle;
    public List<ChatRecordDateDayVo> list;

    public ChatRecordDateVo(String mouthTitle, List<ChatRecordDateDayVo> list) {
        this.mouthTitle = mouthTitle;
        this.list = list;
    }
}
