package app.core;

public final class ClassRegistrar5 implements Acceptor {
    public static final ClassRegistrar5 INSTANCE = new ClassRegistrar5();

    static {
        // These seven locals all hold the same class object, so every level of the map below
        // shares one key.
        Class<Component> first = Component.class;
        Class<Component> second = Component.class;
        Class<Component> third = Component.class;
        Class<Component> fourth = Component.class;
        Class<Component> fifth = Component.class;
        Class<Component> sixth = Component.class;
        Class<Component> seventh = Component.class;
        // Eight nested levels, all keyed by Component: IntBinding(1) innermost, wrapped with
        // indexes 2 through 8 going outward.
        HashCombiner.makeUnmodifiable(HashCombiner.persistentHashMapOf(Component.class,
                HashCombiner.withIndex(HashCombiner.persistentHashMapOf(seventh,
                HashCombiner.withIndex(HashCombiner.persistentHashMapOf(sixth,
                HashCombiner.withIndex(HashCombiner.persistentHashMapOf(fifth,
                HashCombiner.withIndex(HashCombiner.persistentHashMapOf(fourth,
                HashCombiner.withIndex(HashCombiner.persistentHashMapOf(third,
                HashCombiner.withIndex(HashCombiner.persistentHashMapOf(second,
                HashCombiner.withIndex(HashCombiner.persistentHashMapOf(first, new IntBinding(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    // Never completes normally: always throws.
    @Override
    public final void accept(Object target, Object support) {
        HashCombiner.requireNullObject(target);
        // A support that is not a Scope2 raises ClassCastException here, before the throw.
        Scope2 scope = (Scope2) support;
        throw null;
    }
}
