/*
 * Declares the draw calls, layout direction and draw info a painting scope supplies, and derives
 * the drawing size and center from that draw info. The static helpers receive a flag mask, swap in
 * defaults such as a zero offset, the remaining area, full alpha or Fill for the flagged
 * arguments, and forward to the matching abstract draw method.
 */
package app.core;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;

public interface PaintScope extends DrawingScope {
    // Each set bit in the mask leaves the matching argument at its default value.
    static void drawPainterAtDefault(PaintScope paintScope, Brush paintSource, long j, long j2, float f, DrawStyle drawingStyle, int i) {
        // The offset default is applied first because the bit-4 size default subtracts this offset
        // from the drawing size.
        if ((i & 2) != 0) {
            j = Angle.ZERO;
        }
        paintScope.drawPainterAt(paintSource, j, (i & 4) != 0 ? subtractOffset(paintScope.getSize(), j) : j2, (i & 8) != 0 ? 1.0f : f, (i & 16) != 0 ? Fill.INSTANCE : drawingStyle, null, 3);
    }

    static void drawSized(PaintScope paintScope, Brush paintSource, long j, long j2, long j3, DrawStyle drawingStyle, int i) {
        if ((i & 2) != 0) {
            j = Angle.ZERO;
        }
        // Alpha is always 1.0f here, j3 passes through unchanged, and bit 32, not 16, chooses
        // Fill.
        paintScope.drawPainter(paintSource, j, (i & 4) != 0 ? subtractOffset(paintScope.getSize(), j) : j2, j3, 1.0f, (i & 32) != 0 ? Fill.INSTANCE : drawingStyle, null, 3);
    }

    /**
     * For example, a size of (100, 60) and an offset of (10, 20) give (90, 40), the area left
     * after the offset.
     */
    static long subtractOffset(long j, long j2) {
        return OffsetMath.packFloats(Dimension2.xOf(j) - Angle.xOf(j2), Dimension2.yOf(j) - Angle.yOf(j2));
    }

    static void drawBitmapAtDefault(PaintScope paintScope, Path bitmapSource, Brush paintSource, float f, DrawStyle strokeStyle, int i) {
        paintScope.drawBitmapAt(bitmapSource, paintSource, (i & 4) != 0 ? 1.0f : f, (i & 8) != 0 ? Fill.INSTANCE : strokeStyle, null, 3);
    }

    static void drawCircleAtDefault(PaintScope paintScope, long j, float f, long j2, int i) {
        // Bit 4 centers the circle on getCenter; alpha and style are always 1.0f and Fill.
        paintScope.drawCircleAt(j, f, (i & 4) != 0 ? paintScope.getCenter() : j2, 1.0f, Fill.INSTANCE, null, 3);
    }

    static void drawImageRectAtDefault(PaintScope paintScope, ImageSource imageSource, long j, long j2, long j3, float f, ImageFilter imageFilter, int i, int i2) {
        // The destination offset is always PackedIntOffset.ZERO, and bit 16 makes the destination
        // size equal the source size j2.
        paintScope.drawImageRectAt(imageSource, (i2 & 2) != 0 ? PackedIntOffset.ZERO : j, j2, PackedIntOffset.ZERO, (i2 & 16) != 0 ? j2 : j3, (i2 & 32) != 0 ? 1.0f : f, Fill.INSTANCE, imageFilter, 3, (i2 & 512) != 0 ? 1 : i);
    }

    static void drawRoundRectDefault(PaintScope paintScope, long j, long j2, int i) {
        long zero = Angle.ZERO;
        paintScope.drawRoundRect(j, zero, (i & 4) != 0 ? subtractOffset(paintScope.getSize(), zero) : j2, 1.0f, Fill.INSTANCE, null, (i & 64) != 0 ? 3 : 0);
    }

    androidx.compose.ui.unit.LayoutDirection getLayoutDirection();

    void drawPainter(Brush paintSource, long j, long j2, long j3, float f, DrawStyle drawingStyle, ImageFilter imageFilter, int i);

    default long getSize() {
        return getDrawInfo().size();
    }

    default long getCenter() {
        long size = getDrawInfo().size();
        // For example, a size of (200, 100) gives a center of (100, 50).
        return OffsetFactory.packFloats(Dimension2.xOf(size) / ((float) 2.0d), Dimension2.yOf(size) / ((float) 2.0d));
    }

    void drawRoundRect(long color, long cornerRadius, long innerOffset, float f, DrawStyle drawingStyle, ImageFilter imageFilter, int i);

    void drawCircleAt(long color, float f, long j, float f2, DrawStyle drawingStyle, ImageFilter imageFilter, int i);

    void drawPainterAt(Brush paintSource, long j, long j2, float f, DrawStyle drawingStyle, ImageFilter imageFilter, int i);

    void drawImageRectAt(ImageSource imageSource, long j, long j2, long j3, long j4, float f, DrawStyle drawingStyle, ImageFilter imageFilter, int i, int i2);

    void drawBitmapAt(Path bitmapSource, Brush paintSource, float f, DrawStyle drawingStyle, ImageFilter imageFilter, int i);

    DrawInfo getDrawInfo();
}
