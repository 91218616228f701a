/*
 * Unchecked exception carrying a message and an underlying cause.
 */
package app.core;

public final class WrappedRuntimeException extends RuntimeException {

  public WrappedRuntimeException(String msg, Throwable e) {
    super(msg, e);
  }
}
