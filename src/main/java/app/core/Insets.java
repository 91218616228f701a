/*
 * Immutable four-sided inset value that converts from and to android.graphics.Insets. The of
 * factories return the shared EMPTY instance for all-zero values and a new object otherwise, while
 * equals and hashCode compare the four sides, so equal non-zero results are equal but not the same
 * object.
 */
package app.core;

public final class Insets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    
    public static final app.core.Insets EMPTY = new app.core.Insets(0, 0, 0, 0);
    
    public Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    
    public static app.core.Insets of(int left, int top, int right, int bottom) {
        // All-zero requests reuse EMPTY instead of allocating.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new app.core.Insets(left, top, right, bottom);
    }
    
    public static app.core.Insets of(android.graphics.Insets systemInsets) {
        return of(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
    }
    
    /**
     * Takes each side's maximum: (10,0,5,0) and (3,8,5,0) give (10,8,5,0).
     */
    public static app.core.Insets max(app.core.Insets a, app.core.Insets b) {
        return of(
            Math.max(a.left, b.left),
            Math.max(a.top, b.top),
            Math.max(a.right, b.right),
            Math.max(a.bottom, b.bottom)
        );
    }

    public final android.graphics.Insets toInsets() {
        return InsetsUtil.of(left, top, right, bottom);
    }
    
    @Override
    public final String toString() {
        return "Insets{" + "left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final app.core.Insets other = (app.core.Insets) o;
        return bottom == other.bottom
                && left == other.left
                && right == other.right
                && top == other.top;
    }

    @Override
    public final int hashCode() {
        // Combines left, top, right and bottom in that order with the 31 multiplier, matching the
        // fields equals compares.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

}
