/*
 * Provider that holds no modifier locals: canProvide and contains always return false.
 */
package app.core;

/** The modifier-local provider that provides nothing. */
public final class EmptyLocals implements LocalValueMap {
    public static final EmptyLocals EMPTY = new EmptyLocals();

    private EmptyLocals() {
    }

    @Override
    public boolean canProvide(ModifierLocalKey key) {
        return false;
    }

    @Override
    public Object provide(ModifierLocalKey key) {
        // Callers must check canProvide first, because provide always throws here.
        throw new IllegalStateException("No modifier local is provided here");
    }

    @Override
    public boolean contains(Object key) {
        return false;
    }
}
