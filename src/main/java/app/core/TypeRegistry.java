/*
 * Provides one shared instance of a two-argument action. Both check and accept pass their first
 * argument to CryptoUtils.requireNullObject.
 */
package app.core;

public final class TypeRegistry implements BiAction {
    public static final TypeRegistry INSTANCE = new TypeRegistry();

    public static void check(Object obj) {
        CryptoUtils.requireNullObject(obj);
    }

    static {
        Class<ClassKey> innerKey = ClassKey.class;
        Class<ClassKey> middleKey = ClassKey.class;
        // Nests three singleton maps keyed by ClassKey, with FieldSpec(1) innermost, tags the two
        // outer levels 2 and 3, and makes the outermost map unmodifiable.
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKey.class, CryptoUtils.tagged(CryptoUtils.singletonMap(middleKey, CryptoUtils.tagged(CryptoUtils.singletonMap(innerKey, new FieldSpec(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        CryptoUtils.requireNullObject(obj);
        DescriptorTarget target = (DescriptorTarget) obj2;
        throw null;
    }
}
