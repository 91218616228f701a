package app.core;

/**
 * The JsonKey strings, spelling included, are the payload keys, so change them only together with
 * the data they are read from.
 */
public class UserVipInfo {
    @JsonKey("quotaBalance")
    private int quotaBalance;
    @JsonKey("adRemainToday")
    private int adRemainToday;
    @JsonKey("adUsedToday")
    private int adUsedToday;
    @JsonKey("vipUnlimited")
    private boolean vipUnlimited;
    @JsonKey("supperVipDeadline")
    private long supperVipDeadline;

    public final int getAdRemainToday() {
        return this.adRemainToday;
    }

    public final int getQuotaBalance() {
        return this.quotaBalance;
    }

    public final boolean isVipUnlimited() {
        return this.vipUnlimited;
    }
}
