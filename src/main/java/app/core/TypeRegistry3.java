/*
 * A singleton BiAction whose static initializer uses CryptoUtils to build a chain of singleton
 * maps keyed by FieldTag, with each inner map wrapped with a tag.
 */
package app.core;

public final class TypeRegistry3 implements BiAction {
    public static final TypeRegistry3 INSTANCE = new TypeRegistry3();

    static {
        Class<FieldTag> type1 = FieldTag.class;
        Class<FieldTag> type2 = FieldTag.class;
        Class<FieldTag> type3 = FieldTag.class;
        Class<FieldTag> type4 = FieldTag.class;
        Class<FieldTag> type5 = FieldTag.class;
        Class<FieldTag> type6 = FieldTag.class;
        // Reading from the inside out, the innermost map holds FieldSpec(1) and is wrapped with
        // tag 2. Each step outward adds the next tag, up to 7, and the outermost map is passed to
        // build.
        CryptoUtils.build(CryptoUtils.singletonMap(FieldTag.class,
                CryptoUtils.withTag(CryptoUtils.singletonMap(type6,
                CryptoUtils.withTag(CryptoUtils.singletonMap(type5,
                CryptoUtils.withTag(CryptoUtils.singletonMap(type4,
                CryptoUtils.withTag(CryptoUtils.singletonMap(type3,
                CryptoUtils.withTag(CryptoUtils.singletonMap(type2,
                CryptoUtils.withTag(CryptoUtils.singletonMap(type1, new FieldSpec(1)), 2)), 3)), 4)), 5)),
                6)), 7)));
    }

    @Override
    public final void accept(Object value, Object target) {
        // value is passed to CryptoUtils.requireNullObject before target is cast to
        // DescriptorTarget.
        CryptoUtils.requireNullObject(value);
        DescriptorTarget reduceTarget = (DescriptorTarget) target;
        throw null;
    }
}
