/*
 * Singleton TransitionFactory whose instances all compare equal and share one class-derived hash.
 */
package app.core;

public final class EmptyMarker implements TransitionFactory {

    public static final EmptyMarker INSTANCE = new EmptyMarker();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof EmptyMarker;
    }

    @Override
    public final int hashCode() {
        return EmptyMarker.class.hashCode();
    }
}
