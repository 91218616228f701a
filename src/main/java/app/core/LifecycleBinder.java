/*
 * Ties a saved-state provider, registered under a key, to a lifecycle. attach registers the
 * holder's provider and starts observing the lifecycle. An ON_DESTROY event stops observing and
 * clears the attached flag. That flag rejects a second attach until destroy has run.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

public final class LifecycleBinder implements LifecycleObserver {
   public final String key;
   public final SavedStateHolder holder;
   public boolean attached;

   public final void attach(SavedStateRegistry registry, Lifecycle lifecycle) {
      Intrinsics.checkNotNullParameter(registry, "registry");
      Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
      // A second attach before ON_DESTROY throws IllegalStateException, and nothing is registered
      // twice.
      if (!this.attached) {
         this.attached = true;
         lifecycle.addObserver((LifecycleObserver)this);
         SavedStateProvider provider = this.holder.provider;
         registry.registerSavedStateProvider(this.key, provider);
      } else {
         throw new IllegalStateException("Already attached to lifecycleOwner".toString());
      }
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, LifecycleEvent2 event) {
      if (event == LifecycleEvent2.ON_DESTROY) {
         // Clearing the flag here is what allows attach to be called again later.
         this.attached = false;
         source.getLifecycle().removeObserver((LifecycleObserver)this);
      }

   }

   public LifecycleBinder(String key, SavedStateHolder holder) {
      this.key = key;
      this.holder = holder;
   }
}
