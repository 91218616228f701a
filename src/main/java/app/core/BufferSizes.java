/*
 * Supplies a default buffer size, always 512.
 */
package app.core;

public abstract class BufferSizes {
    public static int defaultBufferSize() {
        return 512;
    }
}
