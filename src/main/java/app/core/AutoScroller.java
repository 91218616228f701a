package app.core;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.WeakHashMap;

/**
 * Scrolls a {@link ListView} continuously while the user's finger is resting
 * in an "activation" border along one of the view's edges. The speed of the
 * scroll grows with how deep into the border the finger has moved.
 */
public final class AutoScroller implements View.OnTouchListener {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    public final float[] activationRatio = {0.0F, 0.0F}; // [0..1] per axis

    public final float[] maxEdges = {Float.MAX_VALUE, Float.MAX_VALUE}; // max edge size per axis

    public final float[] velocityScale = {0.0F, 0.0F}; // per axis ; multiplier on view size

    public final float[] minVelocity = {0.0F, 0.0F}; // px/ms per axis

    public final float[] maxVelocity = {Float.MAX_VALUE, Float.MAX_VALUE}; // px/ms per axis

    public final ListView listView; // scrolled view

    public final View targetView; // dimensions used for scale ; runs the scroll task

    public final FlingAnimator scroller = new FlingAnimator(); // computes scroll offset

    public final int edgeType; // 0, 1: inside the edges (1 also past them while running) ; 2: outside

    public final int delay; // ms delay before first tick ; default TAP_TIMEOUT

    public final AccelerateInterpolator interpolator = new AccelerateInterpolator(); // edge -> velocity ramp

    public ExecRunnable scrollRunnable; // scroll tick task; created lazily

    public boolean isEnabled; // touch events are only handled while set

    public boolean isActive; // set on touch down

    public boolean isRunning; // is scrolling

    public boolean isPending; // set when scrolling starts ; stop() then only clears isRunning

    public boolean hasStarted; // delay already applied ; reset on touch down

    public AutoScroller(ListView target) {
        scroller.startTime = Long.MIN_VALUE;
        scroller.lastTime = -1L;
        scroller.deltaTime = 0L;
        targetView = target;
        float minVel = (int) (315.0F * Resources.getSystem().getDisplayMetrics().density + 0.5f) / 1000f;
        minVelocity[0] = minVelocity[1] = minVel;
        float maxVel = (int) (1575.0F * Resources.getSystem().getDisplayMetrics().density + 0.5f) / 1000f;
        maxVelocity[0] = maxVelocity[1] = maxVel;
        edgeType = 1;
        maxEdges[0] = maxEdges[1] = Float.MAX_VALUE;
        activationRatio[0] = activationRatio[1] = 0.2F;
        velocityScale[0] = velocityScale[1] = 0.001F;
        delay = TAP_TIMEOUT;
        scroller.rampUpDuration = 500;
        scroller.duration = 500;
        listView = target;
    }

