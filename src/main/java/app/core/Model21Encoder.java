/*
 * Singleton BiAction whose class initializer builds an unmodifiable three-level map keyed by
 * ClassKey, starting from FieldSpec(1) and wrapping it with 2 and then 3. accept passes its first
 * argument to requireNullObject and expects a DescriptorTarget as the second.
 */
package app.core;

public final class Model21Encoder implements BiAction {

    public static final Model21Encoder INSTANCE = new Model21Encoder();

    static {
        Class cls = ClassKey.class;
        cls = ClassKey.class;
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(cls, CryptoUtils.wrapMap(CryptoUtils.singletonMap(cls, CryptoUtils.wrapMap(CryptoUtils.singletonMap(cls, new FieldSpec(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        CryptoUtils.requireNullObject(obj);
        DescriptorTarget context = (DescriptorTarget) obj2;
        throw null;
    }
}
