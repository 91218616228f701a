/*
 * Singleton match that never matches. matches always returns false, and evaluate always throws
 * IllegalStateException.
 */
package app.core;

public final class NoopResult extends CmacSubkey {

    public static final NoopResult INSTANCE = new NoopResult();

    @Override
    public final boolean matches(Config2 e) {
        return false;
    }

    @Override
    public final Object evaluate(Config2 e) {
        throw new IllegalStateException("".toString());
    }
}
