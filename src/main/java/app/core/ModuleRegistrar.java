package app.core;

/**
 * Encoder whose static initializer builds the field descriptors; encoding itself always throws.
 */
public final class ModuleRegistrar implements BiAction {


    public static final ModuleRegistrar INSTANCE = new ModuleRegistrar();

    static {
        // The descriptors are built once, during class initialization. The result of finish is not
        // stored.
        Class<FieldTag> firstTagType = FieldTag.class;
        Class<FieldTag> secondTagType = FieldTag.class;
        CryptoUtils.build(CryptoUtils.singletonMap(FieldTag.class, CryptoUtils.withIndex(CryptoUtils.singletonMap(secondTagType, CryptoUtils.withIndex(CryptoUtils.singletonMap(firstTagType, new FieldSpec(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object registry, Object moduleClass) {
        CryptoUtils.requireNullObject(registry);
        // moduleClass must be a DescriptorTarget, or this cast throws ClassCastException before
        // the final throw.
        DescriptorTarget cls = (DescriptorTarget) moduleClass;

        // not supported: always fails with a NullPointerException
        throw null;

    }

}
