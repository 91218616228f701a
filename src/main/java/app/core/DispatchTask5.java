/*
 * Packs one of several deferred UI or bookkeeping actions into a Runnable, selected by an integer
 * mode and acting on a target object with one int argument. The constructors differ in parameter
 * order, or fix the mode to 1 and snapshot a callback list. run dispatches on the mode: delivering
 * a font result, running or finishing a batch of tasks, smooth-scrolling a list, settling a
 * SmartRefreshLayout spinner, draining a queue, or reporting an index change.
 */
package app.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

import androidx.core.util.Preconditions;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.concurrent.LinkedBlockingQueue;

public final class DispatchTask5 implements Runnable {
    public final int mode;
    public final int argument;
    public final Object target;

    /**
     * Same fields as the next constructor; only the parameter order differs.
     */
    public DispatchTask5(int argument, Object target, int mode) {
        this.mode = mode;
        this.argument = argument;
        this.target = target;
    }

    public DispatchTask5(Object target, int argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Mode is fixed at 1; the list is copied so later changes to the caller's list do not affect
     * this task.
     */
    public DispatchTask5(java.util.List initCallbacks, int i, Throwable th) {
        this.mode = 1;
        Preconditions.checkNotNull(initCallbacks, "initCallbacks cannot be null");
        this.target = new java.util.ArrayList(initCallbacks);
        this.argument = i;
    }

    // The mode chosen at construction selects which deferred action runs.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Holder holder = (Holder) this.target;
                FontRequestCallback fontRequestCallback = (FontRequestCallback) holder.value;
                // A null holder value makes this a no-op.
                if (fontRequestCallback != null) {
                    fontRequestCallback.onResult(this.argument);
                    return;
                }
                return;
            case 1:
                java.util.ArrayList arrayList = (java.util.ArrayList) this.target;
                int size = arrayList.size();
                int i = this.argument;
                int i2 = 0;
                // An argument of exactly 1 calls execute on each task; any other value calls
                // onFinish on each instead.
                if (i != 1) {
                    while (i2 < size) {
                        ((BaseTask) arrayList.get(i2)).onFinish();
                        i2++;
                    }
                    return;
                }
                while (i2 < size) {
                    ((BaseTask) arrayList.get(i2)).execute();
                    i2++;
                }
                return;
            case 2:
                ((RecyclerHolder2) this.target).recyclerView.smoothScrollToPosition(this.argument);
                return;
            case 3:
                SmartRefreshScroller2 smartRefreshScroller2 = (SmartRefreshScroller2) this.target;
                SmartRefreshLayout smartRefreshLayout = smartRefreshScroller2.layout;
                // A scroll-content listener is only requested when that option is enabled and the
                // argument is negative; it is run once immediately with a zero-length animator.
                AnimatorUpdateListener updateListener = smartRefreshLayout.enableScrollContentWhenLoaded && this.argument < 0 ? smartRefreshLayout.loadContent.scrollContentWhenFinished(smartRefreshLayout.springOffset) : null;
                if (updateListener != null) {
                    updateListener.onAnimationUpdate(ValueAnimator.ofInt(0, 0));
                }
                AnimationEndListener animationEndListener = new AnimationEndListener(11, this);
                SmartRefreshLayout smartRefreshLayout2 = smartRefreshScroller2.layout;
                int i3 = smartRefreshLayout2.springOffset;
                Animator animator;
                // A positive offset animates back to 0; zero, or the listener above, cancels any
                // rebound and resets without animation.
                if (i3 > 0) {
                    animator = smartRefreshLayout2.stateSetter.animSpinner(0);
                } else if (updateListener != null || i3 == 0) {
                    ValueAnimator valueAnimator = smartRefreshLayout2.reboundAnimator;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                        smartRefreshLayout2.reboundAnimator = null;
                    }
                    smartRefreshLayout2.stateSetter.moveSpinner(0, false);
                    smartRefreshLayout2.stateSetter.setState(RefreshState.RESET);
                    animator = null;
                } else if (!smartRefreshScroller2.fromTouch || !smartRefreshLayout2.enableFooterFollowWhenNoMoreData) {
                    animator = smartRefreshLayout2.stateSetter.animSpinner(0);
                } else {
                    int i4 = -smartRefreshLayout2.springMax;
                    if (i3 < i4) {
                        animator = smartRefreshLayout2.stateSetter.animSpinner(i4);
                    } else {
                        smartRefreshLayout2.setViewState(RefreshState.RESET);
                        animator = null;
                    }
                }
                // The end listener runs once: on animation end, or immediately with null when no
                // animator was started.
                if (animator != null) {
                    animator.addListener(animationEndListener);
                    return;
                } else {
                    animationEndListener.onAnimationEnd(null);
                    return;
                }
            case 4:
                ((RecyclerView) this.target).smoothScrollToPosition(this.argument);
                return;
            case 5:
                // Drain at most `argument` queued runnables.
                for (int i5 = 0; i5 < this.argument; i5++) {
                    // poll does not block, so an empty queue ends the drain early.
                    Runnable runnable = (Runnable) ((LinkedBlockingQueue) this.target).poll();
                    if (runnable != null) {
                        runnable.run();
                    } else {
                        return;
                    }
                }
                return;
            // Any mode other than 0 to 5 treats the target as an IndexCallback.
            default:
                ((IndexCallback) this.target).onIndexChanged(this.argument);
                return;
        }
    }
}
