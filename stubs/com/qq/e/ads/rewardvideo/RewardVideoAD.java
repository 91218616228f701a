// Stand-in for the rewarded-video ad SDK's RewardVideoAD: reports no ad (onError) unless a test has set fillForTest, which makes it load, play and reward.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class RewardVideoAD {
    /** Set only by a test: true makes every ad load, and showing it plays it to the end and grants the reward. */
    public static volatile boolean fillForTest;

    private final RewardVideoADListener listener;
    private boolean loaded;

    /**
     * Ignores context, posId and volumeOn, which the ad SDK's own class uses to load and play the
     * ad.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        if (!fillForTest) {
            listener.onError(new AdError(5004, "no ad"));
            return;
        }
        loaded = true;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public void showAD() {
        if (!loaded) {
            return;
        }
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        listener.onReward(new HashMap<>());
        listener.onADClose();
    }
}
