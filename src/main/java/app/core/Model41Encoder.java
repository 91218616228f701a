/*
 * Singleton BiAction whose class initializer builds an unmodifiable five-level map keyed by
 * ClassKeyX: FieldSpec(1) sits innermost and each enclosing level is wrapped with the next number,
 * 2 through 5. accept passes its first argument to requireNullObject and expects its second to be
 * a DescriptorTarget; any other type fails the cast.
 */
package app.core;

public final class Model41Encoder implements BiAction {

    public static final Model41Encoder INSTANCE = new Model41Encoder();

    static {
        Class cls = ClassKeyX.class;
        Class cls2 = ClassKeyX.class;
        Class cls3 = ClassKeyX.class;
        Class cls4 = ClassKeyX.class;
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMapFieldSpec(cls, CryptoUtils.wrapMapFieldSpec(CryptoUtils.singletonMapFieldSpec(cls4, CryptoUtils.wrapMapFieldSpec(CryptoUtils.singletonMapFieldSpec(cls3, CryptoUtils.wrapMapFieldSpec(CryptoUtils.singletonMapFieldSpec(cls2, CryptoUtils.wrapMapFieldSpec(CryptoUtils.singletonMapFieldSpec(cls, new FieldSpec(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        CryptoUtils.requireNullObject(obj);
        DescriptorTarget context = (DescriptorTarget) obj2;
        throw null;
    }
}
