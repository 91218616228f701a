/*
 * Singleton BiAction. Its static initializer nests FieldSpec(1) in three ClassKey wraps tagged 2
 * and 3, makes the result unmodifiable and then discards it.
 */
package app.core;

public final class RecordSerializerDepth3 implements BiAction {
    public static final RecordSerializerDepth3 INSTANCE = new RecordSerializerDepth3();

    static {
        CryptoUtils.makeUnmodifiable(CryptoUtils.wrap(ClassKey.class,
                CryptoUtils.tag(CryptoUtils.wrap(ClassKey.class,
                CryptoUtils.tag(CryptoUtils.wrap(ClassKey.class, new FieldSpec(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // obj goes through requireNullObject first; an obj2 that is not a DescriptorTarget then
        // throws ClassCastException.
        CryptoUtils.requireNullObject(obj);
        DescriptorTarget descriptorTarget = (DescriptorTarget) obj2;
        throw null;
    }
}
