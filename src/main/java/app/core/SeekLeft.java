/*
 * A ClippingProperties subclass that only forwards a SeekState to its parent constructor.
 */
package app.core;

/** Clipping settings built from a SeekState (media item clipping configuration). */
public final class SeekLeft extends ClippingProperties {
    public SeekLeft(SeekState builder) {
        super(builder);
    }
}
