/*
 * Holds one shared BiAction instance, created in the class initialiser, which then passes a
 * seven-level nested TypeNode description ending in FieldSpec(1) to CryptoUtils.resolve.
 */
package app.core;

public final class ConstantsHolder2 implements BiAction {
    public static final ConstantsHolder2 INSTANCE;

    public void accept(Object value, Object context) {
        Object checked = value;
        Object scopeArg = context;
        CryptoUtils.requireNullObject(checked);
        // context must be a DescriptorTarget, or this cast throws ClassCastException.
        DescriptorTarget scope2 = (DescriptorTarget) scopeArg;
        throw null;
    }

    static {
        ConstantsHolder2 constantsHolder2 = new ConstantsHolder2();
        // INSTANCE is assigned before the resolve call, so it is already set while that call runs.
        INSTANCE = constantsHolder2;
        // Builds a seven-level nested type description; the result is not kept.
        CryptoUtils.resolve(CryptoUtils.wrapType(TypeNode.class,
                CryptoUtils.withIndex(CryptoUtils.wrapType(TypeNode.class,
                CryptoUtils.withIndex(CryptoUtils.wrapType(TypeNode.class,
                CryptoUtils.withIndex(CryptoUtils.wrapType(TypeNode.class,
                CryptoUtils.withIndex(CryptoUtils.wrapType(TypeNode.class,
                CryptoUtils.withIndex(CryptoUtils.wrapType(TypeNode.class,
                CryptoUtils.withIndex(CryptoUtils.wrapType(TypeNode.class, new FieldSpec(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
