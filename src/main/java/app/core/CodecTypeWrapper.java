/*
 * Wraps a single Handle and returns a fixed constant from count, whatever the handle holds.
 */
package app.core;

public final class CodecTypeWrapper implements Countable {
   public final Handle trackFormat;

   public CodecTypeWrapper(Handle trackFormat) {
      this.trackFormat = trackFormat;
   }

   @Override
   public final int count() {
      return 1718776947;
   }
}
