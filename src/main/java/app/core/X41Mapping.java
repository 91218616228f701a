/*
 * Singleton BiAction whose class initialiser builds two nested maps keyed by ClassKeyX.class
 * through CryptoUtils: one deep map that is copied into an unmodifiable view, and one shallow map
 * passed to makeUnmodifiable.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;

public final class X41Mapping implements BiAction {
    public static final X41Mapping INSTANCE = new X41Mapping();

    @Override // app.core.BiAction
    public final void accept(Object value, Object target) {
        // value goes to requireNullObject before target is cast, and the cast throws
        // ClassCastException for a target that is not a DescriptorTarget.
        CryptoUtils.requireNullObject(value);
        DescriptorTarget descriptorTarget = (DescriptorTarget) target;
        throw null;
    }

    static {
        // All ten locals hold the same ClassKeyX.class, so every level of the map below uses the
        // identical key.
        Class<ClassKeyX> cls = ClassKeyX.class;
        Class<ClassKeyX> cls2 = ClassKeyX.class;
        Class<ClassKeyX> cls3 = ClassKeyX.class;
        Class<ClassKeyX> cls4 = ClassKeyX.class;
        Class<ClassKeyX> cls5 = ClassKeyX.class;
        Class<ClassKeyX> cls6 = ClassKeyX.class;
        Class<ClassKeyX> cls7 = ClassKeyX.class;
        Class<ClassKeyX> cls8 = ClassKeyX.class;
        Class<ClassKeyX> cls9 = ClassKeyX.class;
        Class<ClassKeyX> cls10 = ClassKeyX.class;
        // Eleven singletonMapP41 levels, with wrapMapP41 arguments 2 through 11 from the innermost
        // outward, around FieldSpec(1).
        HashMap map = CryptoUtils.singletonMapP41(ClassKeyX.class, CryptoUtils.wrapMapP41(CryptoUtils.singletonMapP41(cls10, CryptoUtils.wrapMapP41(CryptoUtils.singletonMapP41(cls9, CryptoUtils.wrapMapP41(CryptoUtils.singletonMapP41(cls8, CryptoUtils.wrapMapP41(CryptoUtils.singletonMapP41(cls7, CryptoUtils.wrapMapP41(CryptoUtils.singletonMapP41(cls6, CryptoUtils.wrapMapP41(CryptoUtils.singletonMapP41(cls5, CryptoUtils.wrapMapP41(CryptoUtils.singletonMapP41(cls4, CryptoUtils.wrapMapP41(CryptoUtils.singletonMapP41(cls3, CryptoUtils.wrapMapP41(CryptoUtils.singletonMapP41(cls2, CryptoUtils.wrapMapP41(CryptoUtils.singletonMapP41(cls, new FieldSpec(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11));
        // The result is copied into a new HashMap before being wrapped, so the view does not share
        // the built map.
        Collections.unmodifiableMap(new HashMap(map));
        Class<ClassKeyX> cls11 = ClassKeyX.class;
        // A second, three-level map around FieldSpec(12), with wrap arguments 13 and 14, goes to
        // makeUnmodifiable.
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMapP41(cls11, CryptoUtils.wrapMapP41(CryptoUtils.singletonMapP41(cls11, CryptoUtils.wrapMapP41(CryptoUtils.singletonMapP41(ClassKeyX.class, new FieldSpec(12)), 13)), 14)));
    }
}
