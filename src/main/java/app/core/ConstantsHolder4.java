/*
 * Singleton BiAction whose class initialiser sets INSTANCE first and then resolves a single
 * EntryNode entry around FieldSpec(1) through CryptoUtils.
 */
package app.core;

public final class ConstantsHolder4 implements BiAction {
    public static final ConstantsHolder4 INSTANCE;

    public void accept(Object value, Object context) {
        Object checked = value;
        Object scopeArg = context;
        CryptoUtils.requireNullObject(checked);
        // The cast requires context to be a DescriptorTarget.
        DescriptorTarget scope2 = (DescriptorTarget) scopeArg;
        throw null;
    }

    static {
        ConstantsHolder4 constantsHolder4 = new ConstantsHolder4();
        INSTANCE = constantsHolder4;
        // Builds a single-entry type description; the result is not kept.
        CryptoUtils.resolve(CryptoUtils.wrapSingle(EntryNode.class, new FieldSpec(1)));
    }
}
