/*
 * Gson-mapped account record read from the mpName, bindInfo and wechatId JSON keys; only wechatId
 * and bindInfo have getters.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public class AccountInfo {

    @SerializedName("mpName")
    private String mpName;

    @SerializedName("bindInfo")
    private String bindInfo;

    @SerializedName("wechatId")
    private String wechatId;

    public String getWechatId() {
        return wechatId;
    }

    public String getBindInfo() {
        return bindInfo;
    }
}
