/*
 * Singleton BiAction whose static initializer passes a FieldSpec(1) map keyed by ClassKey, wrapped
 * with the value 2, to CryptoUtils.build once when the class loads.
 */
package app.core;

public final class TypeRegistrar3 implements BiAction {

    public static final TypeRegistrar3 INSTANCE = new TypeRegistrar3();

    static {
        Class<ClassKey> keyClass = ClassKey.class;
        CryptoUtils.build(CryptoUtils.singletonMap(ClassKey.class,
            CryptoUtils.wrapMap(CryptoUtils.singletonMap(keyClass, new FieldSpec(1)), 2)));
    }

    @Override
    public final void accept(Object keyObj, Object map) {
        CryptoUtils.requireNullObject(keyObj);
        TypeRegistry registry = (TypeRegistry) map;
        // 始终抛出 NullPointerException
        throw null;
    }
}
