/*
 * Provides one shared instance. When the class loads, it builds a four-level map keyed at every
 * level by ClassKeyX, with FieldSpec(1) innermost and the levels wrapped with tags 2, 3 and 4, and
 * passes the outer map to makeUnmodifiable.
 */
package app.core;

import java.util.Map;

public final class ClassRegistry implements BiAction {

    public static final ClassRegistry INSTANCE = new ClassRegistry();

    static {
        Class<?> key = ClassKeyX.class;
        Map<Class<?>, FieldSpec> fields = CryptoUtils.singletonMapP41(key, new FieldSpec(1));
        Map<Class<?>, Map<Class<?>, FieldSpec>> classes = CryptoUtils.singletonMapP41(key, CryptoUtils.wrapMapP41(fields, 2));
        Map<Class<?>, Map<Class<?>, Map<Class<?>, FieldSpec>>> keys = CryptoUtils.singletonMapP41(
                key, CryptoUtils.wrapMapP41(CryptoUtils.singletonMapP41(key, CryptoUtils.wrapMapP41(classes, 3)), 4));

        CryptoUtils.makeUnmodifiable(keys);
    }

    @Override
    public final void accept(Object t, Object u) {
        CryptoUtils.requireNullObject(t);
        DescriptorTarget target = (DescriptorTarget) u;
        throw null;
    }
}
