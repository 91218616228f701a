/*
 * Draws draggable scrollbar thumbs over a RecyclerView and turns drags on them into scrolling,
 * acting as its item decoration, touch listener and scroll listener at once. The state field
 * decides whether touches are intercepted. setState swaps the vertical thumb's pressed look and
 * posts hideRunnable: 1500 ms after becoming visible, 1200 ms after a drag ends. showHideAnimator
 * fades the bars in, and onDrawOver paints them only while animationState is not out. During a
 * drag, onTouchEvent clamps the pointer, converts the movement with computeScrollDelta and calls
 * scrollBy.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class FastScroller extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    public final StateListDrawable verticalThumbDrawable;
    public final Drawable verticalTrackDrawable;
    public final StateListDrawable horizontalThumbDrawable;
    public final Drawable horizontalTrackDrawable;
    public final int verticalThumbWidth;
    public final int verticalTrackWidth;
    public final int horizontalThumbHeight;
    public final int horizontalTrackHeight;
    public final int margin;

    /**
     * Cached view size. Starting at zero, the first frame with a real size only records it and
     * hides the bars.
     */
    public int recyclerViewWidth = 0;
    public int recyclerViewHeight = 0;

    public boolean verticalThumbVisible = false;
    public boolean horizontalThumbVisible = false;

    public RecyclerView recyclerView;

    /**
     * Applied to the vertical thumb when a drag starts; EMPTY_STATE_SET restores it when the drag
     * ends.
     */
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] EMPTY_STATE_SET = new int[0];
    static final int STATE_HIDDEN = 0;
    static final int STATE_VISIBLE = 1;
    static final int STATE_DRAGGING = 2;
    private static final int ANIMATION_STATE_OUT = 0;
    private static final int ANIMATION_STATE_FADING_IN = 1;
    private static final int ANIMATION_STATE_FADING_OUT = 3;
    private static final int HIDE_DELAY_AFTER_VISIBLE_MS = 1500;
    private static final int HIDE_DELAY_AFTER_DRAGGING_MS = 1200;
    private static final int SHOW_DURATION_MS = 500;
    /**
     * state holds 0 hidden, 1 visible or 2 dragging. dragState reuses the same numbers as an axis
     * marker: 1 means a horizontal drag, 2 a vertical one, 0 none.
     */
    public int state = STATE_HIDDEN;
    public int dragState = STATE_HIDDEN;

    /**
     * Refilled on each move with [minimumRange, size - minimumRange] and passed to
     * computeScrollDelta as the usable track.
     */
    public final int[] verticalRange = new int[2];
    public final int[] horizontalRange = new int[2];

    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0, 1);
    public int animationState = ANIMATION_STATE_OUT;
    /**
     * Posted by setState. Existing posts are removed before each repost, so only one hide is
     * pending.
     */
    public final ExecRunnable hideRunnable = new ExecRunnable(13, this);

    /**
     * Last pointer position on the drag axis, stored as the clamped value after each accepted
     * move.
     */
    public float verticalDragY;
    public int verticalThumbCenterY;
    public int verticalThumbHeight;

    public float horizontalDragX;
    public int horizontalThumbCenterX;
    public int horizontalThumbWidth;

    public final int minimumRange;

    public FastScroller(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable, Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable, int defaultThumbSize, int scrollbarMargin, int minimumRange) {
        FastScrollListener fastScrollListener = new FastScrollListener(0, this);
        this.verticalThumbDrawable = verticalThumbDrawable;
        this.verticalTrackDrawable = verticalTrackDrawable;
        this.horizontalThumbDrawable = horizontalThumbDrawable;
        this.horizontalTrackDrawable = horizontalTrackDrawable;
        // Each size is at least defaultThumbSize, even when a drawable reports a smaller or
        // negative intrinsic size.
        this.verticalThumbWidth = Math.max(defaultThumbSize, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultThumbSize, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultThumbSize, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(defaultThumbSize, horizontalTrackDrawable.getIntrinsicWidth());
        this.margin = scrollbarMargin;
        this.minimumRange = minimumRange;
        verticalThumbDrawable.setAlpha(255);
        verticalTrackDrawable.setAlpha(255);

        showHideAnimator.addListener(new ScrollbarAnimatorListener(0, this));
        showHideAnimator.addUpdateListener(new AnimatorUpdateListener(2, this));
        // The field is still null during construction, so only the attach branch can run. A null
        // view leaves the scroller detached.
        if (this.recyclerView != recyclerView) {
            if (this.recyclerView != null) {
                this.recyclerView.removeItemDecoration(this);
                this.recyclerView.removeOnItemTouchListener(this);
                this.recyclerView.removeOnScrollListener(fastScrollListener);
                this.recyclerView.removeCallbacks(hideRunnable);
            }
            this.recyclerView = recyclerView;
            if (this.recyclerView != null) {
                this.recyclerView.addItemDecoration(this);
                this.recyclerView.addOnItemTouchListener(this);
                this.recyclerView.addOnScrollListener(fastScrollListener);
            }
        }
    }

    public final void showScrollbar() {
        int i = this.animationState;
        ValueAnimator valueAnimator = showHideAnimator;
        // Only starts a fade when the bars are out or fading out; while fading in it returns, so
        // repeated calls don't restart the animation.
        if (i != ANIMATION_STATE_OUT) {
            if (i != ANIMATION_STATE_FADING_OUT) {
                return;
            } else {
                valueAnimator.cancel();
            }
        }
        this.animationState = ANIMATION_STATE_FADING_IN;
        // Fades from the current animated value, so a fade-out cut off at 0.4 reverses and runs
        // 0.4 to 1 over 500 ms.
        valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 1);
        valueAnimator.setDuration(SHOW_DURATION_MS);
        valueAnimator.setStartDelay(0);
        valueAnimator.start();
    }


    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int width = this.recyclerView.getWidth();
        int height = this.recyclerView.getHeight();
        // A size change records the new size, hides the bars and skips this frame; drawing resumes
        // on the next frame of the same size.
        if (this.recyclerViewWidth != width || this.recyclerViewHeight != height) {
            this.recyclerViewWidth = width;
            this.recyclerViewHeight = height;
            setState(STATE_HIDDEN);
            return;
        }
        if (this.animationState != ANIMATION_STATE_OUT) {
            if (this.verticalThumbVisible) {
                // Example: width 1080 and thumb width 24 give the column at x 1056; center 500 and
                // thumb height 100 give the thumb top at 450.
                int i = this.recyclerViewWidth - this.verticalThumbWidth;
                int i2 = this.verticalThumbCenterY - (this.verticalThumbHeight / 2);
                this.verticalThumbDrawable.setBounds(0, 0, this.verticalThumbWidth, this.verticalThumbHeight);
                this.verticalTrackDrawable.setBounds(0, 0, this.verticalTrackWidth, this.recyclerViewHeight);
                WeakHashMap weakHashMap = ViewCompat.tagMap;
                // Layout direction 1 is right-to-left. The track stays at the left edge, and the
                // thumb is mirrored by scale(-1, 1) after shifting by its width, so it still lands
                // in [0, thumbWidth].
                if (this.recyclerView.getLayoutDirection() == 1) {
                    this.verticalTrackDrawable.draw(canvas);
                    canvas.translate(this.verticalThumbWidth, i2);
                    canvas.scale(-1.0f, 1.0f);
                    this.verticalThumbDrawable.draw(canvas);
                    // The second scale and translate undo the first, leaving the canvas as it was
                    // for the horizontal bar.
                    canvas.scale(-1.0f, 1.0f);
                    canvas.translate(-this.verticalThumbWidth, -i2);
                } else {
                    canvas.translate(i, 0.0f);
                    this.verticalTrackDrawable.draw(canvas);
                    canvas.translate(0.0f, i2);
                    this.verticalThumbDrawable.draw(canvas);
                    canvas.translate(-i, -i2);
                }
            }
            if (this.horizontalThumbVisible) {
                // The horizontal bar always sits along the bottom edge, whatever the layout
                // direction.
                int i3 = this.recyclerViewHeight - this.horizontalThumbHeight;
                int i4 = this.horizontalThumbCenterX - (this.horizontalThumbWidth / 2);
                this.horizontalThumbDrawable.setBounds(0, 0, this.horizontalThumbWidth, this.horizontalThumbHeight);
                this.horizontalTrackDrawable.setBounds(0, 0, this.recyclerViewWidth, this.horizontalTrackHeight);
                canvas.translate(0.0f, i3);
                this.horizontalTrackDrawable.draw(canvas);
                canvas.translate(i4, 0.0f);
                this.horizontalThumbDrawable.draw(canvas);
                canvas.translate(-i4, -i3);
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        boolean isPointOnVerticalThumb;
        boolean isPointOnHorizontalThumb;
        // Touches are taken only when visible and a down event (action 0) lands on a thumb, or at
        // any time while already dragging. When both thumbs are hit, the horizontal one wins.
        int i = this.state;
        if (i == 1) {
            isPointOnVerticalThumb = isPointOnVerticalThumb(motionEvent.getX(), motionEvent.getY());
            isPointOnHorizontalThumb = isPointOnHorizontalThumb(motionEvent.getX(), motionEvent.getY());
            if (motionEvent.getAction() != 0 || (!isPointOnVerticalThumb && !isPointOnHorizontalThumb)) {
                return false;
            }
            if (isPointOnHorizontalThumb) {
                this.dragState = STATE_VISIBLE;
                this.horizontalDragX = (int) motionEvent.getX();
            } else if (isPointOnVerticalThumb) {
                this.dragState = STATE_DRAGGING;
                this.verticalDragY = (int) motionEvent.getY();
            }
            setState(STATE_DRAGGING);
        } else {
            if (i != 2) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    /**
     * Maps pointer movement along the track to scroll pixels. Example: range [10, 990] gives
     * length 980; scrollRange 5000 and viewLength 1000 give maxScroll 4000. A move from 100 to 149
     * yields 49 / 980 * 4000 = 200. With offset 3900 the target 4100 is not below 4000, so 0 is
     * returned and that move is dropped, not clamped.
     */
    public static int computeScrollDelta(float value, float position, int[] range, int scrollRange, int scrollOffset, int viewLength) {
        int rangeLength = range[1] - range[0];
        // A zero-length track returns early so the division below never divides by zero.
        if (rangeLength == 0) return 0;
        int maxScroll = scrollRange - viewLength;
        float delta = (position - value) / (float) rangeLength * (float) maxScroll;
        int i = (int) delta;
        int scrollPx = scrollOffset + i;
        return scrollPx < maxScroll && scrollPx >= 0 ? i : 0;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // While hidden, no drag can start or continue.
        if (this.state == 0) {
            return;
        }
        // A down on a thumb starts a drag with the same axis choice as onInterceptTouchEvent.
        if (motionEvent.getAction() == 0) {
            boolean isPointOnVerticalThumb = isPointOnVerticalThumb(motionEvent.getX(), motionEvent.getY());
            boolean isPointOnHorizontalThumb = isPointOnHorizontalThumb(motionEvent.getX(), motionEvent.getY());
            if (isPointOnVerticalThumb || isPointOnHorizontalThumb) {
                if (isPointOnHorizontalThumb) {
                    this.dragState = STATE_VISIBLE;
                    this.horizontalDragX = (int) motionEvent.getX();
                } else if (isPointOnVerticalThumb) {
                    this.dragState = STATE_DRAGGING;
                    this.verticalDragY = (int) motionEvent.getY();
                }
                setState(STATE_DRAGGING);
                return;
            }
            return;
        }
        // Action 1 (up) ends a drag. Going back to visible makes setState clear the pressed state
        // and post the hide after 1200 ms.
        if (motionEvent.getAction() == 1 && this.state == 2) {
            this.verticalDragY = 0.0f;
            this.horizontalDragX = 0.0f;
            setState(STATE_VISIBLE);
            this.dragState = STATE_HIDDEN;
            return;
        }
        // Action 2 (move) scrolls only while dragging. showScrollbar keeps the bars from fading
        // out mid-drag.
        if (motionEvent.getAction() == 2 && this.state == 2) {
            showScrollbar();
            if (this.dragState == 1) {
                float x = motionEvent.getX();
                float f = this.horizontalDragX;
                int[] iArr = this.horizontalRange;
                iArr[0] = this.minimumRange;
                iArr[1] = this.recyclerViewWidth - this.minimumRange;
                // Clamps the pointer into [minimumRange, width - minimumRange], so dragging past
                // either end stops at the track limit.
                float fMax = Math.max(this.minimumRange, Math.min(iArr[1], x));
                // Moves within 2 px of the thumb center are ignored and leave horizontalDragX
                // unchanged.
                if (!(Math.abs(this.horizontalThumbCenterX - fMax) < 2.0f)) {
                    int iComputeScrollDelta = computeScrollDelta(f, fMax, iArr, this.recyclerView.computeHorizontalScrollRange(), this.recyclerView.computeHorizontalScrollOffset(), this.recyclerViewWidth);
                    if (iComputeScrollDelta != 0) {
                        this.recyclerView.scrollBy(iComputeScrollDelta, 0);
                    }
                    // Stores the clamped position even when the delta was 0, so the next move is
                    // measured from here.
                    this.horizontalDragX = fMax;
                }
            }
            if (this.dragState == 2) {
                float y = motionEvent.getY();
                float f2 = this.verticalDragY;
                int[] iArr2 = this.verticalRange;
                iArr2[0] = this.minimumRange;
                iArr2[1] = this.recyclerViewHeight - this.minimumRange;
                float fMax2 = Math.max(this.minimumRange, Math.min(iArr2[1], y));
                if (Math.abs(this.verticalThumbCenterY - fMax2) < 2.0f) {
                    return;
                }
                int iComputeScrollDelta2 = computeScrollDelta(f2, fMax2, this.verticalRange, this.recyclerView.computeVerticalScrollRange(), this.recyclerView.computeVerticalScrollOffset(), this.recyclerViewHeight);
                if (iComputeScrollDelta2 != 0) {
                    this.recyclerView.scrollBy(0, iComputeScrollDelta2);
                }
                this.verticalDragY = fMax2;
            }
        }
    }

    /**
     * Hit area is the bottom strip of thumb height, across the thumb's horizontal span, edges
     * included.
     */
    public final boolean isPointOnHorizontalThumb(float x, float y) {
        return y >= ((float) (this.recyclerViewHeight - this.horizontalThumbHeight)) && x >= ((float) (this.horizontalThumbCenterX - (this.horizontalThumbWidth / 2))) && x <= ((float) ((this.horizontalThumbWidth / 2) + this.horizontalThumbCenterX));
    }

    public final boolean isPointOnVerticalThumb(float x, float y) {
        boolean z;
        WeakHashMap weakHashMap = ViewCompat.tagMap;
        // In right-to-left layouts the hit column is the left edge [0, thumbWidth]; otherwise it
        // is the right edge.
        if (this.recyclerView.getLayoutDirection() == 1) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            if (x > this.verticalThumbWidth) {
                return false;
            }
        } else if (x < this.recyclerViewWidth - this.verticalThumbWidth) {
            return false;
        }
        if (y < this.verticalThumbCenterY - (this.verticalThumbHeight / 2) || y > (this.verticalThumbHeight / 2) + this.verticalThumbCenterY) {
            return false;
        }
        return true;
    }

    public final void setState(int i) {
        Runnable exec2 = this.hideRunnable;
        StateListDrawable drawable = this.verticalThumbDrawable;
        // Entering the drag state presses the thumb and cancels any pending hide.
        if (i == 2 && this.state != 2) {
            drawable.setState(PRESSED_STATE_SET);
            this.recyclerView.removeCallbacks(exec2);
        }
        if (i == 0) {
            this.recyclerView.invalidate();
        } else {
            showScrollbar();
        }
        // Leaving the drag state, including straight to hidden, schedules the hide after 1200 ms.
        // Becoming visible from any other state schedules it after 1500 ms.
        if (this.state == 2 && i != 2) {
            drawable.setState(EMPTY_STATE_SET);
            this.recyclerView.removeCallbacks(exec2);
            this.recyclerView.postDelayed(exec2, HIDE_DELAY_AFTER_DRAGGING_MS);
        } else if (i == 1) {
            this.recyclerView.removeCallbacks(exec2);
            this.recyclerView.postDelayed(exec2, HIDE_DELAY_AFTER_VISIBLE_MS);
        }
        // Assigned last so that the checks above compare against the previous state.
        this.state = i;
    }
}
