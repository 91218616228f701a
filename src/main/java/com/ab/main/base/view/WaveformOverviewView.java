/*
 * Draws a waveform strip with a selected range between two draggable handles and a playhead, and
 * turns touch drags into changes to that range or playhead. setPeaks defines an integer index
 * space 0..peakCount that the selection and playhead live in, and indexToX/xToIndex map it
 * linearly onto contentLeft..contentRight, which leaves room for a handle on each side. Each
 * onDraw resamples and normalizes the raw peaks to the pixel width, dims what lies outside the
 * selection, then draws the border, handles and playhead. During a drag onTouchEvent writes the
 * fields directly, keeps the playhead inside the selection through clampPlayhead, and pushes the
 * new range into the listener's owning activity.
 */
package com.ab.main.base.view;

import app.core.ColorResources;
import app.core.CutSelectionListener;
import app.core.DragTarget;
import app.core.MathUtils;
import app.core.ScrubMode;
import app.core.SelectionChangeListener;
import app.core.StringIds;
import app.core.WaveformLayout;
import app.core.WaveformUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.ab.main.ui.module.audio.activity.AudioCutActivity;

import java.util.Arrays;

/**
 * 波形预览 + 选区 + 双指针。
 * 只持有波形峰值。
 */
public final class WaveformOverviewView extends View {

    public final Paint barPaint;

    public final Paint backgroundPaint;

    public final Paint dimPaint;

    public final Paint selectionPaint;

    public final Paint borderPaint;

    public final Paint handlePaint;

    public final Paint grabberPaint;

    public final Paint playheadPaint;

    public final Paint labelPaint;

    /**
     * Shared scratch rectangle reused by drawCornerRect, drawHandle and the playhead drawing, so
     * any caller that holds it across those calls must set it again before reuse.
     */
    public final RectF scratchRect;

    /**
     * Filled by computeLayout and copied into each returned layout.
     */
    public final RectF contentRect;

    /**
     * Rounded clip that confines the bars and dim overlay to the wave background's corners.
     */
    public final Path clipPath;

    public final Path scratchPath;

    /**
     * Eight-entry array returned by buildCornerRadii; each call overwrites it, so the result must
     * be consumed before the next call.
     */
    public final float[] cornerRadii;

    /**
     * Raw peaks as given to setPeaks; onDraw builds resampled and normalized arrays from them and
     * leaves this array unmodified.
     */
    public float[] peaks;

    /**
     * Size of the index space, 0 until setPeaks runs and at least 1 afterwards; drawing of the
     * wave and all touch handling are skipped while it is 0. It can differ from peaks.length.
     */
    public int peakCount;

    /**
     * Selection bounds are indices in 0..peakCount, not pixels; indexToX converts them for
     * drawing.
     */
    public int selectionStartMs;

    public int selectionEndMs;

    public int playheadMs;

    /**
     * Minimum selection length in index units; the span actually enforced is min(this, peakCount),
     * so a short clip can still be fully selected.
     */
    public int minSelectionMs;

    /**
     * X of ACTION_DOWN; move deltas are measured from it in index units.
     */
    public float touchDownX;

    public DragTarget dragTarget;

    /**
     * Snapshot of the selection at ACTION_DOWN, so each move applies the total delta to the
     * original bounds instead of compounding the previous move.
     */
    public int dragStartStartMs;

    public int dragStartEndMs;

    public boolean loading;

    /**
     * onTouchEvent casts this to CutSelectionListener and its owner to AudioCutActivity.
     */
    public SelectionChangeListener selectionListener;

    public WaveformOverviewView(Context context) {
        this(context, null, 0);
    }

