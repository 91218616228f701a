/*
 * Immutable pairing of a Class with the IndexResolver handler that goes with it; both are fixed at
 * construction.
 */
package app.core;

public final class ClassBinding {
   public final IndexResolver handler;
   public final Class type;

   public ClassBinding(Class type, IndexResolver handler) {
      super();
      this.type = type;
      this.handler = handler;
   }
}
