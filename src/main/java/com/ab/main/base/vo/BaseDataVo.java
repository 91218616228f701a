/*
 * Plain response holder with an integer status, a message and an untyped payload.
 */
package com.ab.main.base.vo;

public class BaseDataVo {
    public int status;
    public String msg;
    public Object data;
}
