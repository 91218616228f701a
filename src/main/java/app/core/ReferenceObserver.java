/*
 * Forwards launcher calls to whatever launcher the shared AtomicReference holds at call time, so
 * the real launcher can be set later.
 */
package app.core;

import androidx.activity.result.ActivityResultLauncher;
import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceObserver extends ActivityResultLauncher {

  public final AtomicReference observerRef;

  public ReferenceObserver(AtomicReference observerRef) {
    this.observerRef = observerRef;
  }

  @Override
  public final void emit(Object input) {
    ActivityResultLauncher actual = (ActivityResultLauncher)observerRef.get();
    if (actual == null) {
      // emit fails fast with IllegalStateException while no launcher has been set.
      throw new IllegalStateException("Operation cannot be started before fragment is in"
        + " created state");
    }
    actual.emit(input);
  }

  @Override
  public final void dispose() {
    // getAndSet(null) detaches the launcher in one atomic step, so a second dispose finds null and
    // does nothing.
    ActivityResultLauncher actual = (ActivityResultLauncher)observerRef.getAndSet(null);
    if (actual != null) {
      actual.dispose();
    }
  }
}
