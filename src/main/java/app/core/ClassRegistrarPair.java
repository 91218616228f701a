/*
 * Singleton BiAction whose static initializer wraps one ClassKeyX-to-FieldSpec(1) map with count 2
 * inside a second ClassKeyX map before makeUnmodifiable; accept casts target to DescriptorTarget.
 */
package app.core;

public final class ClassRegistrarPair implements BiAction {
   public static final ClassRegistrarPair INSTANCE = new ClassRegistrarPair();

   static {
      CryptoUtils.makeUnmodifiable(
            CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKeyX.class, new FieldSpec(1)), 2)));
   }

   @Override
   public final void accept(Object value, Object target) {
      CryptoUtils.requireNullObject(value);
      DescriptorTarget descriptorTarget = (DescriptorTarget)target;
      throw null;
   }
}
