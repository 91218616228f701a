/*
 * Immutable value that pairs two ints named major and minor.
 */
package app.core;

public final class IntPair {

    public final int major;
    public final int minor;

    public IntPair(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }
}
