/*
 * Concrete BaseHolder2 that adds nothing and only passes its HolderSource up.
 */
package app.core;

public final class DerivedHolder extends BaseHolder2 {
    public DerivedHolder(HolderSource source) {
        super(source);
    }
}
