/*
 * Exposes one shared BiAction instance. On first load, its static initializer registers with
 * CryptoUtils a description that nests TypeMarker three levels deep around a FieldSpec.
 */
package app.core;

public final class TypeRegistrar implements BiAction {
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();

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
