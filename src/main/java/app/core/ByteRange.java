/*
 * Immutable record of a byte range with its start, end, current offset, length and suffix flag.
 * The no-argument constructor builds an unbounded range with every number at zero, while the
 * five-argument constructor always marks the range as bounded. toString prints the range as
 * half-open, such as "range[0, 100) current offset[40]".
 */
package app.core;

import java.util.Locale;

public final class ByteRange {
   public final long end;
   public final long length;
   public final long offset;
   public final boolean suffix;
   public final long start;
   public final boolean unbounded;

   public ByteRange() {
      super();
      this.start = 0L;
      this.offset = 0L;
      this.end = 0L;
      this.length = 0L;
      this.suffix = false;
      this.unbounded = true;
   }

   public ByteRange(long start, long offset, long end, long length, boolean suffix) {
      super();
      // A suffix range is accepted only when start and end are both zero; for example start 10
      // with suffix true throws IllegalArgumentException.
      if (start != 0L || end != 0L) {
         if (suffix) {
            throw new IllegalArgumentException();
         }
      }

      this.start = start;
      this.offset = offset;
      this.end = end;
      this.length = length;
      this.suffix = suffix;
      this.unbounded = false;
   }

   public final String toString() {
      int formatFlags = FormatDefaults.value;
      Locale locale = Locale.ENGLISH;
      StringBuilder builder = new StringBuilder("range[").append(this.start).append(", ").append(this.end)
            .append(") current offset[");
      return StringBuilders.appendAndBuild(this.offset, "]", builder);
   }
}
