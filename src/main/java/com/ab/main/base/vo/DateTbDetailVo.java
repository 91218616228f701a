/*
 * Wraps one string field t, which defaults to "0".
 */
package com.ab.main.base.vo;

public class DateTbDetailVo {

    public String t = "0";
}
