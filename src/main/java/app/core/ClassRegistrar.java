package app.core;

public final class ClassRegistrar implements BiAction {
    public static final ClassRegistrar INSTANCE = new ClassRegistrar();

    static {
        // The map is built only for its side effects in the static initializer; its result is
        // discarded.
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKey.class, new IntKey(1)));
    }

    @Override // app.core.BiAction
    public final void register(Object registry, Object descriptor) {
        CryptoUtils.requireNullObject(registry);
        DescriptorTarget descriptorTarget = (DescriptorTarget) descriptor;
        // Registration always throws once the registry check passes; it never completes normally.
        throw null;
    }
}