    public static float clamp(float value, float min, float max) {
        return value > max ? max : value < min ? min : value;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (!isEnabled) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                isActive = true;
                hasStarted = false;
            } //$FALL-THROUGH$
            case MotionEvent.ACTION_MOVE: {
                float x = computeTargetVelocity((float) event.getX(), (float) view.getWidth(), (float) targetView.getWidth(), 0);
                float y = computeTargetVelocity((float) event.getY(), (float) view.getHeight(), (float) targetView.getHeight(), 1);
                scroller.targetX = x;
                scroller.targetY = y;

                if (!isRunning && canScroll()) {
                    if (scrollRunnable == null) {
                        scrollRunnable = new ExecRunnable(6, this);
                    }

                    isRunning = true;
                    isPending = true;
                    if (!hasStarted && delay > 0) {
                        WeakHashMap map = ViewCompat.viewMap;
                        targetView.postOnAnimationDelayed(scrollRunnable, delay);
                    } else {
                        scrollRunnable.run();
                    }

                    hasStarted = true;
                }
            } break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                stop();
            }
        }

        return false;
    }

    /**
     * Calculates the scroll velocity along the given axis from how deep the
     * coordinate lies in the edge zones of the view.
     *
     * @param coordinate   The current coordinate along the relevant axis.
     * @param size         The size of the view along the relevant axis.
     * @param viewSize     The size of the target view along the relevant axis.
     * @param axis         0 for horizontal, 1 for vertical.
     * @return The velocity for scrolling.
     */
    public final float computeTargetVelocity(float coordinate, float size, float viewSize, int axis) {
        float activationSize = clamp(activationRatio[axis] * size, 0f, maxEdges[axis]);
        float distanceToMin = computeEdgeDistance(coordinate, activationSize);
        float distanceToMax = computeEdgeDistance(size - coordinate, activationSize);
        float deltaDist = distanceToMax - distanceToMin;
        float velocity;

        if (deltaDist < 0) {
            velocity = -interpolator.getInterpolation(-deltaDist);
            velocity = clamp(velocity, -1f, 1f);
        } else if (deltaDist > 0) {
            velocity = interpolator.getInterpolation(deltaDist);
            velocity = clamp(velocity, -1f, 1f);
        } else {
            velocity = 0;
        }

        if (velocity == 0) {
            return 0;
        }
        float scaled = velocityScale[axis] * viewSize;
        if (velocity > 0) {
            return clamp(velocity * scaled, minVelocity[axis], maxVelocity[axis]);
        }
        return -clamp(-velocity * scaled, minVelocity[axis], maxVelocity[axis]);
    }

    /**
     * Returns how deep the coordinate lies in the edge zone of the given size,
     * or 0 when it is outside the zone.
     *
     * @param coordinate  The coordinate being tested for.
     * @param borderValue The size of the edge zone.
     * @return The depth into the edge zone.
     */
    public final float computeEdgeDistance(float coordinate, float borderValue) {
        if (borderValue == 0) {
            return 0;
        }

        switch (edgeType) {
            case 0:
            case 1: {
                if (coordinate < borderValue) {
                    if (coordinate >= 0) {
                        return 1 - (coordinate / borderValue);
                    } else if (isRunning && edgeType == 1) {
                        // Allow user to scroll past the (absolute) edge if already running
                        return 1f;
                    }
                }
                break;
            }

            case 2: {
                if (coordinate < 0) {
                    return coordinate / -borderValue;
                }
                break;
            }
        }

        return 0f;
    }

    /**
     * Indicates whether scrolling should be performed.
     *
     * @return Whether scrolling should be performed
     */
    public final boolean canScroll() {
        float yVel = scroller.targetY;
        int direction = (int) (yVel / Math.abs(yVel));
        Math.abs(scroller.targetX);
        if (direction == 0) {
            return false;
        }

        ListView target = listView;
        int count = target.getCount();
        if (count == 0) {
            return false;
        }

        boolean canScroll;
        int childCount = target.getChildCount();
        int firstPosition = target.getFirstVisiblePosition();
        if (direction > 0) {
            canScroll = firstPosition + childCount < count || target.getChildAt(childCount - 1).getBottom() > target.getHeight();
        } else if (direction < 0) {
            canScroll = firstPosition > 0 || target.getChildAt(0).getTop() < 0;
        } else {
            canScroll = false;
        }

        return canScroll;
    }

    /**
     * Stops scrolling immediately.
     */
    public final void stop() {
        if (isPending) {
            isRunning = false;
        } else {
            // Record the stop time and the offset reached so far
            FlingAnimator scroller = this.scroller;
            long curTime = AnimationUtils.currentAnimationTimeMillis();
            int elapsed = (int) (curTime - scroller.startTime);
            int duration = scroller.duration;

            // Clamp the elapsed time to [0, duration]
            scroller.clampedElapsed = (elapsed > duration ? duration :
                    elapsed >= 0 ? elapsed : 0);

            scroller.offset = scroller.interpolateOffset(curTime);
            scroller.lastTime = curTime;
        }
    }
}
