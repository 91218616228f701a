/*
 * An IllegalArgumentException carrying a detail string in a public field; the implicit no-argument
 * super constructor leaves getMessage null, so callers read detail directly.
 */
package app.core;

public final class ErrorDetailException extends IllegalArgumentException {
   private static final long serialVersionUID = 1L;
   public final String detail;

   public ErrorDetailException(String detail) {
      this.detail = detail;
   }
}
