/*
 * Lets callers use either method name for one encoded-to-linear mapping, because each default
 * forwards to the other.
 */
package app.core;

/** A transfer function of a color space (encoded <-> linear); implementations override one of the two names. */
public interface ColorTransfer {

    default double mapValue(double x) {
        return transform(x);
    }

    default double transform(double x) {
        return mapValue(x);
    }
}
