/*
 * Represents a corner size that does not depend on the shape's bounds: ʻ returns the stored float
 * for any rectangle it is given.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize2 implements Pj {
    public final float size;

    public AbsoluteCornerSize2(float f) {
        this.size = f;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsoluteCornerSize2)) {
            return false;
        }
        // Sizes are compared with !=, so an instance holding NaN is equal only to itself.
        if (this.size != ((AbsoluteCornerSize2) obj).size) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }

    @Override
    public final float ʻ(RectF rectF) {
        return this.size;
    }
}
