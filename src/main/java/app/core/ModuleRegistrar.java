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
        DescriptorSupport.finish(DescriptorSupport.annotate(FieldTag.class, DescriptorSupport.withIndex(DescriptorSupport.annotate(secondTagType, DescriptorSupport.withIndex(DescriptorSupport.annotate(firstTagType, new FieldTagValue(1)), 2)), 3)));
    }

    @Override
    public final void bind(Object registry, Object moduleClass) {
        DescriptorSupport.requireNullObject(registry);
        // moduleClass must be a DescriptorTarget, or this cast throws ClassCastException before
        // the final throw.
        DescriptorTarget cls = (DescriptorTarget) moduleClass;

        // not supported: always fails with a NullPointerException
        throw null;

    }

}
