/*
 * Wraps another LumaSource and inverts every luminance byte while keeping its size and crop
 * support; rotation wraps the rotated delegate, so the result stays inverted.
 */
package app.core;

/**
 * 亮度反相包装：把源的每个像素值换成 255 - x。
 */
public final class InvertedLuminance extends LumaSource {

    public final LumaSource delegate;

    public InvertedLuminance(LumaSource delegate) {
        super(delegate.width, delegate.height);
        this.delegate = delegate;
    }

    @Override
    public final boolean isCropSupported() {
        return delegate.isCropSupported();
    }

    @Override
    public final byte[] getRow(int y, byte[] row) {
        byte[] src = delegate.getRow(y, row);
        for (int i = 0; i < width; i++) {
            // Writes back into the array the delegate returned and touches only the first width
            // bytes; 16 becomes 239.
            src[i] = (byte) (255 - ((src[i] & 0xFF)));
        }
        return src;
    }

    @Override
    public final byte[] getMatrix() {
        byte[] src = delegate.getMatrix();
        int size = width * height;
        // getMatrix fills a new array, leaving the bytes of the delegate's matrix unchanged.
        byte[] result = new byte[size];
        for (int i = 0; i < size; i++) {
            result[i] = (byte) (255 - ((src[i] & 0xFF)));
        }
        return result;
    }

    @Override
    public final LumaSource rotateCounterClockwise() {
        return new InvertedLuminance(delegate.rotateCounterClockwise());
    }
}
