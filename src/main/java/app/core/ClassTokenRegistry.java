/*
 * Holds one shared BiAction instance. Its class initializer builds a nested map, and its accept
 * method checks the first argument, casts the second and then throws.
 */
package app.core;

public final class ClassTokenRegistry implements BiAction {

    public static final ClassTokenRegistry INSTANCE = new ClassTokenRegistry();

    static {
        // The map nests four levels. The innermost maps ClassKeyX.class to FieldSpec(1), and it is
        // wrapped by wrapMap with 2, then 3, then 4, each level again keyed by ClassKeyX.class;
        // the outermost map goes to makeUnmodifiable.
        CryptoUtils.makeUnmodifiable(
                CryptoUtils.singletonMap(
                        ClassKeyX.class,
                        CryptoUtils.wrapMap(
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
                                ),
                                4
                        )
                )
        );
    }

    @Override
    public void accept(Object tokenRegistry, Object scope2) {
        CryptoUtils.requireNullObject(tokenRegistry);
        DescriptorTarget ctx = (DescriptorTarget) scope2;
        // throw null raises a NullPointerException, so accept never returns normally, and a scope2
        // that isn't a DescriptorTarget fails one line earlier with ClassCastException.
        throw null;
    }
}
