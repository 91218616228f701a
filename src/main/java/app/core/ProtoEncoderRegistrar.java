package app.core;

public final class ProtoEncoderRegistrar implements BiAction {
   public static final ProtoEncoderRegistrar INSTANCE = new ProtoEncoderRegistrar();

   static {
      // Runs at class load and builds an unmodifiable single-entry map from ClassKey to FieldSpec(1).
      CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKey.class, new FieldSpec(1)));
   }

   @Override
   public final void accept(Object value, Object context) {
      CryptoUtils.requireNullObject(value);
      DescriptorTarget target = (DescriptorTarget)context;
      throw null;
   }
}
