/*
 * A singleton BiAction whose class setup nests ClassKey maps three levels deep around a FieldSpec,
 * the same shape as KeyChainRegistry but shorter.
 */
package app.core;

public final class ShortKeyChainRegistry implements BiAction {

    public static final ShortKeyChainRegistry INSTANCE = new ShortKeyChainRegistry();

    static {
        Class<ClassKey> depth1Key = ClassKey.class;
        Class<ClassKey> depth2Key = ClassKey.class;
        // FieldSpec(1) sits in the innermost map, wrapped with 2, and that map is wrapped with 3
        // under the outer ClassKey entry.
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(depth2Key, CryptoUtils.wrapMap(CryptoUtils.singletonMap(depth1Key, new FieldSpec(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        CryptoUtils.requireNullObject(obj);
        DescriptorTarget descriptorTarget = (DescriptorTarget) obj2;
        throw null;
    }
}
