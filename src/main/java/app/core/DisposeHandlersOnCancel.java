/*
 * Disposes every DisposableHandle held by an array of DisposeEntry objects when cancellation is
 * signalled. onCancelled and invoke both route to disposeAll, and invoke returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlinx.coroutines.DisposableHandle;

public final class DisposeHandlersOnCancel extends Callback5 {
   public final DisposeEntry[] handles;

   public DisposeHandlersOnCancel(DisposeEntry[] handles) {
      this.handles = handles;
   }

   @Override
   public String toString() {
      return "DisposeHandlersOnCancel[" + this.handles + ']';
   }

   @Override
   public void onCancelled(Throwable cause) {
      this.disposeAll();
   }

   public final void disposeAll() {
      DisposeEntry[] entries = this.handles;

      for (DisposeEntry entry : entries) {
         DisposableHandle handle = entry.handle;
         // Entries are disposed in array order. An unset handle raises an uninitialized-property
         // exception, which stops the loop before later entries are reached.
         if (handle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handle");
            throw null;
         }

         handle.dispose();
      }
   }

   @Override
   public Object invoke(Object cause) {
      this.disposeAll();
      return Unit.INSTANCE;
   }
}
