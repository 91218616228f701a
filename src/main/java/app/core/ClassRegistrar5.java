/*
 * Exposes one shared BiAction instance whose static block builds nested single-entry maps, each
 * keyed by Component.class, and passes the outermost to makeUnmodifiable. accept passes the target
 * through requireNullObject and casts the second argument to DescriptorTarget before throwing.
 */
package app.core;

public final class ClassRegistrar5 implements BiAction {
    public static final ClassRegistrar5 INSTANCE = new ClassRegistrar5();

    static {
        Class<Component> first = Component.class;
        Class<Component> second = Component.class;
        Class<Component> third = Component.class;
        Class<Component> fourth = Component.class;
        Class<Component> fifth = Component.class;
        Class<Component> sixth = Component.class;
        Class<Component> seventh = Component.class;
        // Nesting runs from FieldSpec(1) at the centre outward, with withIndex applying indices 2
        // through 8 to successive layers, which gives eight map levels in all.
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(Component.class,
                CryptoUtils.withIndex(CryptoUtils.singletonMap(seventh,
                CryptoUtils.withIndex(CryptoUtils.singletonMap(sixth,
                CryptoUtils.withIndex(CryptoUtils.singletonMap(fifth,
                CryptoUtils.withIndex(CryptoUtils.singletonMap(fourth,
                CryptoUtils.withIndex(CryptoUtils.singletonMap(third,
                CryptoUtils.withIndex(CryptoUtils.singletonMap(second,
                CryptoUtils.withIndex(CryptoUtils.singletonMap(first, new FieldSpec(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    // Never completes normally: always throws.
    @Override
    public final void accept(Object target, Object support) {
        CryptoUtils.requireNullObject(target);
        DescriptorTarget scope = (DescriptorTarget) support;
        throw null;
    }
}
