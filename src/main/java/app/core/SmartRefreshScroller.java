/*
 * Runnable that moves a SmartRefreshLayout through a two-pass sequence tracked by step. The first
 * pass inspects the layout's state fields and either adjusts a state and stops, or sets step to 1
 * and posts itself again after delay milliseconds. The second pass calls ʼˆ.ʼ with shouldAnimate
 * and, if the returned int is below Integer.MAX_VALUE, may inject synthetic touch events, then
 * branches on the sign of ᐧ.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SmartRefreshScroller implements Runnable {
    public final int delay;
    /**
     * Starts at 0; only the rescheduling branch raises it, before posting, so the reposted run
     * takes the second pass.
     */
    public int step;
    public final Boolean pendingState = false;
    public final boolean shouldAnimate = true;
    public final SmartRefreshLayout refreshLayout;

    public SmartRefreshScroller(SmartRefreshLayout smartRefreshLayout, int i) {
        this.refreshLayout = smartRefreshLayout;
        this.delay = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RefreshAnimationListener refreshAnimationListener;
        int i = this.step;
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (i == 0) {
            RefreshState refreshState = RefreshState.ﹳ;
            RefreshState refreshState2 = smartRefreshLayout.ʼˏ;
            if (refreshState2 == refreshState && smartRefreshLayout.ʼˑ == RefreshState.ــ) {
                RefreshState refreshState3 = RefreshState.ﹳ;
                smartRefreshLayout.ʼˑ = refreshState3;
                return;
            }
            ValueAnimator valueAnimator = smartRefreshLayout.ʼᵢ;
            if (valueAnimator != null && refreshState2.ٴ && (refreshState2.ᵎ || refreshState2 == RefreshState.ʿʿ)) {
                smartRefreshLayout.ʼᵢ = null;
                valueAnimator.cancel();
                smartRefreshLayout.ʼˎ.ﹳﹳ(RefreshState.ﹳ);
                return;
            } else {
                // A first pass matching none of the three conditions does nothing and is not
                // reposted.
                if (refreshState2 == RefreshState.ــ && smartRefreshLayout.ʼˆ != null && smartRefreshLayout.ʼˉ != null) {
                    this.step = i + 1;
                    smartRefreshLayout.ʼˋ.postDelayed(this, this.delay);
                    RefreshState refreshState4 = RefreshState.ˈˈ;
                    smartRefreshLayout.ᵔ(refreshState4);
                    // pendingState is the boxed false, so the null test passes and the identity
                    // check against Boolean.TRUE hands false to ⁱ.
                    Boolean bool = this.pendingState;
                    if (bool != null) {
                        smartRefreshLayout.ⁱ(bool == Boolean.TRUE);
                        return;
                    }
                    return;
                }
                return;
            }
        }
        int finishDelay = smartRefreshLayout.ʼˆ.ʼ(smartRefreshLayout, this.shouldAnimate);
        // A returned Integer.MAX_VALUE means nothing further happens on this pass.
        if (finishDelay < Integer.MAX_VALUE) {
            if (smartRefreshLayout.ʻʻ || smartRefreshLayout.ʻٴ) {
                long jCurrentTimeMillis = System.currentTimeMillis();
                if (smartRefreshLayout.ʻʻ) {
                    smartRefreshLayout.ﹶ = smartRefreshLayout.ﾞﾞ;
                    smartRefreshLayout.ᵎ = 0;
                    smartRefreshLayout.ʻʻ = false;
                    // Synthetic action 0 then action 2 events, MotionEvent's down and move; with ᐧ
                    // 100, ﾞﾞ 50 and ٴ 8, the down sits at y 134 and the move at y 150.
                    SmartRefreshLayout.ˈ(smartRefreshLayout, MotionEvent.obtain(jCurrentTimeMillis, jCurrentTimeMillis, 0, smartRefreshLayout.ﾞ, (smartRefreshLayout.ᐧ + smartRefreshLayout.ﾞﾞ) - smartRefreshLayout.ٴ * 2, 0));
                    SmartRefreshLayout.ˉ(smartRefreshLayout, MotionEvent.obtain(jCurrentTimeMillis, jCurrentTimeMillis, 2, smartRefreshLayout.ﾞ, smartRefreshLayout.ﾞﾞ + smartRefreshLayout.ᐧ, 0));
                }
                if (smartRefreshLayout.ʻٴ) {
                    smartRefreshLayout.ʻـ = 0;
                    // An action 1 event, MotionEvent's up, at y ﾞﾞ.
                    SmartRefreshLayout.ˊ(smartRefreshLayout, MotionEvent.obtain(jCurrentTimeMillis, jCurrentTimeMillis, 1, smartRefreshLayout.ﾞ, smartRefreshLayout.ﾞﾞ, 0));
                    smartRefreshLayout.ʻٴ = false;
                    smartRefreshLayout.ᵎ = 0;
                }
            }
            int i2 = smartRefreshLayout.ᐧ;
            // Positive ᐧ: the ValueAnimator from ˑ gets the ʼˉ.ʿ listener only when ʻˆ is set and
            // both are non-null.
            if (i2 > 0) {
                ValueAnimator animator = smartRefreshLayout.ˑ(0, finishDelay, smartRefreshLayout.ˏˏ, smartRefreshLayout.ᵢ);
                if (smartRefreshLayout.ʻˆ) {
                    refreshAnimationListener = smartRefreshLayout.ʼˉ.ʿ(smartRefreshLayout.ᐧ);
                } else {
                    refreshAnimationListener = null;
                }
                if (animator != null && refreshAnimationListener != null) {
                    animator.addUpdateListener(refreshAnimationListener);
                    return;
                }
                return;
            }
            // Zero ᐧ calls ʼˎ directly with 0 and state ﹳ; negative ᐧ calls ˑ without attaching a
            // listener.
            if (i2 >= 0) {
                smartRefreshLayout.ʼˎ.ˆˆ(0, false);
                smartRefreshLayout.ʼˎ.ﹳﹳ(RefreshState.ﹳ);
            } else {
                smartRefreshLayout.ˑ(0, finishDelay, smartRefreshLayout.ˏˏ, smartRefreshLayout.ᵢ);
            }
        }
    }
}
