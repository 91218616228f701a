/*
 * Sends a click to onSingleClick only when more than timeInterval milliseconds (1000 by default)
 * have passed since the last accepted click; otherwise onFastClick runs.
 */
package com.ab.main.ui.utils;

import android.view.View;

public abstract class CustomClickListener implements View.OnClickListener {

    private long timeInterval = 1000L;
    private long mLastClickTime;

    public CustomClickListener() {

    }

    public CustomClickListener(long intervalMills) {
        this.timeInterval = intervalMills;
    }

    @Override
    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();
        // The comparison is strict, so a click exactly timeInterval later counts as fast.
        // mLastClickTime starts at 0, so the first click is single, and fast clicks leave it
        // unchanged. With 1000 ms, clicks 600 and 1100 ms after an accepted one give fast, then
        // single.
        if (nowTime - mLastClickTime > timeInterval) {
            // 单击事件
            onSingleClick();
            mLastClickTime = nowTime;
        } else {
            // 快速双击事件
            onFastClick();
        }
    }

    /**
     * 单击事件
     */
    protected abstract void onSingleClick();

    /**
     * 快速双击事件
     */
    protected abstract void onFastClick();
}
