package app.core;

public class RewardInfo {
    @JsonKey("id")
    private Long rewardId;

    @JsonKey("rewardType")
    private String rewardType;

    @JsonKey("rewardDays")
    private Integer rewardDays;

    @JsonKey("status")
    private String status;
}
