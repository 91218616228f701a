/*
 * Singleton BiAction. Its static initializer runs once on first use of the class and builds a
 * descriptor from TypeMarker wrapped around FieldSpec(1) at nest level 2. accept checks its first
 * argument with requireNullObject and casts the second to DescriptorTarget.
 */
package app.core;

public final class TypeBinderA implements BiAction {
    public static final TypeBinderA INSTANCE = new TypeBinderA();

    static {
        Class<TypeMarker> innerClass = TypeMarker.class;
        CryptoUtils.build(CryptoUtils.wrap(TypeMarker.class,
                CryptoUtils.nest(CryptoUtils.wrap(innerClass, new FieldSpec(1)), 2)));
    }

    @Override
    public final void accept(Object first, Object second) {
        CryptoUtils.requireNullObject(first);
        DescriptorTarget descriptor = (DescriptorTarget) second;
        throw null;
    }
}
