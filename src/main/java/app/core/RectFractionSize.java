/*
 * Gives a corner size that is a fixed fraction of a rectangle's shorter side, with equality and
 * hashing based only on that fraction.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

public final class RectFractionSize implements CornerSize {
    public final float ratio;

    public RectFractionSize(float f) {
        this.ratio = f;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // Example: a 200 × 100 rectangle with ratio 0.25 gives 100 × 0.25 = 25.
        return Math.min(rectF.width(), rectF.height()) * this.ratio;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RectFractionSize)) {
            return false;
        }
        return ((RectFractionSize) obj).ratio == this.ratio;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.ratio)});
    }
}
