/*
 * Registers one FieldSpec(1) keyed by ClassKey, made unmodifiable, when the class loads. It also
 * exposes a two-argument action that passes its scope to requireNullObject and casts its argument
 * before throwing.
 */
package app.core;

public final class ReflectionRegistrarA implements BiAction {
    public static final ReflectionRegistrarA INSTANCE = new ReflectionRegistrarA();

    static {
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKey.class, new FieldSpec(1)));
    }

    @Override
    public final void accept(Object scope, Object argument) {
        CryptoUtils.requireNullObject(scope);
        DescriptorTarget scope2 = (DescriptorTarget) argument;
        // Always fails with a NullPointerException.
        throw null;
    }
}
