package app.core;

/** The outcome of a rewarded ad, handed on to the ad's listener. */
public final class AdResult {
}
