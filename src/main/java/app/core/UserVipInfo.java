package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * The SerializedName strings, spelling included, are the payload keys, so change them only together with
 * the data they are read from.
 */
public class UserVipInfo {
    @SerializedName("quotaBalance")
    private int quotaBalance;
    @SerializedName("adRemainToday")
    private int adRemainToday;
    @SerializedName("adUsedToday")
    private int adUsedToday;
    @SerializedName("vipUnlimited")
    private boolean vipUnlimited;
    @SerializedName("supperVipDeadline")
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
