/*
 * Provides a singleton BiAction. Its static initializer nests four singleton maps keyed by
 * ClassKeyX around a FieldSpec, passing each inner map through wrapMap. accept passes its first
 * argument to CryptoUtils.requireNullObject before casting the second to DescriptorTarget.
 */
package app.core;

public final class TypeRegistry2 implements BiAction {
    public static final TypeRegistry2 INSTANCE = new TypeRegistry2();

    static {
        Class<ClassKeyX> classKey = ClassKeyX.class;
        Class<ClassKeyX> classKey2 = ClassKeyX.class;
        Class<ClassKeyX> classKey3 = ClassKeyX.class;
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(classKey3, CryptoUtils.wrapMap(CryptoUtils.singletonMap(classKey2, CryptoUtils.wrapMap(CryptoUtils.singletonMap(classKey, new FieldSpec(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object t1, Object t2) {
        CryptoUtils.requireNullObject(t1);
        DescriptorTarget descriptorTarget = (DescriptorTarget) t2;
        throw null;
    }
}
