/*
 * Singleton BiAction whose class initializer builds an unmodifiable three-level map keyed by
 * ClassKeyX, with FieldSpec(1) innermost, wrapped with 2 and then 3. accept passes its first
 * argument to requireNullObject and casts the second to DescriptorTarget.
 */
package app.core;

public final class Model41PackedEncoder implements BiAction {

    public static final Model41PackedEncoder INSTANCE = new Model41PackedEncoder();

    static {
        Class cls = ClassKeyX.class;
        Class cls2 = ClassKeyX.class;
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMapFieldSpec(cls, CryptoUtils.wrapMapFieldSpec(CryptoUtils.singletonMapFieldSpec(cls2, CryptoUtils.wrapMapFieldSpec(CryptoUtils.singletonMapFieldSpec(cls, new FieldSpec(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        CryptoUtils.requireNullObject(obj);
        DescriptorTarget context = (DescriptorTarget) obj2;
        throw null;
    }
}
