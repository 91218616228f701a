/*
 * At class load, builds an unmodifiable three-level map keyed by ClassKey, with FieldSpec(1)
 * innermost and wrap levels 2 and 3. accept requires a null first argument, casts the second to
 * DescriptorTarget, and then throws.
 */
package app.core;

public final class ClassRegistrar implements BiAction {
    public static final ClassRegistrar INSTANCE = new ClassRegistrar();

    static {
        Class<ClassKey> keyClass = ClassKey.class;
        Class<ClassKey> outerKeyClass = ClassKey.class;
        MapUtils.makeUnmodifiable(MapUtils.singletonMap(ClassKey.class,
                MapUtils.wrapMap(MapUtils.singletonMap(outerKeyClass,
                        MapUtils.wrapMap(MapUtils.singletonMap(keyClass, new FieldSpec(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        MapUtils.requireNullObject(obj);
        DescriptorTarget target = (DescriptorTarget) obj2;
        throw null;
    }
}
