/*
 * Shared BiAction whose static block passes one single-entry map, Anchor.class to Step(1), to
 * makeUnmodifiable; accept checks target and casts support to DescriptorTarget before throwing.
 */
package app.core;

public final class ValueRegistrar implements BiAction {
    public static final ValueRegistrar INSTANCE = new ValueRegistrar();

    static {
        CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(Anchor.class, new Step(1)));
    }

    // Never completes normally: always throws.
    @Override
    public final void accept(Object target, Object support) {
        CryptoUtils.requireNullObject(target);
        DescriptorTarget scope = (DescriptorTarget) support;
        throw null;
    }
}
