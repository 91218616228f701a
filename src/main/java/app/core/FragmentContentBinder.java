/*
 * Once a non-null lifecycle owner arrives, installs a dialog fragment's root view as the content
 * view of that fragment's dialog.
 */
package app.core;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;

import java.util.Objects;

public final class FragmentContentBinder implements ValueObserver {
    public final DialogFragment fragment;

    public FragmentContentBinder(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void attachContentView(Object owner) {
        LifecycleOwner lifecycleOwner = (LifecycleOwner) owner;
        if (lifecycleOwner != null) {
            DialogFragment fragment = this.fragment;
            // Only a fragment showing as a dialog has its view moved; otherwise the view is left
            // where it is.
            if (fragment.mShowsDialog) {
                View view = fragment.requireView();
                // A view that already has a parent cannot also be a dialog's content, so this case
                // throws instead of re-parenting the view.
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                // If no dialog exists yet, nothing is attached and the call returns quietly.
                if (fragment.mDialog != null) {
                    if (Log.isLoggable("FragmentManager", 3)) {
                        Objects.toString(fragment.mDialog);
                    }
                    fragment.mDialog.setContentView(view);
                }
            }
        }
    }
}
