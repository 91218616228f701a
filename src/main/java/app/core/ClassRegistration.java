/*
 * Singleton BiAction. Its accept passes the first argument to CryptoUtils.requireNullObject and
 * casts the second to DescriptorTarget; a second argument of any other type fails with
 * ClassCastException at that cast.
 */
package app.core;

public final class ClassRegistration implements BiAction {
    public static final ClassRegistration INSTANCE = new ClassRegistration();

    static {
        CryptoUtils.makeUnmodifiable(
                CryptoUtils.singletonMap(
                        ClassKeyX.class,
                        CryptoUtils.wrapMap(
                                CryptoUtils.singletonMap(
                                        ClassKeyX.class,
                                        CryptoUtils.wrapMap(
                                                CryptoUtils.singletonMap(
                                                        ClassKeyX.class,
                                                        new FieldSpec(1)
                                                ),
                                                2
                                        )
                                ),
                                3
                        )
                )
        );
    }

    @Override
    public final void accept(Object first, Object second) {
        CryptoUtils.requireNullObject(first);
        DescriptorTarget target = (DescriptorTarget) second;
        throw null;
    }
}
