/*
 * Singleton BiAction that, on class load, builds a two-level map keyed by ClassKeyX.class around
 * FieldSpec(1), with wrap argument 2, and passes it to makeUnmodifiable.
 */
package app.core;

public final class X41Converter implements BiAction {
    public static final X41Converter INSTANCE = new X41Converter();

    @Override // app.core.BiAction
    public final void accept(Object value, Object target) {
        // value is checked by requireNullObject before the cast, which fails for a target that is
        // not a DescriptorTarget.
        CryptoUtils.requireNullObject(value);
        DescriptorTarget descriptorTarget = (DescriptorTarget) target;
        throw null;
    }

    static {
        // Runs after INSTANCE is set, because static initialisers run in textual order whatever
        // methods sit between them.
        Class cls = ClassKeyX.class;
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMapP41(ClassKeyX.class, CryptoUtils.wrapMapP41(CryptoUtils.singletonMapP41(cls, new FieldSpec(1)), 2)));
    }
}
