/*
 * A singleton BiAction: loading the class builds an unmodifiable map from ClassKeyX.class to a
 * map, wrapped at level 2, that holds FieldSpec(1). accept passes its first argument to
 * requireNullObject and casts its second to DescriptorTarget.
 */
package app.core;

public final class Class41Registrar implements BiAction {
    public static final Class41Registrar INSTANCE = new Class41Registrar();

    static {
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMapP41(CryptoUtils.singletonMapP41(ClassKeyX.class, new FieldSpec(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        CryptoUtils.requireNullObject(obj);
        DescriptorTarget target = (DescriptorTarget) obj2;
        throw null;
    }
}
