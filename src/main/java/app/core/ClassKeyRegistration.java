/*
 * Singleton BiAction whose accept checks its first argument via CryptoUtils, casts the second to
 * DescriptorTarget, then executes throw null, raising NullPointerException on every call that
 * reaches it. Loading the class builds five nested singleton ClassKey maps around FieldSpec(1),
 * wrapped with levels 2 to 5.
 */
package app.core;

public final class ClassKeyRegistration implements BiAction  {

    public static final ClassKeyRegistration INSTANCE = new ClassKeyRegistration();

    @Override
    public final void accept(Object obj, Object obj2) {
        CryptoUtils.requireNullObject(obj);
        DescriptorTarget target = (DescriptorTarget) obj2;
        throw null;
    }

    static {
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class, new FieldSpec(1)), 2)), 3)), 4)), 5)));
    }
}
