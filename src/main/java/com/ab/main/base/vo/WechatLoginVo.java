/*
 * Maps a login token reply by its snake_case field names: access and refresh tokens, expiry,
 * openid, scope and unionid, plus errcode and errmsg. Every field, expires_in included, is a
 * String left null when absent.
 */
package com.ab.main.base.vo;

/**
 * 说明：获取用于登录的access_token
 */
public class WechatLoginVo {
    public String access_token;
    public String expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;


    public String errcode;
    public String errmsg;

    /**
     * The output labels the openid field as openId; every value is printed quoted, so a null shows
     * as 'null'.
     */
    @Override
    public String toString() {
        return "WechatLoginVo{" +
                "access_token='" + access_token + '\'' +
                ", expires_in='" + expires_in + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                ", openId='" + openid + '\'' +
                ", scope='" + scope + '\'' +
                ", unionid='" + unionid + '\'' +
                ", errcode='" + errcode + '\'' +
                ", errmsg='" + errmsg + '\'' +
                '}';
    }
}
