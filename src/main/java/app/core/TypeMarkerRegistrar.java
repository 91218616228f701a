/*
 * Singleton BiAction. Its static initializer nests ClassKey singleton maps four deep around a
 * FieldSpec, wrapping the inner levels with 2, 3 and 4 before passing the outer map to
 * makeUnmodifiable. accept runs requireNullObject on its first argument and casts the second to
 * DescriptorTarget.
 */
package app.core;

public final class TypeMarkerRegistrar implements BiAction {
    public static final TypeMarkerRegistrar INSTANCE = new TypeMarkerRegistrar();

    static {
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class, new FieldSpec(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        CryptoUtils.requireNullObject(obj);
        DescriptorTarget target = (DescriptorTarget)obj2;
        throw null;
    }
}
