/*
 * Singleton BiAction whose class initialiser builds a four-level nested map keyed by
 * ClassKey.class through CryptoUtils, with wrapMap arguments 2, 3 and 4 around a FieldSpec(1), and
 * passes it to makeUnmodifiable.
 */
package app.core;

public final class W21Converter implements BiAction {
    public static final W21Converter INSTANCE = new W21Converter();

    static {
        Class cls = ClassKey.class;
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(cls, CryptoUtils.wrapMap(CryptoUtils.singletonMap(cls, CryptoUtils.wrapMap(CryptoUtils.singletonMap(cls, CryptoUtils.wrapMap(CryptoUtils.singletonMap(cls, new FieldSpec(1)), 2)), 3)), 4)));
    }

    @Override // app.core.BiAction
    public final void accept(Object value, Object target) {
        // value goes to requireNullObject first; the cast then throws ClassCastException for any
        // target that is not a DescriptorTarget.
        CryptoUtils.requireNullObject(value);
        DescriptorTarget descriptorTarget = (DescriptorTarget) target;
        throw null;
    }
}
