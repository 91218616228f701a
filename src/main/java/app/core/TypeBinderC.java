/*
 * Singleton BiAction. Its static initializer runs once on first use of the class and passes
 * CryptoUtils.build three TypeMarker wrappings. FieldSpec(1) is innermost, with nest levels 2 and
 * then 3 around it. accept checks its first argument with requireNullObject and casts the second
 * to DescriptorTarget.
 */
package app.core;

public final class TypeBinderC implements BiAction {
    public static final TypeBinderC INSTANCE = new TypeBinderC();

    static {
        Class<TypeMarker> innerClass = TypeMarker.class;
        Class<TypeMarker> middleClass = TypeMarker.class;
        CryptoUtils.build(CryptoUtils.wrap(TypeMarker.class, CryptoUtils.nest(CryptoUtils.wrap(middleClass,
                CryptoUtils.nest(CryptoUtils.wrap(innerClass, new FieldSpec(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        CryptoUtils.requireNullObject(first);
        DescriptorTarget descriptor = (DescriptorTarget) second;
        throw null;
    }
}
