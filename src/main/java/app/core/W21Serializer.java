/*
 * Singleton BiAction that, on class load, builds a two-level map keyed by ClassKey.class, with a
 * FieldSpec(1) wrapped with argument 2, and hands it to makeUnmodifiable.
 */
package app.core;

public final class W21Serializer implements BiAction {
    public static final W21Serializer INSTANCE = new W21Serializer();

    static {
        // INSTANCE is declared above this block, so it is set first; if this block throws, class
        // initialisation fails and INSTANCE can't be used.
        Class<ClassKey> cls = ClassKey.class;
        CryptoUtils.makeUnmodifiable(
                CryptoUtils.singletonMap(
                        ClassKey.class, CryptoUtils.wrapMap(
                                CryptoUtils.singletonMap(
                                        cls, new FieldSpec(1)),
                                2)));
    }

    @Override // app.core.BiAction
    public final void accept(Object value, Object target) {
        // value goes to requireNullObject before target is cast, and a target of any other type
        // fails the cast with ClassCastException.
        CryptoUtils.requireNullObject(value);
        DescriptorTarget descriptorTarget = (DescriptorTarget) target;
        throw null;
    }
}
