/*
 * A shared BiAction whose class initialization builds a five-level nested singleton map keyed on
 * ClassKeyX.class. accept checks its first argument before casting the second to DescriptorTarget.
 */
package app.core;

public final class ChainBinder implements BiAction {
    public static final ChainBinder INSTANCE = new ChainBinder();

    static
    {
        // The innermost map holds FieldSpec(1), and each outer level wraps the one inside it
        // through withTag with tags 2, 3, 4 and 5 from the inside out; the outermost map is then
        // made unmodifiable.
        DescriptorTarget.makeUnmodifiable(DescriptorTarget
                .singletonMap
                (ClassKeyX.class,
                 DescriptorTarget.withTag
                 (DescriptorTarget.singletonMap(ClassKeyX.class,
                  DescriptorTarget.withTag
                  (DescriptorTarget.singletonMap(ClassKeyX.class,
                   DescriptorTarget.withTag
                   (DescriptorTarget.singletonMap(ClassKeyX.class,
                    DescriptorTarget.withTag
                    (DescriptorTarget.singletonMap(ClassKeyX.class,
                           new FieldSpec(1)
                                                     ), 2
                     )
                    ), 3
                   )
                  ), 4
                 )
                 ), 5
                )));
    }
    
    @Override
    public final void accept(final Object o, final Object o2) {
        // o is checked before o2 is cast, so the check runs even when o2 is not a DescriptorTarget
        // and the cast throws ClassCastException.
        DescriptorTarget.checkValue(o);
        final DescriptorTarget context = (DescriptorTarget) o2;
        throw null;
    }
}
