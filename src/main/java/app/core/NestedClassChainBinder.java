package app.core;

public final class NestedClassChainBinder implements Acceptor {
    public static final NestedClassChainBinder INSTANCE = new NestedClassChainBinder();

    static {
        // Builds the class chain; the result is not kept
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKeyX.class, new FieldSpec(1)), 2)), 3)), 4)));
    }

    @Override // app.core.Acceptor
    public final void bind(Object value, Object target) {
        // Checks the value with requireNullObject, then fails on every call.
        CryptoUtils.requireNullObject(value);
        ((DescriptorTarget) target).getClass();
        // Always fails with a NullPointerException
        throw null;
    }
}
