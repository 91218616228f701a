/*
 * Every accessor here forwards to lifecycleScope, so each name yields what
 * LifecycleOwnerKt.getLifecycleScope gives for the same owner. Callers can use any of them
 * interchangeably.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** The coroutine scope bound to an activity's or fragment's lifecycle (cancelled on destroy). */
public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        // The scope comes from the owner's Lifecycle, so its coroutines follow that lifecycle
        // rather than any view.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return lifecycleScope(owner);
    }

    public static LifecycleCoroutineScope getScope(LifecycleOwner owner) {
        return lifecycleScope(owner);
    }

    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) {
        return lifecycleScope(owner);
    }

    public static LifecycleCoroutineScope get(LifecycleOwner owner) {
        return lifecycleScope(owner);
    }

    /**
     * A Fragment is itself a LifecycleOwner, so this uses the fragment's own lifecycle, not the
     * lifecycle of its view.
     */
    public static LifecycleCoroutineScope fragmentScope(Fragment fragment) {
        return lifecycleScope(fragment);
    }
}
