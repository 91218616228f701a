/*
 * Supplies one view-model scoping object per call, chosen by kind, taken from the fragment's
 * activity or from the fragment itself.
 */
package app.core;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * View-model scoping of a fragment: kinds 0, 1 and 2 give its activity's view-model store, default
 * creation extras and default factory (a view model shared with the activity); kind 3 gives the
 * fragment itself as the owner.
 */
public final class Bundler implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public Bundler(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Resolved on each invoke, not at construction; requireActivity throws
        // IllegalStateException if the fragment is not attached.
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            // Any kind other than 0, 1 or 2 returns the fragment, not just kind 3.
            default:
                return fragment;
        }
    }
}
