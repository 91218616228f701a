/*
 * Three string properties with plain getters and setters and no validation. Each starts null, so a
 * caller reading one before its setter runs gets null.
 */
package com.ab.main.base.vo;

public class WSCloudWechatIdVo {

    /**
     * 创库人编号
     */
    private String wechatId;

    /**
     * 绑定类型 公众号, app, 商城
     */
    private String bindInfo;

    /**
     * 公众号名称
     */
    private String mpName;

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getBindInfo() {
        return bindInfo;
    }

    public void setBindInfo(String bindInfo) {
        this.bindInfo = bindInfo;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }
}
