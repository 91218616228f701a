/*
 * Fixed padding of zero on every side. The getters ignore density and layout direction and return
 * the stored values. Because the only constructor sets all four sides to 0, every instance is
 * equal to every other and hashes to 0.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public final class PaddingValuesImpl implements Options2 {

    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public PaddingValuesImpl() {
        this.left = 0;
        this.top = 0;
        this.right = 0;
        this.bottom = 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaddingValuesImpl)) {
            return false;
        }
        PaddingValuesImpl otherInsets = (PaddingValuesImpl) other;
        return this.left == otherInsets.left && this.top == otherInsets.top && this.right == otherInsets.right && this.bottom == otherInsets.bottom;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination in the order left, top, right, bottom; for example
        // sides 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }

    @Override
    public String toString() {
        // Prints as "Insets(...)" and not by the class name.
        return "Insets(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ')';
    }

    @Override
    public int getTopPadding(DrawingScope density) {
        return this.top;
    }

    @Override
    public int getLeftPadding(DrawingScope density, LayoutDirection direction) {
        return this.left;
    }

    @Override
    public int getBottomPadding(DrawingScope density) {
        return this.bottom;
    }

    @Override
    public int getRightPadding(DrawingScope density, LayoutDirection direction) {
        return this.right;
    }
}
