/*
 * Holds the result of a login: user identity, token, VIP and invite text, an agreement timestamp
 * and a map of permission tips. Every field starts non-null, so a fresh instance can be read
 * without null checks. The setters store whatever they are given, null included, and none of them
 * validates or copies its argument.
 */
package com.ab.main.base.vo;

import java.util.HashMap;
import java.util.Map;

public class ResultLoginVo {

    private String userId = "";
    private String userName = "";
    private String userIcon = "";
    private String loginType = "";// 登录类型
    /**
     * Defaults to "NORMAL" when nothing sets it.
     */
    private String userState = "NORMAL";// 用户状态
    private String normalVipInfo = "";
    private String superVipInfo = "";
    private String inviteRateInfo = "";

    /**
     * Starts at 0L. If null is set here, a caller that unboxes the value to a long throws
     * NullPointerException.
     */
    private Long agreementUpdateTimestamp = 0L;    // 上次协议更新时间

    /**
     * Keyed string tips, starting as an empty mutable HashMap rather than null.
     */
    private Map<String, String> permissionTip = new HashMap<>();

    /**
     * Starts empty; nothing in this class checks its content or its lifetime.
     */
    private String token = "";
    private String vipGiftInfo = "";


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public String getNormalVipInfo() {
        return normalVipInfo;
    }

    public void setNormalVipInfo(String normalVipInfo) {
        this.normalVipInfo = normalVipInfo;
    }

    public String getSuperVipInfo() {
        return superVipInfo;
    }

    public void setSuperVipInfo(String superVipInfo) {
        this.superVipInfo = superVipInfo;
    }

    public String getInviteRateInfo() {
        return inviteRateInfo;
    }

    public void setInviteRateInfo(String inviteRateInfo) {
        this.inviteRateInfo = inviteRateInfo;
    }

    /**
     * Returns the stored map itself, so changes the caller makes alter this object's map.
     */
    public Map<String, String> getPermissionTip() {
        return permissionTip;
    }

    /**
     * Keeps the given map by reference, replacing the default one; a null argument is stored as
     * is.
     */
    public void setPermissionTip(Map<String, String> permissionTip) {
        this.permissionTip = permissionTip;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVipGiftInfo() {
        return vipGiftInfo;
    }

    public void setVipGiftInfo(String vipGiftInfo) {
        this.vipGiftInfo = vipGiftInfo;
    }

    public Long getAgreementUpdateTimestamp() {
        return agreementUpdateTimestamp;
    }

    public void setAgreementUpdateTimestamp(Long agreementUpdateTimestamp) {
        this.agreementUpdateTimestamp = agreementUpdateTimestamp;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}
