/*
 * Plain mutable holder of four padding values; the copy constructor takes a snapshot, so the saved
 * original survives later changes to the copy.
 */
package app.core;

/**
 * A view's relative padding (start, top, end, bottom) as it was before any window insets were applied; insets
 * listeners add the insets to it.
 */
public final class InsetsCallback {
    /**
     * Start and end are relative sides: they swap with layout direction rather than meaning left
     * and right.
     */
    public int start;
    public int top;
    public int end;
    public int bottom;

    public InsetsCallback(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    public InsetsCallback(InsetsCallback other) {
        this(other.start, other.top, other.end, other.bottom);
    }
}
