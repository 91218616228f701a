/*
 * Holds a singleton BiAction whose class initializer builds a six-level nested map, keyed by
 * FieldOwner at every level, with FieldSpec(1) innermost. accept requires a null key, casts the
 * block to DescriptorTarget, and ends by throwing NullPointerException, so it never returns
 * normally.
 */
package app.core;

public final class ChainRegistrar implements BiAction {
    public static final ChainRegistrar INSTANCE = new ChainRegistrar();

    static {
        Class<FieldOwner> key1 = FieldOwner.class;
        Class<FieldOwner> key2 = FieldOwner.class;
        Class<FieldOwner> key3 = FieldOwner.class;
        Class<FieldOwner> key4 = FieldOwner.class;
        Class<FieldOwner> key5 = FieldOwner.class;
        // Each level wraps the map below it with a rising level number, from 2 at the innermost
        // wrap up to 6 at the outermost. The outermost map is made unmodifiable.
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonFieldMap(key1,
                CryptoUtils.wrapFieldMap(CryptoUtils.singletonFieldMap(key5,
                        CryptoUtils.wrapFieldMap(CryptoUtils.singletonFieldMap(key4,
                                CryptoUtils.wrapFieldMap(CryptoUtils.singletonFieldMap(key3,
                                        CryptoUtils.wrapFieldMap(CryptoUtils.singletonFieldMap(key2,
                                                CryptoUtils.wrapFieldMap(CryptoUtils.singletonFieldMap(key1,
                                                        new FieldSpec(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override // app.core.BiAction
    public final void accept(Object key, Object block) {
        // Any non-null key is rejected here. The cast below throws ClassCastException for a block
        // that is not a DescriptorTarget.
        CryptoUtils.requireNullObject(key);
        DescriptorTarget target = (DescriptorTarget) block;
        throw null;
    }
}
