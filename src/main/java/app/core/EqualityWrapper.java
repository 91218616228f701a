/*
 * Wraps a SparseKeySet so two wrappers are equal and hash alike exactly when their wrapped sets
 * are equal under SparseKeySet's own equals and hashCode.
 */
package app.core;

public final class EqualityWrapper {
   public final SparseKeySet wrapped;

   public EqualityWrapper(SparseKeySet wrapped) {
      super();
      this.wrapped = wrapped;
   }

   @Override
   public boolean equals(Object item2) {
      if (this == item2) {
         return true;
      } else {
         if (item2 instanceof EqualityWrapper) {
            if (this.wrapped.equals(((EqualityWrapper)item2).wrapped)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.wrapped.hashCode();
   }
}
