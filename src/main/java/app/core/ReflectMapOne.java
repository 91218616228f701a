/*
 * Singleton BiAction whose static initializer wraps FieldSpec(1) in three nested single-entry maps
 * keyed by ClassKey.class, tagged 2 and 3, then makes the result unmodifiable. accept null-checks
 * its first argument and casts the second to DescriptorTarget.
 */
package app.core;

public final class ReflectMapOne implements BiAction {
   public static final ReflectMapOne INSTANCE = new ReflectMapOne();

   static {
      CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKey.class,
            CryptoUtils.withTag(CryptoUtils.singletonMap(ClassKey.class,
                  CryptoUtils.withTag(CryptoUtils.singletonMap(ClassKey.class, new FieldSpec(1)), 2)), 3)));
   }

   @Override
   public void accept(Object select, Object target) {
      CryptoUtils.checkNotNull(select);
      DescriptorTarget descriptorTarget = (DescriptorTarget) target;
      throw null;
   }
}
