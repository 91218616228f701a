/*
 * A singleton callback whose class setup builds an unmodifiable one-entry map keyed by
 * ClassKey.class. accept checks the key and casts the registrar to ServiceRegistry2 before the
 * throw.
 */
package app.core;

public final class TypeRegistrar2 implements BiAction {
    public static final TypeRegistrar2 INSTANCE = new TypeRegistrar2();

    static {
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKey.class, new FieldSpec(1)));
    }

    @Override
    public final void accept(Object key, Object registrar) {
        CryptoUtils.requireNullObject(key);
        ServiceRegistry2 serviceRegistry = (ServiceRegistry2) registrar;
        // always throws
        throw null;
    }
}
