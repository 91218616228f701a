/*
 * Singleton BiAction whose accept passes value to CryptoUtils.requireNullObject and casts target
 * to DescriptorTarget. Class initialization passes CryptoUtils.makeUnmodifiable a map from
 * ClassKeyX to a wrapMap of a second ClassKeyX-to-FieldSpec(1) map.
 */
package app.core;

public final class ClassKeyNestedRegistration
        implements BiAction {
    public static final ClassKeyNestedRegistration INSTANCE;

    @Override
    public final void accept(final Object value, final Object target) {
        CryptoUtils.requireNullObject(value);
        DescriptorTarget context = (DescriptorTarget) target;
        throw null;
    }

    static {
        INSTANCE = new ClassKeyNestedRegistration();
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKeyX.class,
                CryptoUtils.wrapMap(
                        CryptoUtils.singletonMap(ClassKeyX.class, new FieldSpec(1)), 2)));
    }
}
