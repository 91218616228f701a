/*
 * Generic result with a status, a boxed code, a message, and a single or list payload of T.
 */
package com.ab.main.base.vo;

import java.util.ArrayList;

/**
 * 说明：返回结果
 */
public class ResultVo<T> {
    public boolean status;
    public Integer code;
    public String message = "";
    public ArrayList<T> datas = new ArrayList<>();
    public T data;

}
