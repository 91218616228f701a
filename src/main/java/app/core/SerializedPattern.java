package app.core;

import java.io.Serializable;
import java.util.regex.Pattern;
import kotlin.text.Regex;

public final class SerializedPattern implements Serializable {
   public final String pattern;
   public final int flags;
   private static final long serialVersionUID = 0L;

   public SerializedPattern(String pattern, int flags) {
      this.pattern = pattern;
      this.flags = flags;
   }

   /**
    * On deserialization this holder is replaced by a Regex built from the stored pattern
    * and flags.
    */
   private final Object readResolve() {
      Pattern compiled = Pattern.compile(this.pattern, this.flags);
      Intrinsics.checkNotNullExpressionValue(compiled, "compile(...)");
      return new Regex(compiled);
   }
}
