/*
 * Singleton BiAction. Its class initializer builds a nested, unmodifiable map keyed by ClassKey
 * around FieldSpec(1), with the wrapping levels tagged 2 to 5, and discards the result.
 */
package app.core;

public final class TypeRegistry4 implements BiAction {
    public static final TypeRegistry4 INSTANCE = new TypeRegistry4();

    static {
        CryptoUtils.makeUnmodifiable(
                CryptoUtils.singletonMap(ClassKey.class,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class, new FieldSpec(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The first argument goes to requireNullObject and the second is cast before the method
        // throws, so the method never returns normally.
        CryptoUtils.requireNullObject(obj);
        DescriptorTarget target = (DescriptorTarget) obj2;
        throw null;
    }
}
