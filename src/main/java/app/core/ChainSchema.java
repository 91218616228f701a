/*
 * Singleton BiAction. Loading the class nests seven single-entry maps, each keyed by
 * ClassKeyX.class. FieldSpec(1) sits at the innermost level, each outer layer goes through
 * CryptoUtils.wrapMap with the numbers 2 through 7, and the whole chain is handed to
 * CryptoUtils.makeUnmodifiable. accept hands value to CryptoUtils.requireNullObject and then casts
 * target.
 */
package app.core;

public final class ChainSchema implements BiAction {

    public static final ChainSchema INSTANCE = new ChainSchema();

    static {
        Class<ClassKeyX> level1Key = ClassKeyX.class;
        Class<ClassKeyX> level2Key = ClassKeyX.class;
        Class<ClassKeyX> level3Key = ClassKeyX.class;
        Class<ClassKeyX> level4Key = ClassKeyX.class;
        Class<ClassKeyX> level5Key = ClassKeyX.class;
        Class<ClassKeyX> level6Key = ClassKeyX.class;
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKeyX.class,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(level6Key,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(level5Key,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(level4Key,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(level3Key,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(level2Key,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(level1Key, new FieldSpec(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object value, Object target) {
        CryptoUtils.requireNullObject(value);
        // Any target that is not a DescriptorTarget fails here with ClassCastException.
        DescriptorTarget descriptorTarget = (DescriptorTarget) target;
        throw null;
    }
}
