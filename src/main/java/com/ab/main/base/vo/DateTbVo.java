/*
 * Envelope with a ret string list, api and v strings, and a DateTbDetailVo payload.
 */
package com.ab.main.base.vo;

import java.util.List;

public class DateTbVo {
    public List<String> ret;
    public String api = "";
    public String v = "";
    public DateTbDetailVo data;
}
