/*
 * Gson-mapped reward record binding the JSON keys id, rewardType, rewardDays and status; boxed
 * types let absent keys stay null.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public class RewardInfo {
    @SerializedName("id")
    private Long rewardId;

    @SerializedName("rewardType")
    private String rewardType;

    @SerializedName("rewardDays")
    private Integer rewardDays;

    @SerializedName("status")
    private String status;
}
