/*
 * Draws a rectangular region of a bitmap into the drawing area it is given, with a settable alpha
 * and color filter. Offset and size each pack two ints into one long. The constructor requires
 * both to be non-negative and the size to fit within the bitmap's width and height. draw uses the
 * scope's size, rounded to whole pixels, as the destination. equals and hashCode use the image,
 * offset, size and filter quality, but not alpha or the color filter.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class BitmapPainter extends Icon {
    public ImageFilter colorFilter;
    public final ImageSource image;
    public final long srcOffset;
    public final long srcSize;
    public int filterQuality;
    public final long dstSize;
    public float alpha = 1.0f;

    /**
     * x or width sits in the high 32 bits and y or height in the low 32 bits. For example, width
     * 100 and height 50 is (100L << 32) | 50. On a bitmap 80 wide, that width fails the check and
     * throws IllegalArgumentException.
     */
    public BitmapPainter(ImageSource imageBitmap, long j, long j2) {
        this.image = imageBitmap;
        this.srcOffset = j;
        this.srcSize = j2;
        this.filterQuality = 1;
        int i2 = Defaults6.DEFAULT_VALUE;
        int i3 = (int) (j >> 32);
        if (i3 >= 0) {
            int i4 = (int) (j & 4294967295L);
            if (i4 >= 0) {
                int i5 = (int) (j2 >> 32);
                if (i5 >= 0) {
                    int i6 = (int) (j2 & 4294967295L);
                    if (i6 >= 0 && i5 <= imageBitmap.bitmap.getWidth() && i6 <= imageBitmap.bitmap.getHeight()) {
                        // dstSize is assigned only here, equal to the source size, so the
                        // intrinsic size always matches the source region.
                        this.dstSize = j2;
                        return;
                    }
                }
            }
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BitmapPainter)) {
            return false;
        }
        BitmapPainter other = (BitmapPainter) obj;
        if (!Intrinsics.areEqual(this.image, other.image)) {
            return false;
        }
        int i = Defaults6.DEFAULT_VALUE;
        return this.srcOffset == other.srcOffset && this.srcSize == other.srcSize && IntOps.equalsInt(this.filterQuality, other.filterQuality);
    }

    @Override
    public final int hashCode() {
        int imageHash = this.image.hashCode() * 31;
        int i = Defaults6.DEFAULT_VALUE;
        int hashLong = MarkerText.hashLong(MarkerText.hashLong(imageHash, this.srcOffset, 31), this.srcSize, 31);
        return Integer.hashCode(this.filterQuality) + hashLong;
    }

    @Override
    public final String toString() {
        // filterQuality values 0 to 3 print as None, Low, Medium and High, and anything else
        // prints as Unknown. The constructor sets 1, which is Low.
        return "BitmapPainter(image=" + this.image + ", srcOffset=" + ((Object) Defaults6.formatOffset(this.srcOffset)) + ", srcSize=" + ((Object) SizeFormat.formatSize(this.srcSize)) + ", filterQuality=" + ((Object) (IntOps.equalsInt(this.filterQuality, 0) ? "None" : IntOps.equalsInt(this.filterQuality, 1) ? "Low" : IntOps.equalsInt(this.filterQuality, 2) ? "Medium" : IntOps.equalsInt(this.filterQuality, 3) ? "High" : "Unknown")) + ')';
    }

    /**
     * Both setters only store the value. draw reads them, so a change shows on the next draw and
     * never affects equality.
     */
    @Override // app.core.Icon
    public final boolean setAlpha(float alpha) {
        this.alpha = alpha;
        return true;
    }

    @Override // app.core.Icon
    public final boolean setColorFilter(ImageFilter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override // app.core.Icon
    public final long getIntrinsicSize() {
        return PackedInts.packSize(this.dstSize);
    }

    @Override // app.core.Icon
    public final void draw(DrawScope drawScope) {
        // Each side of the float scope size is rounded to an int and packed into one long. For
        // example, 99.6 by 40.2 becomes 100 by 40.
        long pack = PackedInts.pack(FloatMath.roundToInt(Dimension2.width(drawScope.getSize())), FloatMath.roundToInt(Dimension2.height(drawScope.getSize())));
        DrawScope.drawImageRect$default(drawScope, this.image, this.srcOffset, this.srcSize, pack, this.alpha, this.colorFilter, this.filterQuality, 328);
    }
}
