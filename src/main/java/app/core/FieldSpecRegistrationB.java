/*
 * Singleton BiAction whose accept checks its first argument via CryptoUtils, casts the second to
 * DescriptorTarget and then throws NullPointerException through throw null. Loading the class
 * builds three nested singleton ClassKeyX maps around FieldSpec(1), wrapped with levels 2 and 3.
 */
package app.core;

public final class FieldSpecRegistrationB implements  BiAction {

    public static final FieldSpecRegistrationB INSTANCE = new FieldSpecRegistrationB();

    @Override
    public final void accept(Object obj, Object obj2) {
        CryptoUtils.requireNullObject(obj);
        DescriptorTarget target = (DescriptorTarget) obj2;
        throw null;
    }

    static {
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonFieldMap(ClassKeyX.class, CryptoUtils.wrapFieldMap(CryptoUtils.singletonFieldMap(
                ClassKeyX.class, CryptoUtils.wrapFieldMap(CryptoUtils.singletonFieldMap(ClassKeyX.class, new FieldSpec(1)), 2)), 3)));
    }
}
