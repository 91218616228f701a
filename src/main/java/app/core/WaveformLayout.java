/*
 * Holds a rectangle and the vertical positions of two lines and a playhead. bounds, topLine and
 * bottomLine are the same values as rect, lineTopY and lineBottomY. equals compares the seven
 * constructor values, with floats compared by Float.compare, so NaN equals NaN and 0.0 differs
 * from -0.0. hashCode combines the same seven values, and toString labels the value WaveFrame.
 */
package app.core;

import android.graphics.RectF;

public final class WaveformLayout {
    public final RectF rect;
    public final float top;
    public final float bottom;
    public final float lineTopY;
    public final float lineBottomY;
    public final float playheadTop;
    public final float playheadBottom;
    public final RectF bounds;
    public final float topLine;
    public final float bottomLine;

    public WaveformLayout(RectF rect, float top, float bottom, float lineTopY, float lineBottomY, float playheadTop, float playheadBottom) {
        this.rect = rect;
        this.top = top;
        this.bottom = bottom;
        this.lineTopY = lineTopY;
        this.lineBottomY = lineBottomY;
        this.playheadTop = playheadTop;
        this.playheadBottom = playheadBottom;
        // Aliases the same RectF object, so changing rect also changes bounds.
        this.bounds = rect;
        this.topLine = lineTopY;
        this.bottomLine = lineBottomY;
    }

    @Override
    public String toString() {
        return "WaveFrame(rect=" + rect + ", top=" + top + ", bottom=" + bottom + ", lineTopY=" + lineTopY + ", lineBottomY=" + lineBottomY + ", playheadTop=" + playheadTop + ", playheadBottom=" + playheadBottom + ")";
    }

    @Override
    public int hashCode() {
        // Starts from rect's hash times 31, folds in top through playheadTop with
        // PathUtils.combine, and adds playheadBottom's hash last.
        return Float.hashCode(playheadBottom) + PathUtils.combine(PathUtils.combine(PathUtils.combine(PathUtils.combine(PathUtils.combine(rect.hashCode() * 31, top, 31), bottom, 31), lineTopY, 31), lineBottomY, 31), playheadTop, 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaveformLayout)) {
            return false;
        }
        WaveformLayout other = (WaveformLayout) obj;
        if (!Intrinsics.areEqual(rect, other.rect) || Float.compare(top, other.top) != 0 || Float.compare(bottom, other.bottom) != 0 || Float.compare(lineTopY, other.lineTopY) != 0 || Float.compare(lineBottomY, other.lineBottomY) != 0 || Float.compare(playheadTop, other.playheadTop) != 0 || Float.compare(playheadBottom, other.playheadBottom) != 0) {
            return false;
        }
        return true;
    }
}
