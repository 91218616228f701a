/*
 * A singleton BiAction: loading the class builds an unmodifiable map nested seven levels deep
 * under ClassKeyX.class. accept passes its first argument to requireNullObject and casts its
 * second to DescriptorTarget.
 */
package app.core;

public final class Class41RegistrarChain implements BiAction {
    public static final Class41RegistrarChain INSTANCE = new Class41RegistrarChain();

    static {
        // The innermost map holds FieldSpec(1) and is wrapped with 2. Each outer wrapMapP41 call
        // adds the next number, so the outermost wrap uses 7.
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMapP41(CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMapP41(CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMapP41(CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMapP41(CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMapP41(CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMapP41(CryptoUtils.singletonMapP41(ClassKeyX.class, new FieldSpec(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        CryptoUtils.requireNullObject(obj);
        DescriptorTarget target = (DescriptorTarget) obj2;
        throw null;
    }
}
