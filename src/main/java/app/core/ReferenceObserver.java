package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceObserver extends ResultLauncher {

  public final AtomicReference observerRef;

  public ReferenceObserver(AtomicReference observerRef) {
    this.observerRef = observerRef;
  }

  @Override
  public final void emit(Object input) {
    // Emitting before a target is set throws instead of silently dropping the input.
    ResultLauncher actual = (ResultLauncher)observerRef.get();
    if (actual == null) {
      throw new IllegalStateException("Operation cannot be started before fragment is in"
        + " created state");
    }
    actual.emit(input);
  }

  @Override
  public final void dispose() {
    // getAndSet clears the reference atomically, so only one dispose call ever reaches the target.
    ResultLauncher actual = (ResultLauncher)observerRef.getAndSet(null);
    if (actual != null) {
      actual.dispose();
    }
  }
}
