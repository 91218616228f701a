/*
 * Has no fields or methods, so an instance carries nothing but its type.
 */
package com.ab.main.base.vo;

public class RemoveWechatBindVo {

}
