package app.core;

public final class ValueRegistrar implements Acceptor {
    public static final ValueRegistrar INSTANCE = new ValueRegistrar();

    static {
        HashCombiner.makeUnmodifiable(HashCombiner.singletonHashMapOf(Anchor.class, new Step(1)));
    }

    // Never completes normally: always throws.
    @Override
    public final void accept(Object target, Object support) {
        HashCombiner.requireNullObject(target);
        // A support that is not a Scope2 fails here with ClassCastException instead.
        Scope2 scope = (Scope2) support;
        throw null;
    }
}
