package app.core;

import java.io.IOException;

/** Runtime exception that wraps an {@link IOException}. */
public final class WrappedIoException extends RuntimeException {

  /**
   * Kept as IOException so callers get the checked type without casting getCause().
   */
  public final IOException cause;

  public IOException pendingException;

  public WrappedIoException(IOException cause) {
    super(cause);
    this.cause = cause;
    // Starts out the same as cause; unlike cause it can be replaced later.
    this.pendingException = cause;
  }
}
