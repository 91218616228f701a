/*
 * Singleton BiAction whose static initializer builds six nested CryptoUtils.singletonMap levels
 * keyed by ClassKeyX, with FieldSpec(1) innermost and wrapMap counts 2 through 6 around it, and
 * passes the outermost map to makeUnmodifiable. accept runs requireNullObject on value and casts
 * target to DescriptorTarget.
 */
package app.core;

public final class ClassRegistrarNested implements BiAction {
   public static final ClassRegistrarNested INSTANCE = new ClassRegistrarNested();

   static {
      CryptoUtils.makeUnmodifiable(
            CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMap(
            CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMap(
            CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMap(
            CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMap(
            CryptoUtils.singletonMap(ClassKeyX.class, CryptoUtils.wrapMap(
            CryptoUtils.singletonMap(ClassKeyX.class, new FieldSpec(1)), 2)), 3)), 4)), 5)), 6)));
   }

   @Override
   public final void accept(Object value, Object target) {
      CryptoUtils.requireNullObject(value);
      DescriptorTarget descriptorTarget = (DescriptorTarget)target;
      throw null;
   }
}
