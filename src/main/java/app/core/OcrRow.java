/*
 * Immutable record of one detected bar row; all fields are final and public.
 */
package app.core;

/**
 * A voice bar row found on a screenshot: its anchor center, its box, a match score and the cue it was found by.
 * {@code type} and {@code marked} are the pairing code's names for {@code source} and {@code hasGrayBar}.
 */
public final class OcrRow {
    public final int centerX;
    public final int centerY;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final double score;
    public final BarSource source;
    public final BarSource type;
    public final boolean hasGrayBar;
    public final boolean marked;

    /**
     * The center and the box are taken separately and never checked against each other, so the
     * center need not lie at the box's middle.
     */
    public OcrRow(int centerX, int centerY, int left, int top, int right, int bottom, double score, BarSource source,
                  boolean hasGrayBar) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.score = score;
        this.source = source;
        // Each alias gets the same argument as its pair, so the two always match.
        this.type = source;
        this.hasGrayBar = hasGrayBar;
        this.marked = hasGrayBar;
    }
}
