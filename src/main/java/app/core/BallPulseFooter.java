/*
 * Draws a refresh-layout footer as three dots that pulse in turn. onStartAnimator sets animating,
 * records startTime and switches the paint to animatingColor. dispatchDraw then scales each dot by
 * a time-based phase and invalidates itself while animating is true. measure puts the footer back
 * to idle with the normal color. Colors come from styled attributes or from setPrimaryColors. The
 * *ColorSet flags set in the constructor stop setPrimaryColors from replacing colors that came
 * from attributes.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BallPulseFooter extends BaseFooterView implements SmartRefreshLayout.Footer {

    public final Paint paint;
    public int normalColor;
    public int animatingColor;
    /**
     * Wall-clock milliseconds when the current animation began, and 0 while idle.
     */
    public long startTime;
    public boolean animating;
    public final AccelerateDecelerateInterpolator interpolator;
    /**
     * Gap in pixels between dots (4dp). It also feeds the radius calculation in dispatchDraw.
     */
    public final float spacing;
    public boolean normalColorSet;
    public boolean animatingColorSet;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        normalColor = -1118482;
        animatingColor = -1615546;
        startTime = 0;
        animating = false;
        interpolator = new AccelerateDecelerateInterpolator();
        setMinimumHeight((int) DisplayUtils.dpToPx(context, 60.0f));

        TypedArray array = context.obtainStyledAttributes(
                attrs,
                StyleIds.BallPulseFooter
        );

        Paint p = paint = new Paint();
        p.setColor(0xFFFFFFFF);
        p.setStyle(Paint.Style.FILL);
        p.setAntiAlias(true);

        spinnerStyle = SpinnerStyle.DEFAULT;
        // Falls back to index 0 of SpinnerStyle.VALUES when the attribute is absent.
        int styleIndex = array.getInt(
                StyleIds.BallPulseFooter_srlClassicsSpinnerStyle,
                0
        );
        spinnerStyle = SpinnerStyle.VALUES[styleIndex];

        if (array.hasValue(StyleIds.BallPulseFooter_srlNormalColor)) {
            int color = array.getColor(StyleIds.BallPulseFooter_srlNormalColor, 0);
            normalColor = color;
            normalColorSet = true;

            // animating was just set to false, so at construction this always puts the normal
            // color on the paint.
            if (!animating) {
                paint.setColor(color);
            }
        }

        if (array.hasValue(StyleIds.BallPulseFooter_srlAnimatingColor)) {
            int color = array.getColor(StyleIds.BallPulseFooter_srlAnimatingColor, 0);
            animatingColor = color;
            animatingColorSet = true;

            if (animating) {
                paint.setColor(color);
            }
        }

        // The TypedArray is recycled after its last read and must not be read after this point.
        array.recycle();
        spacing = DisplayUtils.dpToPx(context, 4.0f);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float minDim = Math.min(width, height);

        float spacing = this.spacing;
        float radius = ErrorLog.computeRadius(spacing, 2.0f, minDim, 6.0f);

        float ballSize = 2.0f * radius;
        // startX is the center of the left dot, one dot width plus one gap left of center, which
        // keeps the middle dot centered. Example: width 300, radius 10, spacing 4 gives ballSize
        // 20 and startX 126, so the dots sit at 126, 150 and 174.
        float startX = (width / 2.0f) - (ballSize + spacing);
        float centerY = height / 2.0f;

        long currentTime = System.currentTimeMillis();

        for (int i = 0; i < 3; i++) {
            // Each dot lags by (i+1)*120 ms and keeps progress 0 until its delay has passed.
            // Progress then repeats every 750 ms. Example: elapsed 900 gives 150/750 = 0.2.
            long elapsed = (currentTime - startTime) - (long) ((i + 1) * 120);
            float progress = 0.0f;

            if (elapsed > 0) {
                progress = (float) (elapsed % 750L) / 750.0f;
            }

            float interpolatedProgress = interpolator.getInterpolation(progress);

            // save and restore keep each dot's translate and scale from affecting the next dot.
            canvas.save();

            float x = spacing * i + (ballSize * i + startX);

            canvas.translate(x, centerY);

            // The first half shrinks the dot from scale 1.0 to 0.3, and the second half grows it
            // from 0.3 back to 1.0. Both formulas give 0.3 at 0.5, so there is no jump.
            if (interpolatedProgress < 0.5) {
                float scale = 1.0f - interpolatedProgress * 2.0f * 0.7f;
                canvas.scale(scale, scale);
            } else {
                float scale = interpolatedProgress * 2.0f * 0.7f - 0.4f;
                canvas.scale(scale, scale);
            }

            canvas.drawCircle(0.0f, 0.0f, radius, paint);

            canvas.restore();
        }

        super.dispatchDraw(canvas);

        // Invalidating every frame keeps the loop running until measure (the finish call) clears animating.
        if (animating) {
            invalidate();
        }
    }

    /**
     * Clears animating, so the next dispatchDraw stops invalidating and the dots are redrawn in
     * normalColor.
     */
    public final int measure(SmartRefreshLayout layout, boolean success) {
        animating = false;
        startTime = 0;
        paint.setColor(normalColor);
        return 0;
    }

    @Deprecated
    public void setPrimaryColors(int... array) {
        // With at least two colors, array[0] becomes the animating color unless an attribute
        // already set it. Resetting the flag afterwards lets later calls replace it again.
        if (!animatingColorSet && array.length > 1) {
            int color = array[0];
            animatingColor = color;
            animatingColorSet = true;

            if (animating) {
                paint.setColor(color);
            }

            animatingColorSet = false;
        }

        // A normal color taken from attributes keeps priority over anything passed here.
        if (normalColorSet) return;

        if (array.length > 1) {
            int color = array[1];
            normalColor = color;
            normalColorSet = true;

            if (!animating) {
                paint.setColor(color);
            }
        } else {
            if (array.length <= 0) return;

            // With a single color, the normal color is a fixed foreground color composited over
            // array[0]. An empty array changes nothing.
            int blended = androidx.core.graphics.ColorUtils.compositeColors(-1711276033, array[0]);
            normalColor = blended;
            normalColorSet = true;

            if (!animating) {
                paint.setColor(blended);
            }
        }

        // Cleared so that the next call can still overwrite a color set here.
        normalColorSet = false;
    }

    public final void onStartAnimator(SmartRefreshLayout layout, int height, int maxHeight) {
        // The guard keeps repeated calls from restarting the timer mid-animation. invalidate()
        // starts the dispatchDraw loop.
        if (animating) return;

        invalidate();
        animating = true;
        startTime = System.currentTimeMillis();
        paint.setColor(animatingColor);
    }
}
