/*
 * Singleton BiAction. Its static initializer wraps a FieldSpec in a ClassKey singleton map, wraps
 * that with 2, nests it in an outer ClassKey map and passes it to makeUnmodifiable. accept checks
 * its first argument with requireNullObject and casts the second to DescriptorTarget.
 */
package app.core;

public final class TypeAdapterRegistrar implements BiAction {
    public static final TypeAdapterRegistrar INSTANCE = new TypeAdapterRegistrar();

    static {
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class, new FieldSpec(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        CryptoUtils.requireNullObject(obj);
        DescriptorTarget target = (DescriptorTarget) obj2;
        throw null;
    }
}
