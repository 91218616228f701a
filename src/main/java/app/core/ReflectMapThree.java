/*
 * Singleton BiAction whose static initializer wraps FieldSpec(1) in five nested single-entry maps
 * keyed by ClassKey.class, tagged 2, 4, 5 and 6 from the inside out, then makes the result
 * unmodifiable. accept null-checks its first argument and casts the second to DescriptorTarget.
 */
package app.core;

public final class ReflectMapThree implements BiAction {
   public static final ReflectMapThree INSTANCE = new ReflectMapThree();

   static {
      CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(
         ClassKey.class,
         CryptoUtils.withTag(CryptoUtils.singletonMap(
            ClassKey.class,
            CryptoUtils.withTag(CryptoUtils.singletonMap(
               ClassKey.class,
               CryptoUtils.withTag(CryptoUtils.singletonMap(
                  ClassKey.class,
                  CryptoUtils.withTag(CryptoUtils.singletonMap(ClassKey.class, new FieldSpec(1)), 2)), 4)), 5)), 6)));
   }

   @Override
   public void accept(Object session, Object location) {
      CryptoUtils.checkNotNull(session);
      DescriptorTarget d = (DescriptorTarget) location;
      throw null;
   }
}
