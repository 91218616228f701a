/*
 * Immutable holder of eleven int values set once by the constructor: four edges, four margins and
 * three paddings.
 */
package app.core;

public final class InsetsConfig {
    public final int bottom;
    public final int left;
    public final int marginBottom;
    public final int marginLeft;
    public final int marginRight;
    public final int marginTop;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingTop;
    public final int right;
    public final int top;

    /**
     * Each group is ordered left, top, right, bottom. Padding has no bottom value, so the last
     * argument is paddingRight.
     */
    public InsetsConfig(int left, int top, int right, int bottom, int marginLeft, int marginTop, int marginRight, int marginBottom, int paddingLeft, int paddingTop, int paddingRight) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
    }
}
