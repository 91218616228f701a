/*
 * A singleton BiAction whose accept requires a null first argument and treats the second as a
 * DescriptorTarget. Loading the class builds an unmodifiable map from ClassKeyX to a field spec
 * with tag 1.
 */
package app.core;

public final class SimpleTypeRegistrar implements BiAction {
    public static final SimpleTypeRegistrar INSTANCE = new SimpleTypeRegistrar();

    @Override // app.core.BiAction
    public final void accept(Object putter, Object writer) {
        CryptoUtils.requireNullObject(putter);
        DescriptorTarget descriptorTarget = (DescriptorTarget) writer;
        throw null;
    }

    static {
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMapOf(ClassKeyX.class, new FieldSpec(1)));
    }
}
