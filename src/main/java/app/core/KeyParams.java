/*
 * Immutable holder of one int; getDefaultInstance always returns the same shared instance, whose
 * size is 0.
 */
package app.core;

/** Parameters of a symmetric key: the IV size in bytes (0 when unset). */
public final class KeyParams {
    private static final KeyParams DEFAULT_INSTANCE = new KeyParams(0);

    private final int size;

    public KeyParams(int size) {
        this.size = size;
    }

    public static KeyParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getSize() {
        return size;
    }
}
