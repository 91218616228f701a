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
        TypeHelper.finish(TypeHelper.annotate(FieldTag.class,
                TypeHelper.withTag(TypeHelper.annotate(type6,
                TypeHelper.withTag(TypeHelper.annotate(type5,
                TypeHelper.withTag(TypeHelper.annotate(type4,
                TypeHelper.withTag(TypeHelper.annotate(type3,
                TypeHelper.withTag(TypeHelper.annotate(type2,
                TypeHelper.withTag(TypeHelper.annotate(type1, new FieldTagValue(1)), 2)), 3)), 4)), 5)),
                6)), 7)));
    }

    @Override
    public final void accept(Object value, Object target) {
        TypeHelper.checkCast(value);
        ReduceTarget reduceTarget = (ReduceTarget) target;
        throw null;
    }
}
