/*
 * Singleton BiAction set up in its class initialiser, which stores INSTANCE and then resolves a
 * three-level TypeNode description with indices 2 and 3.
 */
package app.core;

public final class DefaultConstantsHolder implements BiAction {
    public static final DefaultConstantsHolder INSTANCE;

    public void accept(Object value, Object context) {
        Object checked = value;
        Object scopeArg = context;
        CryptoUtils.requireNullObject(checked);
        // A context that is not a DescriptorTarget fails this cast with ClassCastException.
        DescriptorTarget scope2 = (DescriptorTarget) scopeArg;
        throw null;
    }

    static {
        DefaultConstantsHolder defaultConstantsHolder = new DefaultConstantsHolder();
        INSTANCE = defaultConstantsHolder;
        // Builds a three-level nested type description; the result is not kept.
        CryptoUtils.resolve(CryptoUtils.wrapType(TypeNode.class,
                CryptoUtils.withIndex(CryptoUtils.wrapType(TypeNode.class,
                CryptoUtils.withIndex(CryptoUtils.wrapType(TypeNode.class, new FieldSpec(1)), 2)), 3)));
    }
}
