/*
 * A shared BiAction whose class initialization makes an unmodifiable singleton map from
 * ClassKeyX.class to FieldSpec(1). accept checks its first argument before casting the second to
 * DescriptorTarget.
 */
package app.core;

public final class KeyBinder implements BiAction {
    public static final KeyBinder INSTANCE = new KeyBinder();

    static
    {
        DescriptorTarget.makeUnmodifiable(DescriptorTarget.singletonMap(ClassKeyX.class, new FieldSpec(1)));
    }
    
    @Override
    public final void accept(final Object o, final Object o2) {
        DescriptorTarget.checkValue(o);
        final DescriptorTarget context = (DescriptorTarget) o2;
        throw null;
    }
}
