/*
 * Singleton BiAction. Its static initializer nests FieldSpec(1) in four ClassKey wraps tagged 2, 3
 * and 4, makes the result unmodifiable and then discards it.
 */
package app.core;

public final class RecordSerializerDepth4 implements BiAction {
    public static final RecordSerializerDepth4 INSTANCE = new RecordSerializerDepth4();

    static {
        CryptoUtils.makeUnmodifiable(CryptoUtils.wrap(ClassKey.class,
                CryptoUtils.tag(CryptoUtils.wrap(ClassKey.class,
                CryptoUtils.tag(CryptoUtils.wrap(ClassKey.class,
                CryptoUtils.tag(CryptoUtils.wrap(ClassKey.class, new FieldSpec(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // obj goes through requireNullObject before obj2 is cast; an obj2 that is not a
        // DescriptorTarget throws ClassCastException.
        CryptoUtils.requireNullObject(obj);
        DescriptorTarget descriptorTarget = (DescriptorTarget) obj2;
        throw null;
    }
}
