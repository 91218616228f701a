/*
 * Abstract grayscale image of fixed width and height whose subclasses supply single rows and the
 * full matrix. Cropping is reported as unsupported and rotation throws unless a subclass overrides
 * them, and toString draws the image as text.
 */
package app.core;

public abstract class LuminanceSource {
    public final int width;
    public final int height;

    public abstract byte[] getRow(int y, byte[] row);

    public abstract byte[] getMatrix();

    public LuminanceSource(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean isCropSupported() {
        return false;
    }

    public LuminanceSource rotateCounterClockwise() {
        throw new UnsupportedOperationException(
                "This luminance source does not support rotation by 90 degrees.");
    }

    @Override
    public final String toString() {
        byte[] row = new byte[this.width];
        // The capacity holds width characters plus one newline for each row.
        StringBuilder result = new StringBuilder((this.width + 1) * this.height);

        for (int y = 0; y < this.height; y++) {
            // One buffer is passed in for every row, and the array that getRow returns is the one
            // that gets read.
            row = this.getRow(y, row);
            for (int x = 0; x < this.width; x++) {
                // Masking makes the byte unsigned: byte -56 becomes 200, which falls in the ' '
                // bucket instead of '#'.
                int luminance = row[x] & 0xFF;
                char c;

                if (luminance < 0x40) {
                    c = '#';
                } else if (luminance < 0x80) {
                    c = '+';
                } else if (luminance < 0xC0) {
                    c = '.';
                } else {
                    c = ' ';
                }

                result.append(c);
            }

            result.append('\n');
        }

        return result.toString();
    }
}
