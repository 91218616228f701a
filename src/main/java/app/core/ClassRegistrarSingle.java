/*
 * Singleton BiAction whose static initializer passes a single ClassKeyX-to-FieldSpec(1) map to
 * makeUnmodifiable; accept runs requireNullObject on value and casts target to DescriptorTarget.
 */
package app.core;

public final class ClassRegistrarSingle implements BiAction {
   public static final ClassRegistrarSingle INSTANCE = new ClassRegistrarSingle();

   static {
      CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKeyX.class, new FieldSpec(1)));
   }

   @Override
   public final void accept(Object value, Object target) {
      CryptoUtils.requireNullObject(value);
      DescriptorTarget descriptorTarget = (DescriptorTarget)target;
      throw null;
   }
}
