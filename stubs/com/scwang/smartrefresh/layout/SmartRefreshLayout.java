// Stand-in for SmartRefreshLayout 1.x: a layout around its content child; autoLoadMore() asks the listener for more, finishLoadMore ends it.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import app.core.RefreshState;

public class SmartRefreshLayout extends FrameLayout {
    public boolean enableLoadMore = true;
    public RefreshState state = RefreshState.IDLE;
    public RefreshState pendingState = RefreshState.IDLE;
    public ValueAnimator reboundAnimator;
    public final SmartRefreshLayout stateSetter = this;
    public Footer refreshContent;
    public Content loadContent;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int springOffset;
    public int springMax;
    public int springBase;
    public int springCounter;
    public int touchSlop;
    public float startY;
    public float lastX;
    public float lastY;
    public boolean needDown;
    public boolean needUp;
    public boolean swipeInverted;
    public boolean enableScrollContentWhenLoaded = true;
    public boolean enableFooterFollowWhenNoMoreData;
    private boolean enableRefresh = true;
    private boolean enableAutoLoadMore = true;
    private boolean loading;
    private boolean noMoreData;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The footer: finishing a load returns the delay before the spring-back, Integer.MAX_VALUE for none. */
    public interface Footer {
        int measure(SmartRefreshLayout layout, boolean success);
    }

    /** The content child: whether it can still scroll to load more. */
    public interface Content {
        boolean canLoad();

        ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(int spinner);
    }

    public void setState(RefreshState newState) {
        state = newState;
    }

    public void setViewState(RefreshState newState) {
        state = newState;
    }

    public void moveSpinner(int spinner, boolean dragging) {
        springOffset = spinner;
    }

    /** Animates the spinner to endSpinner; null when it is there already. */
    public ValueAnimator animSpinner(int endSpinner) {
        if (springOffset == endSpinner) {
            return null;
        }
        if (reboundAnimator != null) {
            reboundAnimator.cancel();
        }
        reboundAnimator = ValueAnimator.ofInt(springOffset, endSpinner);
        reboundAnimator.addUpdateListener(animation -> moveSpinner((int) animation.getAnimatedValue(), false));
        reboundAnimator.start();
        return reboundAnimator;
    }

    public void resetSpring(boolean reset) {
        if (reset) {
            springOffset = 0;
            springBase = 0;
        }
    }

    public static void dispatchDown(SmartRefreshLayout layout, MotionEvent event) {
        layout.dispatchTouchEvent(event);
    }

    public static void dispatchMove(SmartRefreshLayout layout, MotionEvent event) {
        layout.dispatchTouchEvent(event);
    }

    public static void dispatchUp(SmartRefreshLayout layout, MotionEvent event) {
        layout.dispatchTouchEvent(event);
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        // Only stored and never read here, while SmartRefreshLayout turns the pull-down refresh
        // off with it.
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        // Only stored and never read here; SmartRefreshLayout uses it to load more on its own when
        // the content reaches its end.
        enableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** What the pull-up gesture does: asks the listener for more unless load-more is off or already running. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || loading || noMoreData || loadMoreListener == null) {
            return false;
        }
        // Calls the listener at once, with no footer animation and without looking at
        // enableAutoLoadMore or state, whereas SmartRefreshLayout first moves the footer into
        // view.
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    public SmartRefreshLayout finishLoadMore(boolean success) {
        // Only clears the loading flag and ignores success; SmartRefreshLayout also plays the
        // footer's finish and moves the content back.
        loading = false;
        return this;
    }

    /** finishLoadMore(success) after delayed ms; noMoreData stops further loads until setNoMoreData(false). */
    public SmartRefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        handler.postDelayed(() -> {
            finishLoadMore(success);
            setNoMoreData(noMoreData);
        }, delayed);
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }
}
