package app.core;

public final class NestedClassChainBinder implements BiAction {
    public static final NestedClassChainBinder INSTANCE = new NestedClassChainBinder();

    static {
        // Builds the class chain; the result is not kept
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKeyX.class, new FieldSpec(1)), 2)), 3)), 4)));
    }

    @Override // app.core.BiAction
    public final void accept(Object value, Object target) {
        // Checks the value with requireNullObject, then fails on every call.
        CryptoUtils.requireNullObject(value);
        ((DescriptorTarget) target).getClass();
        // Always fails with a NullPointerException
        throw null;
    }
}
