/*
 * Singleton BiAction whose accept passes value to CryptoUtils.requireNullObject and casts target
 * to DescriptorTarget; class initialization passes a ClassKeyX-to-FieldSpec(1) map to
 * CryptoUtils.makeUnmodifiable.
 */
package app.core;

public final class ClassKeyRegistrar
        implements BiAction {
    public static final ClassKeyRegistrar INSTANCE;

    @Override
    public final void accept(final Object value, final Object target) {
        CryptoUtils.requireNullObject(value);
        DescriptorTarget context = (DescriptorTarget) target;
        throw null;
    }

    static {
        INSTANCE = new ClassKeyRegistrar();
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKeyX.class,
                new FieldSpec(1)));
    }
}
