/*
 * Implements BiAction with a static initializer that wraps a FieldSpec in two nested single-entry
 * maps keyed by ClassKeyX and passes the result to makeUnmodifiable.
 */
package app.core;

public final class SingleRegistrar implements BiAction {
    public static final SingleRegistrar INSTANCE = new SingleRegistrar();

    static {
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKeyX.class, new FieldSpec(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        CryptoUtils.requireNullObject(obj);
        DescriptorTarget scope = (DescriptorTarget) obj2;
        throw null;
    }
}
