/*
 * Returns a new, empty collection on each get call, with its type chosen by kind.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Stack;
import java.util.function.Supplier;

public final class CollectionSupplier implements Supplier {
   public final int kind;
   public CollectionSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public Object get() {
      // Kind 0 gives an insertion-ordered LinkedHashMap, kind 1 a SuppliedCollection, and any
      // other value a Stack.
      switch(this.kind) {
         case 0:
            return new LinkedHashMap();
         case 1:
            return new SuppliedCollection();
         default:
            return new Stack();
      }
   }
}
