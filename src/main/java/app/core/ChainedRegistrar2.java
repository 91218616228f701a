/*
 * Builds a nested field-spec map when the class loads. It also exposes a two-argument action that
 * passes its scope to requireNullObject and casts its argument to DescriptorTarget before
 * throwing.
 */
package app.core;

public final class ChainedRegistrar2 implements BiAction {
    public static final ChainedRegistrar2 INSTANCE = new ChainedRegistrar2();

    static {
        // Builds the map from the inside out. A FieldSpec(1) is keyed by ClassKeyX. Then four
        // rounds wrap that map with levels 2, 3, 4 and 5 and key it again by ClassKeyX, which
        // gives five nested singleton maps before makeUnmodifiable is applied.
        CryptoUtils.makeUnmodifiable(
                CryptoUtils.singletonSpecMap(ClassKeyX.class,
                        CryptoUtils.wrapSpecMap(
                                CryptoUtils.singletonSpecMap(ClassKeyX.class,
                                        CryptoUtils.wrapSpecMap(
                                                CryptoUtils.singletonSpecMap(ClassKeyX.class,
                                                        CryptoUtils.wrapSpecMap(
                                                                CryptoUtils.singletonSpecMap(ClassKeyX.class,
                                                                        CryptoUtils.wrapSpecMap(
                                                                                CryptoUtils.singletonSpecMap(ClassKeyX.class, new FieldSpec(1)),
                                                                                2)),
                                                                3)),
                                        4)),
                        5)));
    }

    @Override
    public final void accept(Object scope, Object argument) {
        // Both checks run before the throw, so a non-null argument that is not a DescriptorTarget
        // raises ClassCastException instead.
        CryptoUtils.requireNullObject(scope);
        DescriptorTarget scope2 = (DescriptorTarget) argument;
        // Always fails with a NullPointerException.
        throw null;
    }
}
