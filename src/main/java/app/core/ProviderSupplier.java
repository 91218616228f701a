/*
 * Deferred factory whose get builds a value according to kind, from a target object and an
 * ObjectFactory captured at construction.
 */
package app.core;

public final class ProviderSupplier implements ValueProvider {
   // selects which body get() runs
   public final int kind;
   public final Object arg1;
   public final ObjectFactory arg2;

   public ProviderSupplier(Object target, ObjectFactory factory, int kind) {
      super();
      this.kind = kind;
      this.arg1 = target;
      this.arg2 = factory;
   }

   @Override
   public final Object get() {
      // Kinds 0, 1 and 2 all pass arg1, which must be a Class, and the factory to
      // ServiceLocator.create. Any other kind needs arg1 to be a ProviderHolder whose provider is
      // a TrackProvider, or the casts throw ClassCastException.
      switch (this.kind) {
         case 0:
            return ServiceLocator.create((Class)this.arg1, this.arg2);
         case 1:
            return ServiceLocator.create((Class)this.arg1, this.arg2);
         case 2:
            return ServiceLocator.create((Class)this.arg1, this.arg2);
         default:
            return new DefaultMediaSourceFactory(
               this.arg2, (TrackProvider)((ProviderHolder)this.arg1).provider
            );
      }
   }
}
