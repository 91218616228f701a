/*
 * Draws barCount rounded bars centred in the view at the heights held in barHeights, and turns raw
 * volume samples into a 0-to-1 level. updateVolume updates level and posts frameCallback to the
 * Choreographer at most once while isFrameScheduled is set. reset and onDetachedFromWindow clear
 * that flag and remove the callback. resetBarHeights rebuilds both height arrays at minBarHeight
 * whenever the bars must start flat.
 */
package com.ab.main.base.view;

import app.core.Intrinsics;
import app.core.MathUtils;
import app.core.Styleables;
import app.core.VolumeFrameCallback;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Choreographer;
import android.view.View;

public final class AudioVolumeBarsView extends View {
    public float barGap;
    public int barCount;
    public final Paint barPaint;
    public float barWidth;
    /**
     * Normalised loudness of the latest sample, written by updateVolume and reset to 0 by reset.
     */
    public float level;
    public long lastFrameTime;
    public float minBarHeight;
    public float peakLevel;
    /**
     * True while frameCallback is posted and not yet removed; it stops a second post of the same
     * callback.
     */
    public boolean isFrameScheduled;
    public float[] barHeights;
    public float[] targetHeights;
    /**
     * Running ceiling used to normalise samples; it starts at 300 and reset returns it there.
     */
    public float maxLevel;
    public final Choreographer choreographer;
    public final VolumeFrameCallback frameCallback;

    public AudioVolumeBarsView(Context context) {
        this(context, null, 6, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public AudioVolumeBarsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public AudioVolumeBarsView(Context context, AttributeSet attributeSet, int mask, int marker) {
        // Bit 2 of the mask replaces the attribute set with null. The one-argument constructor
        // passes 6, so it always measures without attributes.
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public AudioVolumeBarsView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which keeps the rounded bar ends smooth.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        this.barPaint = paint;
        this.barCount = 7;
        this.barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, Resources.getSystem().getDisplayMetrics());
        this.barGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, Resources.getSystem().getDisplayMetrics());
        this.minBarHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, Resources.getSystem().getDisplayMetrics());
        this.barHeights = new float[7];
        this.targetHeights = new float[7];
        this.maxLevel = 300.0f;
        this.choreographer = Choreographer.getInstance();
        this.frameCallback = new VolumeFrameCallback(1, this);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Styleables.AudioVolumeBarsView, defStyleAttr, 0);
        // The default -1 is 0xFFFFFFFF, opaque white, when no barColor is styled.
        int color = typedArray.getColor(Styleables.AudioVolumeBarsView_barColor, -1);
        this.barCount = MathUtils.clampInt(typedArray.getInt(Styleables.AudioVolumeBarsView_barCount, 7), 3, 21);
        this.barWidth = typedArray.getDimension(Styleables.AudioVolumeBarsView_barWidth, this.barWidth);
        this.barGap = typedArray.getDimension(Styleables.AudioVolumeBarsView_barGap, this.barGap);
        this.minBarHeight = typedArray.getDimension(Styleables.AudioVolumeBarsView_minBarHeight, this.minBarHeight);
        typedArray.recycle();
        this.barPaint.setColor(color);
        // The arrays must be rebuilt after barCount and minBarHeight come from attributes. The
        // seven-slot arrays made above would otherwise not match a styled count.
        resetBarHeights();
    }

    @Override
    public final void onDetachedFromWindow() {
        if (this.isFrameScheduled) {
            this.isFrameScheduled = false;
            Choreographer choreographer = this.choreographer;
            VolumeFrameCallback callback = this.frameCallback;
            choreographer.removeFrameCallback(callback);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        if (this.barHeights.length == 0)
            return;

        int count = this.barCount;
        float width = this.barWidth;
        float gap = this.barGap;
        // With 7 bars 2 px wide and 3 px apart, the row spans 3*6 + 7*2 = 32 px.
        float totalWidth = gap * (count - 1) + count * width;
        // bars are centered horizontally and vertically inside the padding
        float x = (getWidth() - totalWidth) / 2.0F + (float)this.getPaddingLeft();
        float centerY = (float)(getPaddingTop() + this.getHeight() - this.getPaddingBottom()) / 2.0F;
        float radius = width / 2.0F;
        Paint paint = this.barPaint;
        // The loop follows the length of barHeights, not barCount. resetBarHeights keeps the two
        // equal, and each bar grows equally up and down from centerY.
        for (float barHeight : this.barHeights) {
            float halfHeight = barHeight / 2.0F;
            float top = centerY - halfHeight;
            float bottom = centerY + halfHeight;
            canvas.drawRoundRect(x, top, x + width, bottom, radius, radius, paint);
            x += width + gap;
        }
    }

    public final void updateVolume(short volume) {
        // Negative samples count as silence.
        if (volume < 0)
            volume = 0;
        // A louder sample lifts the ceiling to itself, so that sample's level is exactly 1. Each
        // quieter sample shrinks the ceiling by 0.5%, passed through maxFloat with 300. For
        // example, with a ceiling of 300, a sample of 600 gives ceiling 600 and level 1; a
        // following 150 gives ceiling 597 and level about 0.251.
        if (volume > this.maxLevel)
            this.maxLevel = volume;
        else
            this.maxLevel = MathUtils.maxFloat(this.maxLevel * 0.995F, 300.0F);
        this.level = MathUtils.clampFloat(volume / this.maxLevel, 0.0F, 1.0F);
        // When a frame is already pending, only level changes; the callback is not posted again.
        if (!this.isFrameScheduled) {
            this.isFrameScheduled = true;
            this.choreographer.postFrameCallback(this.frameCallback);
        }
    }

    public final void reset() {
        this.level = 0.0f;
        this.peakLevel = 0.0f;
        this.maxLevel = 300.0f;
        resetBarHeights();
        if (this.isFrameScheduled) {
            this.isFrameScheduled = false;
            this.choreographer.removeFrameCallback(this.frameCallback);
        }
        // invalidate() redraws the bars at once at their minimum height.
        invalidate();
    }

    public final void resetBarHeights() {
        int count = this.barCount;
        // New arrays are allocated rather than filled in place, so a changed barCount takes effect
        // on the next draw.
        float[] heights = new float[count];
        for (int j = 0; j < count; j++) {
            heights[j] = this.minBarHeight;
        }
        this.barHeights = heights;
        float[] targets = new float[count];
        for (int j = 0; j < count; j++) {
            targets[j] = this.minBarHeight;
        }
        this.targetHeights = targets;
    }
}
