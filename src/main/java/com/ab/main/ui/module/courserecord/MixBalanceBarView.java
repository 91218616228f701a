/*
 * Draws a horizontal bar split at balance percent, with the left part in progressPaint and the
 * rest in systemPaint, plus a divider and a round thumb at the split. onDraw works out barRect,
 * and touch handling reuses it to turn a finger x position into a balance of 0..100. Only touch
 * changes call the listener; setBalance redraws without calling it. Because barRect is empty until
 * the first draw, touches before that have no effect.
 */
package com.ab.main.ui.module.courserecord;

import app.core.Action2;
import app.core.ColorResources;
import app.core.ContextServices;
import app.core.DisplayUtils;
import app.core.FloatMath;
import app.core.MathUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class MixBalanceBarView extends View {

    public final Paint progressPaint;
    public final Paint systemPaint;
    public final Paint dividerPaint;
    public final Paint thumbPaint;
    public final Paint thumbStrokePaint;
    public final RectF barRect = new RectF();
    /**
     * Sizes are converted from dp once, at construction.
     */
    public final float cornerRadius = DisplayUtils.dpToPx(getContext(), 5);
    public final float thumbRadius = DisplayUtils.dpToPx(getContext(), 8);
    public final float dividerWidth = DisplayUtils.dpToPx(getContext(), 2);
    public final float barPaddingX = DisplayUtils.dpToPx(getContext(), 6);
    public final float barHeight = DisplayUtils.dpToPx(getContext(), 28);

    /**
     * Both setters keep this within 0..100.
     */
    public int balance = 65;
    /**
     * Called only from setBalanceFromX, with the new balance.
     */
    public Action2 balanceChangeListener;

    public MixBalanceBarView(final Context context) {
        // Mask 6 has bit 2 set, so the delegating constructor passes null attributes.
        this(context, null, 6, 0);
    }

    public MixBalanceBarView(final Context context, final AttributeSet attrs) {
        // Mask 4 leaves bit 2 clear, so the given attributes are kept.
        this(context, attrs, 4, 0);
    }

    public MixBalanceBarView(final Context context, final AttributeSet attrs, final int defaultsMask, final int marker) {
        // The marker argument is ignored, and defStyleAttr is always 0.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
    }

    public MixBalanceBarView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(ContextServices.getColor(context, ColorResources.color_4595ff));
        progressPaint.setStyle(Paint.Style.FILL);

        systemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        systemPaint.setColor(ContextServices.getColor(context, ColorResources.color_course_record_mix_system));
        systemPaint.setStyle(Paint.Style.FILL);

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ContextServices.getColor(context, ColorResources.color_ffffff));
        dividerPaint.setStyle(Paint.Style.FILL);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(ContextServices.getColor(context, ColorResources.color_ffffff));
        thumbPaint.setStyle(Paint.Style.FILL);

        thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbStrokePaint.setColor(ContextServices.getColor(context, ColorResources.color_cccccc));
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(DisplayUtils.dpToPx(context, 1));
    }

    public final void setBalance(final int value) {
        int clamped = MathUtils.clamp(value, 0, 100);
        // An unchanged value skips the redraw.
        if (balance == clamped) return;
        balance = clamped;
        invalidate();
    }

    public final int getBalance() {
        return balance;
    }

    public final void setOnBalanceChangeListener(final Action2 listener) {
        balanceChangeListener = listener;
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The wanted height is the bar plus vertical padding; resolveSize honours the parent's
        // limits, while width takes the spec size as it is.
        int desiredHeight = FloatMath.roundToInt(barHeight + getPaddingTop() + getPaddingBottom());
        int height = View.resolveSize(desiredHeight, heightMeasureSpec);
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + barPaddingX;
        // The bar is centred vertically in the view; vertical padding only affects the measured
        // height.
        float top = getHeight() / 2f - barHeight / 2f;
        float right = getWidth() - getPaddingRight() - barPaddingX;
        float bottom = getHeight() / 2f + barHeight / 2f;
        barRect.set(left, top, right, bottom);
        // barRect is still updated here, but with a zero width setBalanceFromX also does nothing.
        if (barRect.width() <= 0) return;

        // For example, with left at 10, width 200 and balance 65, splitX is 10 + 130 = 140.
        float splitX = barRect.left + barRect.width() * balance / 100f;

        // The radii array holds x/y pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so a partial system segment is rounded only on its right, outer
        // corners.
        if (balance < 100) {
            Path systemPath = new Path();
            if (balance <= 0) {
                systemPath.addRoundRect(barRect, cornerRadius, cornerRadius, Path.Direction.CW);
            } else {
                systemPath.addRoundRect(
                        new RectF(splitX, barRect.top, barRect.right, barRect.bottom),
                        new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0},
                        Path.Direction.CW
                );
            }
            canvas.drawPath(systemPath, systemPaint);
        }

        // The microphone segment mirrors the system segment, rounding only its left corners unless
        // it fills the whole bar.
        if (balance > 0) {
            Path micPath = new Path();
            if (balance >= 100) {
                micPath.addRoundRect(barRect, cornerRadius, cornerRadius, Path.Direction.CW);
            } else {
                micPath.addRoundRect(
                        new RectF(barRect.left, barRect.top, splitX, barRect.bottom),
                        new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius},
                        Path.Direction.CW
                );
            }
            canvas.drawPath(micPath, progressPaint);
        }

        // The divider is drawn only when both segments are visible, that is, for a balance of 1 to
        // 99.
        if (1 <= balance && balance < 100) {
            canvas.drawRect(
                    splitX - dividerWidth / 2f,
                    barRect.top,
                    splitX + dividerWidth / 2f,
                    barRect.bottom,
                    dividerPaint
            );
        }

        // The thumb is drawn last so it sits on top of the segments, filled first and then
        // outlined; at 0 or 100 it sits on the bar's edge.
        canvas.drawCircle(splitX, getHeight() / 2f, thumbRadius, thumbPaint);
        canvas.drawCircle(splitX, getHeight() / 2f, thumbRadius, thumbStrokePaint);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops ancestors such as a scroll view from taking over the gesture while
                    // dragging.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                setBalanceFromX(event.getX());
                // Returning true on DOWN is what lets this view receive the MOVE and UP events
                // that follow.
                return true;
            }

            case MotionEvent.ACTION_MOVE:
                setBalanceFromX(event.getX());
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                ViewParent parent = getParent();
                if (parent != null) {
                    // Gives interception back to the ancestors once the drag ends.
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }

            default:
                return super.onTouchEvent(event);
        }
    }

    public final void setBalanceFromX(final float x) {
        if (barRect.width() <= 0) return;
        // For example, with left at 10 and width 200, x = 140 gives 0.65, so the balance is 65; an
        // x left of the bar gives 0 and one past its right end gives 100.
        float ratio = MathUtils.clamp((x - barRect.left) / barRect.width(), 0f, 1f);
        int nextBalance = FloatMath.roundToInt(ratio * 100f);
        // A position that rounds to the current value neither redraws nor calls the listener.
        if (nextBalance == balance) return;
        balance = nextBalance;
        invalidate();
        if (balanceChangeListener != null) {
            balanceChangeListener.invoke(balance);
        }
    }
}
