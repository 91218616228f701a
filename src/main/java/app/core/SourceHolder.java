/*
 * Wraps a single DataSource and returns it through SourceProvider; isEmpty always reports false.
 */
package app.core;

public final class SourceHolder implements SourceProvider {
   public final DataSource source;

   public SourceHolder(DataSource source) {
      this.source = source;
   }

   public final boolean isEmpty() {
      return false;
   }

   @Override
   public final DataSource getSource() {
      return this.source;
   }
}
