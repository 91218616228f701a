package app.core;

/**
 * configure always throws after its argument checks.
 */
public final class ShallowTypeRegistrar implements BiAction {
    public static final ShallowTypeRegistrar INSTANCE = new ShallowTypeRegistrar();

    static {
        // Builds a map nested two levels deep under ClassKey, with FieldSpec(1) innermost.
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class, new FieldSpec(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        CryptoUtils.requireNullObject(obj);
        DescriptorTarget descriptorTarget = (DescriptorTarget) obj2;
        throw null;
    }
}
