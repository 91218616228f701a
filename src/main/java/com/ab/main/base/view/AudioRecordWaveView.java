package com.ab.main.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Scrolling wave of the recording volume. Each addData call appends one level at the right edge and
 * the older bars move left; levels come from VolumeDBUtil.getAudioWaveData, (dB - 30) * 30, so 0 is
 * silence and 1800 (90 dB) fills the height. Bars grow from the vertical centre.
 */
public class AudioRecordWaveView extends View {
    /** The level drawn at full height; louder samples are clamped to it. */
    private static final float MAX_LEVEL = 1800.0f;
    /** More levels than any screen width holds; older ones are dropped. */
    private static final int MAX_COUNT = 512;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final short[] levels = new short[MAX_COUNT];
    /** Number of levels held, at most MAX_COUNT; the newest is at index (start + count - 1) % MAX_COUNT. */
    private int count;
    private int start;
    private final float barWidth;
    private final float barGap;
    private final float minBarHeight;
    private final int defaultHeight;

    public AudioRecordWaveView(Context context) {
        this(context, null);
    }

    public AudioRecordWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecordWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barWidth = dp(2.0f);
        barGap = dp(2.0f);
        minBarHeight = dp(2.0f);
        defaultHeight = Math.round(dp(48.0f));
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(0xFF1579FE);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Appends one volume level; call on the main thread. Negative levels count as silence. */
    public void addData(short data) {
        short level = data < 0 ? 0 : data;
        if (count < MAX_COUNT) {
            levels[(start + count) % MAX_COUNT] = level;
            count++;
        } else {
            levels[start] = level;
            start = (start + 1) % MAX_COUNT;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gets a 48dp strip instead of all the height the parent offers.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(defaultHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float available = bottom - top;
        if (available <= 0 || count == 0) {
            return;
        }
        float centerY = (top + bottom) / 2.0f;
        float radius = barWidth / 2.0f;
        float left = getPaddingLeft();
        // The newest level is drawn at the right edge, each older one a bar further left, until the
        // left padding is reached.
        float x = getWidth() - getPaddingRight() - barWidth;
        for (int i = count - 1; i >= 0 && x >= left; i--) {
            short level = levels[(start + i) % MAX_COUNT];
            float barHeight = Math.max(minBarHeight, Math.min(level, MAX_LEVEL) / MAX_LEVEL * available);
            float half = barHeight / 2.0f;
            canvas.drawRoundRect(x, centerY - half, x + barWidth, centerY + half, radius, radius, barPaint);
            x -= barWidth + barGap;
        }
    }
}
