package app.core;

/** Told when a rewarded ad grants its reward: invoke receives the request's transaction id. */
public interface RewardCallback extends Action2 {
}
