/*
 * Singleton BiAction whose accept checks its first argument via CryptoUtils, casts the second to
 * DescriptorTarget and then throws NullPointerException through throw null. Loading the class
 * builds six nested singleton ClassKeyX maps. The innermost holds FieldSpec(1), and each outer
 * level is wrapped with a level number from 2 to 6, passed to makeUnmodifiable.
 */
package app.core;

public final class FieldSpecRegistrationC implements  BiAction {

    public static final FieldSpecRegistrationC INSTANCE = new FieldSpecRegistrationC();

    @Override
    public final void accept(Object obj, Object obj2) {
        CryptoUtils.requireNullObject(obj);
        DescriptorTarget target = (DescriptorTarget) obj2;
        throw null;
    }

    static {
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonFieldMap(ClassKeyX.class, CryptoUtils.wrapFieldMap(CryptoUtils.singletonFieldMap(
                ClassKeyX.class, CryptoUtils.wrapFieldMap(CryptoUtils.singletonFieldMap(ClassKeyX.class,
                        CryptoUtils.wrapFieldMap(CryptoUtils.singletonFieldMap(ClassKeyX.class,
                                CryptoUtils.wrapFieldMap(CryptoUtils.singletonFieldMap(ClassKeyX.class,
                                        CryptoUtils.wrapFieldMap(CryptoUtils.singletonFieldMap(ClassKeyX.class, new FieldSpec(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