    public WaveformOverviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformOverviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(context.getColor(ColorResources.color_b2b2b2));
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(context.getColor(ColorResources.color_cut_wave_bg));
        backgroundPaint.setStyle(Paint.Style.FILL);
        dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dimPaint.setColor(context.getColor(ColorResources.color_cut_wave_dim));
        selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectionPaint.setColor(context.getColor(ColorResources.color_cut_selection_fill));
        selectionPaint.setStyle(Paint.Style.FILL);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(context.getColor(ColorResources.color_1582fc));
        borderPaint.setStrokeCap(Paint.Cap.BUTT);
        borderPaint.setStyle(Paint.Style.STROKE);
        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handlePaint.setColor(context.getColor(ColorResources.color_1582fc));
        handlePaint.setStyle(Paint.Style.FILL);
        grabberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        grabberPaint.setColor(context.getColor(ColorResources.color_cut_handle_grabber));
        grabberPaint.setStyle(Paint.Style.FILL);
        playheadPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        playheadPaint.setColor(context.getColor(ColorResources.color_fc0404));
        playheadPaint.setStyle(Paint.Style.FILL);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(context.getColor(ColorResources.color_717171));
        // Multiplied by scaledDensity so the loading label follows the user's font scale.
        labelPaint.setTextSize(15f * getResources().getDisplayMetrics().scaledDensity);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        scratchRect = new RectF();
        contentRect = new RectF();
        clipPath = new Path();
        scratchPath = new Path();
        cornerRadii = new float[8];
        // Starts empty so onDraw's length checks skip the bars until peaks arrive.
        peaks = new float[0];
        dragTarget = DragTarget.NONE;
        minSelectionMs = 2000;
    }

    public final void setOnSelectionChangeListener(SelectionChangeListener listener) {
        this.selectionListener = listener;
    }

    public final void setLoading(boolean isLoading) {
        loading = isLoading;
        invalidate();
    }

    public final void setMinSelectionMs(int minSelectionMs) {
        // Kept at least 1 so the enforced span is never zero; the current selection is not
        // re-clamped until the next setSelection or drag.
        this.minSelectionMs = Math.max(1, minSelectionMs);
    }

    /**
     * A count of 0 or less becomes 1. The current selection is passed back through setSelection to
     * clamp it to the new range; when no end has been set yet (0), the whole range is selected,
     * e.g. a first call with count 500 gives setSelection(0, 500).
     */
    public final void setPeaks(float[] peaks, int peakCount) {
        this.peaks = peaks;
        this.peakCount = Math.max(1, peakCount);
        setSelection(selectionStartMs, selectionEndMs > 0 ? selectionEndMs : this.peakCount);
        invalidate();
    }

    /**
     * Does not invalidate, so callers redraw themselves (setPeaks does). Before setPeaks the
     * values are only made non-negative and ordered; after it the start is clamped to 0..peakCount
     * and the end to at least start + span, capped at peakCount. Example: peakCount 10000, span
     * 2000, setSelection(9500, 9600) raises the end to 10000.
     */
    public final void setSelection(int startMs, int endMs) {
        if (peakCount <= 0) {
            selectionStartMs = Math.max(0, startMs);
            selectionEndMs = Math.max(selectionStartMs, endMs);
            return;
        }
        int span = Math.min(minSelectionMs, Math.max(1, peakCount));
        selectionStartMs = MathUtils.coerceIn(startMs, 0, peakCount);
        selectionEndMs = MathUtils.coerceIn(endMs, Math.min(selectionStartMs + span, peakCount), peakCount);
        if (indexToX(selectionStartMs) > indexToX(selectionEndMs)) {
            selectionEndMs = selectionStartMs;
        }
    }

    /**
     * Clamped into the current selection, so set the selection before the playhead.
     */
    public final void setPlayhead(int playheadMs) {
        this.playheadMs = clampPlayhead(playheadMs);
        invalidate();
    }

    public final int getSelectionStartMs() {
        return selectionStartMs;
    }

    public final int getSelectionEndMs() {
        return selectionEndMs;
    }

    /** 适合本画布像素宽度的峰值数。 */
    public final int getTargetPeakCount() {
        return WaveformUtils.peakCountFor(MathUtils.coerceAtLeast(contentRight() - contentLeft(), 1f),
                getResources().getDisplayMetrics().density, 2.5f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before layout gives the view a size.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        var metrics = computeLayout();
        Paint border = borderPaint;
        border.setStrokeWidth(getBorderStrokePx());
        canvas.save();
        // Clips everything to the layout bounds. Handles at index 0 or peakCount still fit because
        // contentLeft and contentRight are inset by the handle width.
        canvas.clipRect(metrics.bounds);
        int count = peakCount;
        if (count > 0) {
            RectF rect = scratchRect;
            if (count > 0) {
                float startX = indexToX(selectionStartMs);
                float endX = indexToX(selectionEndMs);
                // The start handle sits left of startX and the end handle right of endX, so both
                // lie outside the selected range.
                float startHandleLeft = startX - getHandleWidthPx();
                float cornerRadius = getWaveCornerRadius();
                float waveLeft = contentLeft();
                float waveRight = contentRight();
                drawCornerRect(
                    canvas,
                    waveLeft,
                    metrics.top,
                    waveRight,
                    metrics.bottom,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    backgroundPaint
                );
                // Paired with the restore after the dim overlay, so only the bars and dims take
                // the rounded clip; the selection fill, border and handles draw over the corners.
                canvas.save();
                float top = metrics.top;
                float bottom = metrics.bottom;
                rect.set(waveLeft, top, waveRight, bottom);
                clipPath.reset();
                clipPath.addRoundRect(rect, buildCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius), Path.Direction.CW);
                canvas.clipPath(clipPath);
                float[] bars = peaks;
                if (bars.length != 0) {
                    float barsLeft = contentLeft();
                    float barsRight = contentRight();
                    Paint barSource = barPaint;
                    float density = getResources().getDisplayMetrics().density;
                    if (bars.length != 0 && !(barsRight <= barsLeft) && !(bottom <= top)) {
                        float barsSpan = barsRight - barsLeft;
                        // 按画布宽度重采样峰值：多则取每段最大值，少则线性插值
                        if (bars.length != 0 && !(barsSpan <= 0f)) {
                            // Example of the downsampling branch: 1000 peaks to 300 gives step
                            // 3.33; slot 0 takes the maximum of peaks 0..2, slot 1 of peaks 3..5,
                            // and so on, so short spikes survive the reduction.
                            int targetCount = WaveformUtils.peakCountFor(barsSpan, density, 2.5f);
                            if (bars.length != targetCount) {
                                if (bars.length > targetCount) {
                                    if (bars.length > targetCount) {
                                        float step = (float) bars.length / targetCount;
                                        float[] resampled = new float[targetCount];
                                        for (int i = 0; i < targetCount; i++) {
                                            int from = MathUtils.coerceIn((int) (i * step), 0, bars.length - 1);
                                            // Forces each output slot to read at least one input
                                            // peak.
                                            int to = Math.max((int) ((i + 1) * step), from + 1);
                                            int end = Math.min(bars.length, to);
                                            // The running maximum starts at 0, so negative inputs
                                            // draw as 0.
                                            float peak = 0f;
                                            for (int j = from; j < end; j++) {
                                                if (bars[j] > peak) {
                                                    peak = bars[j];
                                                }
                                            }
                                            resampled[i] = peak;
                                        }
                                        bars = resampled;
                                    }
                                } else if (bars.length < targetCount && bars.length != 0) {
                                    float[] resampled;
                                    // Interpolation needs two points, so a single peak is repeated
                                    // across the whole width.
                                    if (bars.length == 1) {
                                        resampled = new float[targetCount];
                                        for (int i = 0; i < targetCount; i++) {
                                            resampled[i] = bars[0];
                                        }
                                    } else {
                                        resampled = new float[targetCount];
                                        for (int i = 0; i < targetCount; i++) {
                                            // Example of the upsampling branch: [0, 1, 0.5] at 5
                                            // slots samples positions 0, 0.5, 1, 1.5, 2, giving 0,
                                            // 0.5, 1, 0.75, 0.5.
                                            float position = (float) i / (targetCount - 1) * (bars.length - 1);
                                            int lower = MathUtils.coerceIn((int) position, 0, bars.length - 1);
                                            int upper = Math.min(lower + 1, bars.length - 1);
                                            float fraction = position - lower;
                                            resampled[i] = bars[upper] * fraction + (1f - fraction) * bars[lower];
                                        }
                                    }
                                    bars = resampled;
                                }
                            }
                        }
                        // 按分位数归一化，映射到 0.24 ~ 1.0
                        if (bars.length != 0) {
                            float[] sorted = Arrays.copyOf(bars, bars.length);
                            if (sorted.length > 1) {
                                Arrays.sort(sorted);
                            }
                            // The 20th percentile sets the floor and the 98th the ceiling, so a
                            // few extreme peaks do not flatten the rest. The range is kept at
                            // least 0.14 so near-flat audio is not stretched to full height.
                            // Example: low 0.1 and p98 0.15 give range 0.14; a bar of 0.17 maps to
                            // 0.5, then 0.5^0.86 ≈ 0.551, then ×0.76 + 0.24 ≈ 0.66. Bars at or
                            // below the floor get 0.24.
                            float low = WaveformUtils.percentile(0.2f, sorted);
                            float range = MathUtils.coerceAtLeast(WaveformUtils.percentile(0.98f, sorted), 0.14f + low) - low;
                            float[] normalized = new float[bars.length];
                            for (int i = 0; i < bars.length; i++) {
                                normalized[i] = (float) Math.pow(MathUtils.coerceIn((bars[i] - low) / range, 0f, 1f), 0.86f) * 0.76f
                                        + 0.24f;
                            }
                            bars = normalized;
                        }
                        int barCount = bars.length;
                        if (barCount != 0) {
                            float slot = barsSpan / barCount;
                            // Bar width is min(1.8dp, half a slot) but never under 0.8dp. Example
                            // at density 2 with slot 2.5px: min(3.6, 1.25) is raised to 1.6px.
                            float barWidth = MathUtils.coerceAtLeast(Math.min(1.8f * density, slot * 0.5f), 0.8f * density);
                            float centerY = (top + bottom) / 2f;
                            // Leaves 6dp of vertical padding, but at least 2dp of half-height.
                            float maxHalfHeight = MathUtils.coerceAtLeast((bottom - top) / 2f - 6f * density, density * 2f);
                            float halfBarWidth = barWidth / 2f;
                            float minHalfHeight = 1f * density;
                            float barRadius = Math.min(halfBarWidth, minHalfHeight);
                            // A full-scale bar reaches 0.88 of the available half-height.
                            float scaledHalfHeight = MathUtils.coerceIn(0.88f, 0.5f, 1f) * maxHalfHeight;
                            // Copies barPaint so changing the style here does not alter the shared
                            // paint.
                            Paint fillPaint = new Paint(barSource);
                            fillPaint.setStyle(Paint.Style.FILL);
                            fillPaint.setAntiAlias(true);
                            for (int i = 0; i < bars.length; i++) {
                                // At least 1dp, so silent stretches still show as small dots.
                                float halfHeight = Math.max(bars[i] * scaledHalfHeight, minHalfHeight);
                                float barCenterX = slot / 2f + (i * slot + barsLeft);
                                // Shared rectangle from WaveformUtils, set immediately before each
                                // draw.
                                RectF barRect = WaveformUtils.TEMP_RECT;
                                barRect.set(barCenterX - halfBarWidth, centerY - halfHeight, barCenterX + halfBarWidth, halfHeight + centerY);
                                canvas.drawRoundRect(barRect, barRadius, barRadius, fillPaint);
                            }
                        }
                    }
                }
                // Drawn inside the rounded clip so the dimmed ends follow the background's
                // corners.
                if (peakCount > 0) {
                    float dimStart = indexToX(selectionStartMs);
                    float dimEnd = indexToX(selectionEndMs);
                    float dimLeft = contentLeft();
                    float dimRight = contentRight();
                    Paint paint1 = dimPaint;
                    if (dimStart > dimLeft) {
                        canvas.drawRect(dimLeft, metrics.top, dimStart, metrics.bottom, paint1);
                    }
                    if (dimEnd < dimRight) {
                        canvas.drawRect(dimEnd, metrics.top, dimRight, metrics.bottom, paint1);
                    }
                }
                canvas.restore();
                // Selection fill is drawn after the restore, so it is not rounded.
                rect.set(startX, top, endX, bottom);
                canvas.drawRect(rect, selectionPaint);
                // The top and bottom border lines are drawn only when the selection has positive
                // width.
                if (endX > startX) {
                    canvas.drawLine(startX, metrics.topLine, endX, metrics.topLine, border);
                    canvas.drawLine(startX, metrics.bottomLine, endX, metrics.bottomLine, border);
                }
                // The loading label shows only while no peaks have arrived. Its baseline is
                // shifted by half of ascent plus descent so the text is vertically centred.
                if (loading) {
                    if (peaks.length == 0) {
                        String text = getContext().getString(StringIds.str_audio_cut_wave_loading);
                        float drawCenterX = (contentRight() + contentLeft()) / 2f;
                        Paint label = labelPaint;
                        float descent = label.descent();
                        float drawCenterY = (top + bottom) / 2f - (label.ascent() + descent) / 2f;
                        canvas.drawText(text, drawCenterX, drawCenterY, label);
                    }
                }
                drawHandle(canvas, startHandleLeft, metrics.top, metrics.bottom, true, cornerRadius);
                drawHandle(canvas, endX, metrics.top, metrics.bottom, false, cornerRadius);
            }
        }
        // Playhead is 3dp wide with fully rounded ends, spanning the inset
        // playheadTop..playheadBottom band.
        if (peakCount > 0) {
            float x = indexToX(playheadMs);
            float size = dp(3f) / 2f;
            scratchRect.set(x - size, metrics.playheadTop, x + size, metrics.playheadBottom);
            canvas.drawRoundRect(scratchRect, size, size, playheadPaint);
        }
        canvas.restore();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false before peaks exist lets the parent receive the gesture.
        if (peakCount <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                var layout = computeLayout();
                // A down outside the waveform band returns false, so the view gets no further
                // events for that gesture.
                if (event.getX() < layout.bounds.left || event.getX() > layout.bounds.right || event.getY() < layout.top || event.getY() > layout.bottom) {
                    return false;
                }
                touchDownX = event.getX();
                dragStartStartMs = selectionStartMs;
                dragStartEndMs = selectionEndMs;
                float touchX = event.getX();
                float startX = indexToX(selectionStartMs);
                float endX = indexToX(selectionEndMs);
                float startGrabLeft = startX - getHandleWidthPx();
                float endGrabRight = endX + getHandleWidthPx();
                // Each handle's hit zone runs from 9dp beyond its outer edge to 4dp inside the
                // selection. Example at density 2 with startX 100: the handle spans 72..100 and
                // the zone spans 54..108. When a narrow selection makes both zones hit, the nearer
                // boundary wins, and the start wins a tie.
                boolean nearStart = touchX >= startGrabLeft - getHandleTouchOutwardExtra()
                    && touchX <= startX + getHandleTouchInwardExtra();
                boolean nearEnd = touchX >= endX - getHandleTouchInwardExtra()
                    && touchX <= endGrabRight + getHandleTouchOutwardExtra();
                if (nearStart && (!nearEnd || Math.abs(touchX - startX) <= Math.abs(touchX - endX))) {
                    dragTarget = DragTarget.START;
                } else if (nearEnd) {
                    dragTarget = DragTarget.END;
                } else {
                    // 未命中手柄时拖动播放指针
                    dragTarget = DragTarget.PLAYHEAD;
                }
                // Every branch above sets a non-NONE target, so the parent is always asked not to
                // intercept for the rest of the drag.
                if (dragTarget != DragTarget.NONE) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // xToIndex clamps x to the content, so dragging past either edge stops at 0 or
                // peakCount.
                int dx = xToIndex(event.getX()) - xToIndex(touchDownX);
                switch (dragTarget) {
                    case START -> {
                        int span = Math.min(minSelectionMs, Math.max(1, peakCount));
                        // The start stays at least one span before the current end. Example: end
                        // 5000, span 2000, snapshot start 1000 and dx +5000 give coerceIn(6000, 0,
                        // 3000) = 3000.
                        int newStart = MathUtils.coerceIn(dragStartStartMs + dx, 0, Math.max(0, selectionEndMs - span));
                        selectionStartMs = indexToX(newStart) > indexToX(selectionEndMs) ? selectionEndMs : newStart;
                    }
                    case END -> {
                        int span = Math.min(minSelectionMs, Math.max(1, peakCount));
                        // The end is held at least one span past the current start, capped at
                        // peakCount, so near the right edge the span may shrink below the minimum.
                        int newEnd = MathUtils.coerceIn(dragStartEndMs + dx, Math.min(selectionStartMs + span, peakCount), peakCount);
                        selectionEndMs = indexToX(newEnd) < indexToX(selectionStartMs) ? selectionStartMs : newEnd;
                    }
                    case PLAYHEAD -> {
                        // The playhead jumps to the finger rather than moving by a delta, stays
                        // within the selection, and returns early, so the activity sync below is
                        // skipped.
                        playheadMs = clampPlayhead(xToIndex(event.getX()));
                        if (selectionListener != null) {
                            ((CutSelectionListener) selectionListener).onSeekStateChanged(playheadMs, ScrubMode.SCRUB_MOVE);
                        }
                        invalidate();
                        return true;
                    }
                    case NONE -> {
                    }
                }
                // Moving a handle can leave the playhead outside the new range, so it is
                // re-clamped; a seek with a null mode is reported only if it actually moved. The
                // activity's copy of the range and its UI are then updated, and playback is
                // resynced while playing.
                if (dragTarget == DragTarget.START || dragTarget == DragTarget.END) {
                    int oldPlayhead = playheadMs;
                    playheadMs = clampPlayhead(playheadMs);
                    if (playheadMs != oldPlayhead && selectionListener != null) {
                        ((CutSelectionListener) selectionListener).onSeekStateChanged(playheadMs, null);
                    }
                    if (selectionListener != null) {
                        AudioCutActivity activity = (AudioCutActivity) ((CutSelectionListener) selectionListener).owner;
                        activity.selectionStartMs = selectionStartMs;
                        activity.selectionEndMs = selectionEndMs;
                        activity.refreshSelectionUi();
                        if (activity.isPlaying) {
                            activity.syncPlaybackToSelection();
                        }
                    }
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Only a playhead drag reports a final position on release, with SCRUB_END;
                // releasing a handle sends nothing more.
                if (dragTarget == DragTarget.PLAYHEAD) {
                    playheadMs = clampPlayhead(xToIndex(event.getX()));
                    if (selectionListener != null) {
                        ((CutSelectionListener) selectionListener).onSeekStateChanged(playheadMs, ScrubMode.SCRUB_END);
                    }
                    invalidate();
                }
                dragTarget = DragTarget.NONE;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }
            // Other actions, such as extra pointers, are consumed without effect.
            default:
                return true;
        }
    }

    /**
     * Linear map whose width is kept at least 1px. Example: width 720 at density 2 gives
     * contentLeft 52 and contentRight 668, so index 250 of 1000 maps to 616 × 0.25 + 52 = 206.
     */
    public final float indexToX(int index) {
        float left = contentLeft();
        float fraction = (float) index / peakCount;
        return MathUtils.coerceAtLeast(contentRight() - contentLeft(), 1f) * fraction + left;
    }

    /**
     * Inverse of indexToX, truncating toward lower indices: x 206 maps back to 250 in the example
     * above, and any x outside the content maps to 0 or peakCount.
     */
    public final int xToIndex(float x) {
        float fraction = (MathUtils.coerceIn(x, contentLeft(), contentRight()) - contentLeft())
                / MathUtils.coerceAtLeast(contentRight() - contentLeft(), 1f);
        return MathUtils.coerceIn((int) (fraction * peakCount), 0, peakCount);
    }

    /**
     * Before peaks exist only negatives are removed; afterwards the playhead is held within
     * selectionStart..selectionEnd.
     */
    public final int clampPlayhead(int value) {
        if (peakCount <= 0) {
            return Math.max(0, value);
        }
        return MathUtils.coerceIn(value, selectionStartMs, selectionEndMs);
    }

    /**
     * The content excludes both the outer inset and one handle width on each side.
     */
    public final float contentLeft() {
        return getContentInsetHorizontal() + getHandleWidthPx();
    }

    public final float contentRight() {
        // The right edge is kept at least 1px past the left inset before the handle width is
        // subtracted.
        return MathUtils.coerceAtLeast(getWidth() - getContentInsetHorizontal(), getContentInsetHorizontal() + 1f) - getHandleWidthPx();
    }

    private float getBorderStrokePx() {
        return dp(3f);
    }

    private float getContentInsetHorizontal() {
        return dp(12f);
    }

    private float getHandleWidthPx() {
        return dp(14f);
    }

    private float getPlayheadInsetPx() {
        return dp(3f);
    }

    private float getWaveCornerRadius() {
        return dp(8f);
    }

    private float getHandleTouchOutwardExtra() {
        return dp(5f) + dp(4f);
    }

    private float getHandleTouchInwardExtra() {
        return dp(4f);
    }

    public final float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * Path.addRoundRect takes an x,y radius pair per corner, clockwise from top-left; the same
     * array is returned on every call.
     */
    public final float[] buildCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        cornerRadii[0] = topLeft;
        cornerRadii[1] = topLeft;
        cornerRadii[2] = topRight;
        cornerRadii[3] = topRight;
        cornerRadii[4] = bottomRight;
        cornerRadii[5] = bottomRight;
        cornerRadii[6] = bottomLeft;
        cornerRadii[7] = bottomLeft;
        return cornerRadii;
    }

    /**
     * Overwrites both scratchRect and scratchPath.
     */
    public final void drawCornerRect(Canvas canvas, float left, float top, float right, float bottom, float topLeft, float topRight, float bottomRight, float bottomLeft, Paint paint) {
        RectF rect = scratchRect;
        rect.set(left, top, right, bottom);
        Path path = scratchPath;
        path.reset();
        path.addRoundRect(rect, buildCornerRadii(topLeft, topRight, bottomRight, bottomLeft), Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    /**
     * x is the handle's left edge. The start handle rounds its left corners and the end handle its
     * right ones, matching the outer corners of the wave background. The grabber is 2.5dp wide and
     * 36% of the height, centred.
     */
    public final void drawHandle(Canvas canvas, float x, float top, float bottom, boolean start, float cornerRadius) {
        float right = x + getHandleWidthPx();
        Paint paint = handlePaint;
        if (start) {
            drawCornerRect(canvas, x, top, right, bottom, cornerRadius, 0f, 0f, cornerRadius, paint);
        } else {
            drawCornerRect(canvas, x, top, right, bottom, 0f, cornerRadius, cornerRadius, 0f, paint);
        }
        float centerX = x + getHandleWidthPx() / 2f;
        float grabberWidth = dp(2.5f);
        float grabberHeight = (bottom - top) * 0.36f;
        float grabberTop = (top + bottom - grabberHeight) / 2f;
        scratchRect.set(centerX - grabberWidth / 2f, grabberTop, centerX + grabberWidth / 2f, grabberTop + grabberHeight);
        canvas.drawRoundRect(scratchRect, grabberWidth / 2f, grabberWidth / 2f, grabberPaint);
    }

    /**
     * Allocates a new layout and bounds copy on every call. Vertical padding is 6dp, and the
     * border lines are inset by half the 3dp stroke so the stroke stays within top..bottom. The
     * playhead band is inset a further 3dp from those lines.
     */
    public final WaveformLayout computeLayout() {
        float top = dp(6f);
        float bottom = getHeight() - dp(6f);
        contentRect.set(getContentInsetHorizontal(), top, MathUtils.coerceAtLeast(getWidth() - getContentInsetHorizontal(), getContentInsetHorizontal() + 1f), bottom);
        float inset = getBorderStrokePx() / 2f;
        float topLine = top + inset;
        float bottomLine = bottom - inset;
        return new WaveformLayout(new RectF(contentRect), top, bottom, topLine, bottomLine, topLine + getPlayheadInsetPx(), bottomLine - getPlayheadInsetPx());
    }
}
