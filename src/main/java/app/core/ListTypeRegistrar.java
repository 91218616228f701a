/*
 * Exposes one shared BiAction instance. Loading the class runs the static initializer once, and it
 * registers with CryptoUtils a description that nests TypeMarker three levels deep around a
 * FieldSpec.
 */
package app.core;

public final class ListTypeRegistrar implements BiAction {
    public static final ListTypeRegistrar INSTANCE = new ListTypeRegistrar();

    static {
        Class<TypeMarker> c = TypeMarker.class;
        Class<TypeMarker> c1 = TypeMarker.class;
        CryptoUtils.register(CryptoUtils.ofType(TypeMarker.class, CryptoUtils.nested(CryptoUtils.ofType(c1, CryptoUtils.nested(CryptoUtils.ofType(c, new FieldSpec(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        CryptoUtils.requireNullObject(obj);
        DescriptorTarget descriptor = (DescriptorTarget) obj2;
        throw null;
    }
}
