/*
 * Holds a singleton BiAction. Its static block builds five nested singleton maps keyed by
 * ClassKey.class around FieldSpec(1), with indexes 2 to 5, and makes the table unmodifiable.
 * accept checks first with requireNullObject, casts second to DescriptorTarget, then throws a
 * NullPointerException on every call.
 */
package app.core;

import java.util.Map;

public final class ClassRegistrar3 implements BiAction {

    public static final ClassRegistrar3 INSTANCE = new ClassRegistrar3();

    static {
        Map table =
                CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.withIndex(CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.withIndex(CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.withIndex(CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.withIndex(
                        CryptoUtils.singletonMap(ClassKey.class, new FieldSpec(1)), 2)), 3)), 4)), 5));
        CryptoUtils.makeUnmodifiable(table);
    }

    @Override
    public final void accept(Object first, Object second) {
        CryptoUtils.requireNullObject(first);
        DescriptorTarget descriptorTarget = (DescriptorTarget) second;
        throw null;
    }
}
