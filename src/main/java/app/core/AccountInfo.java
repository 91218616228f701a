package app.core;

public class AccountInfo {

    @JsonField("mpName")
    private String mpName;

    @JsonField("bindInfo")
    private String bindInfo;

    @JsonField("wechatId")
    private String wechatId;

    public String getWechatId() {
        return wechatId;
    }

    public String getBindInfo() {
        return bindInfo;
    }
}
