/*
 * Shared BiAction instance. Its initializer builds a two-level map, ClassKeyX.class to wrapMap(…,
 * 2) over ClassKeyX.class to FieldSpec(1). Its accept method checks the first argument, casts the
 * second to DescriptorTarget, then throws NullPointerException through throw null.
 */
package app.core;

public final class SingleClassTokenRegistry implements BiAction {
    public static final SingleClassTokenRegistry INSTANCE = new SingleClassTokenRegistry();

    static {
        CryptoUtils.makeUnmodifiable(
                CryptoUtils.singletonMap(
                        ClassKeyX.class,
                        CryptoUtils.wrapMap(
                                CryptoUtils.singletonMap(
                                        ClassKeyX.class,
                                        new FieldSpec(1)
                                ),
                                2
                        )
                )
        );
    }

    @Override
    public void accept(Object registry, Object scope2) {
        CryptoUtils.requireNullObject(registry);
        DescriptorTarget ctx = (DescriptorTarget) scope2;
        throw null;
    }
}
