/*
 * Exposes one shared BiAction instance. Loading the class runs a static block that builds a
 * six-level nested map through CryptoUtils helpers. accept ends by throwing a NullPointerException
 * from throw null, so it never returns normally.
 */
package app.core;

public final class DeepTypeRegistrar implements BiAction {
    public static final DeepTypeRegistrar INSTANCE = new DeepTypeRegistrar();

    static {
        // Builds a map nested six levels deep under ClassKey, with FieldSpec(1) innermost.
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class, new FieldSpec(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        CryptoUtils.requireNullObject(obj);
        // A second argument that is not a DescriptorTarget fails here with ClassCastException
        // before the throw.
        DescriptorTarget descriptorTarget = (DescriptorTarget) obj2;
        throw null;
    }
}
