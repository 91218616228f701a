/*
 * Exposes the top-left width-by-height corner of a larger row-major luminance byte array. The
 * data's width is kept as the row stride, so rows can be found without copying. Callers that
 * accept the full array when no crop applies avoid copying.
 */
package app.core;

public final class CroppedLuminanceSource extends LuminanceSource {
    public final byte[] pixels;
    public final int rowStride;
    public final int fullHeight;

    public CroppedLuminanceSource(byte[] pixels, int dataWidth, int dataHeight, int width, int height) {
        super(width, height);
        // The crop always starts at offset 0, so it only has to be no wider and no taller than the
        // data.
        if (width > dataWidth || height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }
        this.pixels = pixels;
        this.rowStride = dataWidth;
        this.fullHeight = dataHeight;
    }

    @Override
    public final byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= this.height) {
            throw new IllegalArgumentException(StringUtils.prefixed(y, "Requested row is outside the image: "));
        }
        int width = this.width;
        // Reuses the caller's buffer only when it can hold a full row; otherwise it allocates one.
        byte[] target = (row == null || row.length < width) ? new byte[width] : row;
        // Row y starts y times the stride in, e.g. stride 640 and y 2 start at byte 1280.
        System.arraycopy(this.pixels, (y * this.rowStride) + 0, target, 0, width);
        return target;
    }

    @Override
    public final byte[] getMatrix() {
        byte[] data = this.pixels;
        int width = this.width;
        int stride = this.rowStride;
        int offset = 0;
        if (width == stride && this.height == this.fullHeight) {
            // No crop in either direction, so the backing array itself is returned and shared.
            return data;
        }
        byte[] matrix = new byte[this.width * this.height];
        if (this.width == stride) {
            // When only the height is cropped, the first width times height bytes are already
            // contiguous.
            System.arraycopy(data, 0, matrix, 0, matrix.length);
            return matrix;
        }
        // A narrower crop copies each row separately and advances the source offset by the full
        // stride.
        for (int y = 0; y < this.height; y++) {
            System.arraycopy(data, offset, matrix, y * this.width, this.width);
            offset += stride;
        }
        return matrix;
    }
}
