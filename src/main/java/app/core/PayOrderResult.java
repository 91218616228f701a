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

    public final String getPlatformNumber() {
        return platformNumber;
    }

}
