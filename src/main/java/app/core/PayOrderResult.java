package app.core;

public class PayOrderResult {

    @JsonField("platformType")
    private String platformType;

    @JsonField("platformNumber")
    private String platformNumber;

    @JsonField("orderNo")
    private String orderNo;

    public final String getOrderNo() {
        return orderNo;
    }

    public final String getPlatformNumber() {
        return platformNumber;
    }

}
