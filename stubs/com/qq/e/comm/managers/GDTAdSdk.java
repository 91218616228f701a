// Stand-in for the rewarded-video ad SDK's GDTAdSdk: starting it always succeeds; whether an ad loads is RewardVideoAD's affair.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    /**
     * Does nothing with context or appId, which the ad SDK's own method takes in for the later
     * start.
     */
    public static void initWithoutStart(Context context, String appId) {
    }

    public static void start(OnStartListener listener) {
        listener.onStartSuccess();
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
