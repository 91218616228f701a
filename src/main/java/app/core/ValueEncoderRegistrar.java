/*
 * At class load, builds and seals a map nested seven levels deep. The innermost level maps
 * ClassKeyX to FieldSpec(1), and each outer level wraps the previous map under the same class key
 * with the next tag from 2 to 7.
 */
package app.core;

public final class ValueEncoderRegistrar implements BiAction {
   public static final ValueEncoderRegistrar INSTANCE = new ValueEncoderRegistrar();

   static {
      Class<ClassKeyX> firstKey = ClassKeyX.class;
      Class<ClassKeyX> secondKey = ClassKeyX.class;
      Class<ClassKeyX> thirdKey = ClassKeyX.class;
      Class<ClassKeyX> fourthKey = ClassKeyX.class;
      Class<ClassKeyX> fifthKey = ClassKeyX.class;
      Class<ClassKeyX> sixthKey = ClassKeyX.class;
      // Reads from the inside out: singletonMapFieldSpec(firstKey, FieldSpec(1)) is wrapped with
      // 2, placed under secondKey and wrapped with 3, and so on until the outermost map under
      // ClassKeyX is wrapped with 7. All six locals refer to the same class.
      CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMapFieldSpec(ClassKeyX.class,
            CryptoUtils.wrapMapFieldSpec(CryptoUtils.singletonMapFieldSpec(sixthKey,
            CryptoUtils.wrapMapFieldSpec(CryptoUtils.singletonMapFieldSpec(fifthKey,
            CryptoUtils.wrapMapFieldSpec(CryptoUtils.singletonMapFieldSpec(fourthKey,
            CryptoUtils.wrapMapFieldSpec(CryptoUtils.singletonMapFieldSpec(thirdKey,
            CryptoUtils.wrapMapFieldSpec(CryptoUtils.singletonMapFieldSpec(secondKey,
            CryptoUtils.wrapMapFieldSpec(CryptoUtils.singletonMapFieldSpec(firstKey, new FieldSpec(1)), 2)), 3)), 4)), 5)),
            6)), 7)));
   }

   @Override
   public final void accept(Object value, Object context) {
      CryptoUtils.requireNullObject(value);
      DescriptorTarget target = (DescriptorTarget)context;
      throw null;
   }
}
