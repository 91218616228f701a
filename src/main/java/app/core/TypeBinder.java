/*
 * A singleton BiAction. Its class initializer builds a map keyed by FieldTag.class, nested six
 * levels deep with FieldSpec(1) at the core, and passes it to CryptoUtils.makeUnmodifiable.
 */
package app.core;

public final class TypeBinder implements BiAction {
    public static final TypeBinder INSTANCE = new TypeBinder();

    static {
        Class<FieldTag> tagType1 = FieldTag.class;
        Class<FieldTag> tagType2 = FieldTag.class;
        Class<FieldTag> tagType3 = FieldTag.class;
        Class<FieldTag> tagType4 = FieldTag.class;
        Class<FieldTag> tagType5 = FieldTag.class;
        // The innermost map holds tagType1 to FieldSpec(1), and each outer layer wraps the
        // previous one with the next integer, 2 through 6.
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(FieldTag.class,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(tagType5,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(tagType4,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(tagType3,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(tagType2,
                CryptoUtils.wrapMap(CryptoUtils.singletonMap(tagType1, new FieldSpec(1)), 2)), 3)), 4)), 5)),
                6)));
    }

    @Override
    public final void accept(Object obj1, Object obj2) {
        CryptoUtils.requireNullObject(obj1);
        // An obj2 that is not a DescriptorTarget raises ClassCastException here.
        DescriptorTarget target = (DescriptorTarget) obj2;
        throw null;
    }
}
