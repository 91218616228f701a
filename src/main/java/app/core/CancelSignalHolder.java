/*
 * Immutable holder that wraps a single CancelSignal reference.
 */
package app.core;

public final class CancelSignalHolder {
  public final CancelSignal value;

  public CancelSignalHolder(CancelSignal value) {
    super();
    this.value = value;
  }

}
