package app.core;

import com.google.gson.annotations.SerializedName;

public class PayOrderResult {

    @SerializedName("platformType")
    private String platformType;

    @SerializedName("platformNumber")
    private String platformNumber;

    @SerializedName("orderNo")
    private String orderNo;

    public final String getOrderNo() {
        return orderNo;
    }

    @SerializedName("payInfo")
    private String payInfo;

    /** The signed order string for the payment SDK: payInfo when the server sends it, else platformNumber. */
    public final String getPayInfo() {
        return payInfo != null ? payInfo : platformNumber;
    }

    public final String getPlatformNumber() {
        return platformNumber;
    }

}
