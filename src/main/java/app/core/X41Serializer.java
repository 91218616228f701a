/*
 * Singleton BiAction that, on class load, builds a three-level map keyed by ClassKeyX.class, with
 * wrap arguments 2 and 3 around FieldSpec(1), and passes it to makeUnmodifiable.
 */
package app.core;

public final class X41Serializer implements BiAction {
    public static final X41Serializer INSTANCE = new X41Serializer();

    @Override // app.core.BiAction
    public final void accept(Object value, Object target) {
        // value is handed to requireNullObject first; the cast then throws ClassCastException for
        // a target of any other type.
        CryptoUtils.requireNullObject(value);
        DescriptorTarget descriptorTarget = (DescriptorTarget) target;
        throw null;
    }

    static {
        Class<ClassKeyX> cls = ClassKeyX.class;
        Class<ClassKeyX> cls2 = ClassKeyX.class;
        // cls and cls2 are the same Class object, so all three levels share one key.
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMapP41(ClassKeyX.class, CryptoUtils.wrapMapP41(CryptoUtils.singletonMapP41(cls2, CryptoUtils.wrapMapP41(CryptoUtils.singletonMapP41(cls, new FieldSpec(1)), 2)), 3)));
    }
}
