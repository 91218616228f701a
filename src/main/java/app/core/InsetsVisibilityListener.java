package app.core;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stores in a shared {@link AtomicBoolean} whether insets of type mask 8
 * (the IME) are currently controllable.
 */
public final class InsetsVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
   public final AtomicBoolean visibleFlag;

   public InsetsVisibilityListener(AtomicBoolean flag) {
      this.visibleFlag = flag;
   }

   @Override
   public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
      boolean controllable;
      if ((typeMask & 8) != 0) {
         controllable = true;
      } else {
         controllable = false;
      }

      this.visibleFlag.set(controllable);
   }
}
