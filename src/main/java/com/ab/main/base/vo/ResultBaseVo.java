package com.ab.main.base.vo;

/**
 * 说明：base返回结果
 */
public class ResultBaseVo {
}
