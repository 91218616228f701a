/*
 * A singleton BiAction. Its class setup nests ClassKey maps eight levels deep around a FieldSpec.
 * Its accept method checks the first argument and treats the second as a DescriptorTarget.
 */
package app.core;

public final class KeyChainRegistry implements BiAction {

    public static final KeyChainRegistry INSTANCE = new KeyChainRegistry();

    static {
        // All seven locals refer to the same ClassKey class; they only label the nesting depth.
        Class<ClassKey> depth1Key = ClassKey.class;
        Class<ClassKey> depth2Key = ClassKey.class;
        Class<ClassKey> depth3Key = ClassKey.class;
        Class<ClassKey> depth4Key = ClassKey.class;
        Class<ClassKey> depth5Key = ClassKey.class;
        Class<ClassKey> depth6Key = ClassKey.class;
        Class<ClassKey> depth7Key = ClassKey.class;
        // The innermost map pairs ClassKey with FieldSpec(1). Each outer level wraps the previous
        // map with wrapMap and the next number, from 2 at the centre up to 8, before the outermost
        // map is passed to makeUnmodifiable.
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKey.class,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(depth7Key,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(depth6Key,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(depth5Key,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(depth4Key,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(depth3Key,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(depth2Key,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(depth1Key, new FieldSpec(1)), 2)), 3)), 4)), 5)),
                6)), 7)), 8)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        CryptoUtils.requireNullObject(obj);
        DescriptorTarget descriptorTarget = (DescriptorTarget) obj2;
        throw null;
    }
}
