/*
 * Drives horizontal swipe-to-dismiss for a SwipeDismissBehavior through its drag helper. Capture
 * admits one pointer at a time and records the view's starting left edge, which every later step
 * measures against. Dragging fades alpha with distance, and clamping keeps the view within one
 * width on the permitted side. Release either snaps the view back or sends it one width away,
 * posting a TaskRunner while the helper settles.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCallback extends DragCallback {
    public final SwipeDismissBehavior behavior;
    /**
     * -1 means no pointer holds the view; it is set on capture and reset on release.
     */
    public int activePointerId;
    /** The original captured view position from {@link #onViewCaptured(View, int)}. */
    public int originalCapturedViewLeft;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        activePointerId = -1;
    }

    @Override
    public boolean tryCaptureView(View view, int pointerId) {
        // A second pointer cannot take over an active drag. Only a free view, or the same pointer,
        // reaches the behavior's canSwipeDismissView check.
        return activePointerId == -1 || activePointerId == pointerId
                ? behavior.canSwipeDismissView(view)
                : false;
    }

    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        originalCapturedViewLeft = capturedChild.getLeft();

        // The view has been captured, and thus a drag is about to start so stop any parents
        // intercepting.
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            // The behavior's flag is true only while the parent call runs and is lowered right
            // after.
            behavior.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public void onViewDragStateChanged(int state) {
        behavior.getClass();
    }

    @Override
    public void onViewPositionChanged(
            View child, int left, int top) {
        final float startAlphaSwipeDistance =
                child.getWidth() * behavior.alphaStartSwipeDistance;
        final float endAlphaSwipeDistance = child.getWidth() * behavior.alphaEndSwipeDistance;
        // Alpha is 1 up to the start distance, 0 from the end distance, and linear in between. For
        // example, width 100 with start 0.1 and end 0.6 gives distances 10 and 60; at distance 35
        // alpha is 1 - 25 / 50 = 0.5.
        float distance = Math.abs(left - originalCapturedViewLeft);

        if (distance <= startAlphaSwipeDistance) {
            child.setAlpha(1f);
        } else if (distance >= endAlphaSwipeDistance) {
            child.setAlpha(0f);
        } else {
            // We're between the start and end distances
            final float fraction =
                    Math.min(
                            Math.max(
                                    0f,
                                    1f - ((distance - startAlphaSwipeDistance)
                                            / (endAlphaSwipeDistance - startAlphaSwipeDistance))),
                            1f);
            child.setAlpha(fraction);
        }
    }

    @Override
    public void onViewReleased(View child, float xvel, float yvel) {
        // The pointer is cleared first so the next touch can capture the view even while it
        // settles.
        activePointerId = -1;

        final int childWidth = child.getWidth();
        int targetLeft;
        boolean dismiss = false;

        if (shouldDismiss(child, xvel)) {
            // Dismissal targets one full width past the start. It goes left for a leftward fling
            // or when the view already sits left of the start. For example, start 0, width 300 and
            // xvel -500 give -300.
            targetLeft = (xvel < 0f || child.getLeft() < originalCapturedViewLeft)
                    ? originalCapturedViewLeft - childWidth
                    : originalCapturedViewLeft + childWidth;
            dismiss = true;
        } else {
            // Else, reset back to the original left
            targetLeft = originalCapturedViewLeft;
        }

        // When the helper reports settling, a TaskRunner carrying the dismiss flag is posted for
        // the next animation frame; otherwise nothing follows.
        boolean settling =
                behavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop());
        if (settling) {
            child.postOnAnimation(new TaskRunner(behavior, child, dismiss));
        }
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left) {
        final boolean isRtl =
                child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int min, max;

        // The allowed range is one width from the start on the permitted side, mirrored for
        // right-to-left layouts. For example, with start 0, width 200 and a left-to-right
        // start-to-end swipe, a left of -50 clamps to 0 and 250 clamps to 200.
        if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            if (isRtl) {
                min = originalCapturedViewLeft - child.getWidth();
                max = originalCapturedViewLeft;
            } else {
                min = originalCapturedViewLeft;
                max = originalCapturedViewLeft + child.getWidth();
            }
        } else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
            if (isRtl) {
                min = originalCapturedViewLeft;
                max = originalCapturedViewLeft + child.getWidth();
            } else {
                min = originalCapturedViewLeft - child.getWidth();
                max = originalCapturedViewLeft;
            }
        } else {
            min = originalCapturedViewLeft - child.getWidth();
            max = originalCapturedViewLeft + child.getWidth();
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public int clampViewPositionVertical(View child, int top) {
        // Only allow a horizontal swipe, so return the child's view position
        return child.getTop();
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    private boolean shouldDismiss(View child, float xvel) {
        // A fling is decided by direction alone. With no velocity, the view must have moved at
        // least dragDismissThreshold times its width, in either direction. For example, width 200
        // and threshold 0.5 need 100 px, so a 120 px move dismisses.
        if (xvel != 0f) {
            final boolean isRtl =
                    child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

            if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
                // We don't care about the direction so we can just return true
                return true;
            } else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
                // Only dismiss when swiping towards the end
                return isRtl ? xvel < 0f : xvel > 0f;
            } else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
                // Only dismiss when swiping towards the start
                return isRtl ? xvel > 0f : xvel < 0f;
            }
        } else {
            final int currentLeft = child.getLeft();
            final int startAlphaDistance =
                    Math.round(child.getWidth() * behavior.dragDismissThreshold);

            if (Math.abs(currentLeft - originalCapturedViewLeft) < startAlphaDistance) {
                return false;
            }

            return true;
        }
        // Reached only for a fling when swipeDirection is none of the three handled values.
        return false;
    }
}
