/*
 * Shared stateless BiAction that, when the class is initialised, passes CryptoUtils a descriptor
 * built from nested FieldTag entries; its accept hook checks the first argument with
 * CryptoUtils.requireNullObject and treats the second as a DescriptorTarget.
 */
package app.core;


public final class FieldTagRegistrar2 implements BiAction {
   /**
    * Static initialisers run in textual order, so this instance exists before the descriptor block
    * below runs.
    */
   public static final FieldTagRegistrar2 INSTANCE = new FieldTagRegistrar2();

   static {
      // Chains FieldTag entries with tags 1 through 7 into one descriptor
      CryptoUtils.build(CryptoUtils.singletonMap(FieldTag.class,
              CryptoUtils.withTag(CryptoUtils.singletonMap(FieldTag.class,
              CryptoUtils.withTag(CryptoUtils.singletonMap(FieldTag.class,
              CryptoUtils.withTag(CryptoUtils.singletonMap(FieldTag.class,
              CryptoUtils.withTag(CryptoUtils.singletonMap(FieldTag.class,
              CryptoUtils.withTag(CryptoUtils.singletonMap(FieldTag.class,
              CryptoUtils.withTag(CryptoUtils.singletonMap(FieldTag.class, new FieldSpec(1)), 2)), 3)), 4)), 5)),
              6)), 7)));
   }

   @Override
   public final void accept(Object value, Object context) {
      CryptoUtils.requireNullObject(value);
      // A context of any other type makes this cast throw ClassCastException.
      DescriptorTarget target = (DescriptorTarget) context;
      throw null;
   }
}
