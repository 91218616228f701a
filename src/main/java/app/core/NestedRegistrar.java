/*
 * At class load, builds an unmodifiable four-level map keyed by FieldOwner, with FieldSpec(1)
 * innermost and wrap levels 2 to 4. accept requires a null key, casts the block to
 * DescriptorTarget, and ends by throwing NullPointerException.
 */
package app.core;

public final class NestedRegistrar implements BiAction {
    public static final NestedRegistrar INSTANCE = new NestedRegistrar();

    static {
        Class<FieldOwner> key1 = FieldOwner.class;
        Class<FieldOwner> key2 = FieldOwner.class;
        Class<FieldOwner> key3 = FieldOwner.class;
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonFieldMap(key1,
                CryptoUtils.wrapFieldMap(CryptoUtils.singletonFieldMap(key3,
                        CryptoUtils.wrapFieldMap(CryptoUtils.singletonFieldMap(key2,
                                CryptoUtils.wrapFieldMap(CryptoUtils.singletonFieldMap(key1,
                                        new FieldSpec(1)), 2)), 3)), 4)));
    }

    @Override // app.core.BiAction
    public final void accept(Object key, Object block) {
        CryptoUtils.requireNullObject(key);
        DescriptorTarget target = (DescriptorTarget) block;
        throw null;
    }
}
