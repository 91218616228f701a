/*
 * Singleton BiAction keyed on ClassKeyX; its static block uses CryptoUtils to build an
 * unmodifiable nested map from ClassKeyX to a FieldSpec(1) entry combined with 2 by withInt.
 */
package app.core;

public final class ReflectiveCodec implements BiAction {
    public static final ReflectiveCodec INSTANCE = new ReflectiveCodec();

    static {
        Class<ClassKeyX> keyClass = ClassKeyX.class;
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKeyX.class,
                CryptoUtils.withInt(CryptoUtils.singletonMap(keyClass, new FieldSpec(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object target) {
        CryptoUtils.requireNullObject(value);
        DescriptorTarget descriptorTarget = (DescriptorTarget) target;
        throw null;
    }
}
