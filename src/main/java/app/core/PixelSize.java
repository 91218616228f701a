/*
 * Value type for a positive pixel length; equality, hash and text form all derive from px alone.
 */
package app.core;

/** One side of a requested image size, in pixels (a {@link ResultPair} holds a width and a height). */
public final class PixelSize {
    public final int px;

    public PixelSize(int px) {
        // Zero and negative sizes are rejected at construction, so every instance holds at least
        // 1.
        if (px <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
        this.px = px;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PixelSize && ((PixelSize) other).px == px;
    }

    @Override
    public int hashCode() {
        return px;
    }

    @Override
    public String toString() {
        // Prints the bare number, so a size of 480 shows as "480".
        return String.valueOf(px);
    }
}
