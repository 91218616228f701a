/*
 * Runnable whose index picks the action on the fragment: 1 scrolls its list to the top, while 0
 * and every other value update the list padding.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollRunnable implements Runnable {
    public final ExportFragment activity;
    public final int index;

    public ScrollRunnable(ExportFragment audioSource2, int index) {
        this.index = index;
        this.activity = audioSource2;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                this.activity.updateListPadding();
                return;
            case 1:
                ExportFragment audioSource2 = this.activity;
                // The scroll happens only while the fragment is resumed; otherwise the task does
                // nothing.
                if (audioSource2.isResumed()) {
                    ExportBinding binding = audioSource2.binding;
                    if (binding == null) {
                        // An unset binding throws the uninitialized-property exception instead of
                        // scrolling.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding.recyclerView).scrollToPosition(0);
                    return;
                }
                return;
            default:
                this.activity.updateListPadding();
                return;
        }
    }
}
