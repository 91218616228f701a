/*
 * Cloneable parser settings: a charset with a derived charsetKind code, a parse mode, a cache
 * switch, buffer, depth and retry limits, and a per-thread cache slot. clone makes a shallow copy,
 * then re-resolves the charset and parse mode by name, so charsetKind is recomputed on the copy.
 * The other final fields, including the ThreadLocal object, are shared with the original.
 */
package app.core;

import java.nio.charset.Charset;

public final class ParserConfig implements Cloneable {
   public Charset charset;
   public int charsetKind;
   public ParseMode parseMode;
   public final boolean useCache;
   public final int bufferSize;
   public final int maxDepth;
   public final int maxRetries;
   public final ThreadLocal cache;

   public final void setCharset(Charset charset) {
      this.charset = charset;
      String name = charset.name();
      // 1: ASCII, 2: any UTF flavour, 3: everything else
      this.charsetKind = name.equals("US-ASCII") ? 1 : (name.startsWith("UTF-") ? 2 : 3);
   }

   @Override
   public final ParserConfig clone() {
      ParserConfig copy;
      try {
         Object cloned = super.clone();
         copy = (ParserConfig)cloned;
      } catch (CloneNotSupportedException e) {
         // The class implements Cloneable, so Object.clone will not throw this; it is only wrapped
         // to satisfy the checked signature.
         throw new RuntimeException((Throwable)e);
      }

      String name = this.charset.name();
      copy.setCharset(Charset.forName(name));
      ParseMode mode = this.parseMode;
      String modeName = mode.name();
      // valueOf with the constant's own name returns that same constant.
      ParseMode copiedMode = ParseMode.valueOf(modeName);
      copy.parseMode = copiedMode;
      return copy;
   }

   /**
    * Defaults are base mode, cache on, buffer size 1, depth 30, one retry and TextCharsets.DEFAULT.
    */
   public ParserConfig() {
      ParseMode mode = ParseMode.base;
      this.parseMode = mode;
      this.useCache = true;
      this.bufferSize = 1;
      this.maxDepth = 30;
      this.cache = new ThreadLocal();
      this.maxRetries = 1;
      // Going through setCharset instead of a direct assignment keeps charsetKind in step with the
      // charset.
      this.setCharset(TextCharsets.DEFAULT);
   }
}
