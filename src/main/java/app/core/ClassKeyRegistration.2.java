package app.core;

public final class ClassKeyRegistration
        implements BiAction {
    public static final ClassKeyRegistration INSTANCE;

    @Override
    public final void accept(final Object value, final Object target) {
        CryptoUtils.requireNullObject(value);
        ActionContext context = (ActionContext) target;
        throw null;
    }

    static {
        INSTANCE = new ClassKeyRegistration();
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKeyX.class,
                new FieldSpec(1)));
    }
}
