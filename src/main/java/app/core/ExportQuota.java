/*
 * Gson fills the private fields from the JSON keys named in @SerializedName, and the getters only
 * read them. A key missing from the response leaves the field at 0 or false.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

/** The user's export quota as the server reports it: balance, ads left today, unlimited for VIP. */
public class ExportQuota {
    @SerializedName("quotaBalance")
    private int quotaBalance;
    @SerializedName("adRemainToday")
    private int adRemainToday;
    @SerializedName("vipUnlimited")
    private boolean vipUnlimited;

    public final int getBalance() {
        return this.quotaBalance;
    }

    public final int getAdRemain() {
        return this.adRemainToday;
    }

    public final boolean isUnlimited() {
        return this.vipUnlimited;
    }
}
