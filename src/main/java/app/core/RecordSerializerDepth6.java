/*
 * Singleton BiAction. Its static initializer nests FieldSpec(1) in seven ClassKey wraps tagged 2
 * through 7, makes the result unmodifiable and then discards it. Only the static setup differs
 * from the other depth variants.
 */
package app.core;

public final class RecordSerializerDepth6 implements BiAction {
    public static final RecordSerializerDepth6 INSTANCE = new RecordSerializerDepth6();

    static {
        CryptoUtils.makeUnmodifiable(CryptoUtils.wrap(ClassKey.class,
                CryptoUtils.tag(CryptoUtils.wrap(ClassKey.class,
                CryptoUtils.tag(CryptoUtils.wrap(ClassKey.class,
                CryptoUtils.tag(CryptoUtils.wrap(ClassKey.class,
                CryptoUtils.tag(CryptoUtils.wrap(ClassKey.class,
                CryptoUtils.tag(CryptoUtils.wrap(ClassKey.class,
                CryptoUtils.tag(CryptoUtils.wrap(ClassKey.class, new FieldSpec(1)), 2)), 3)), 4)), 5)), 6)), 7)));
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
