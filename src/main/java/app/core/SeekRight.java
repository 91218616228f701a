/*
 * A ClippingProperties subclass that only forwards a SeekState to its parent constructor.
 */
package app.core;

/** Clipping settings built from a SeekState in their legacy (deprecated properties) form. */
public final class SeekRight extends ClippingProperties {
    public SeekRight(SeekState builder) {
        super(builder);
    }
}
