/*
 * Mutable float rectangle that shrinks in place by intersection and reports emptiness. For
 * example, (0,0,10,10) intersected with (5,5,20,20) becomes (5,5,10,10).
 */
package app.core;

public final class MutableRect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public final String toString() {
        return "MutableRect(" + FloatFormat.format(this.left) + ", " + FloatFormat.format(this.top) + ", " + FloatFormat.format(this.right) + ", " + FloatFormat.format(this.bottom) + ")";
    }

    public final void intersect(float left, float top, float right, float bottom) {
        // Disjoint rectangles end with left >= right or top >= bottom, which isEmpty reports.
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    public final boolean isEmpty() {
        // Zero width or zero height also counts as empty.
        return this.left >= this.right || this.top >= this.bottom;
    }
}
