/*
 * Wraps a back-press dispatcher in a no-argument callable whose mode selects the work. Mode 1
 * sends a back press to one callback, and any other mode refreshes the dispatcher's state.
 */
package app.core;

import androidx.activity.OnBackPressedDispatcher;
import java.util.ListIterator;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class CleanupAction extends Lambda implements CancelSignal {
    public final int mode;
    public final OnBackPressedDispatcher owner;

    public CleanupAction(OnBackPressedDispatcher dispatcher, int mode) {
        super(0);
        this.mode = mode;
        this.owner = dispatcher;
    }

    @Override // app.core.CancelSignal
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.owner.updateState();
                return Unit.INSTANCE;
            case 1:
                OnBackPressedDispatcher dispatcher = this.owner;
                // A pending callback, when set, wins over searching the list. It is cleared before
                // running, so it serves one dispatch only. If none is pending and no listed
                // callback is enabled, nothing runs.
                Task5 callback = dispatcher.pending;
                if (callback == null) {
                    PathList list = dispatcher.callbacks;
                    ListIterator iterator = list.listIterator(list.size());
                    // take the most recently added enabled callback
                    while (iterator.hasPrevious()) {
                        Task5 previous = (Task5) iterator.previous();
                        if (previous.enabled) {
                            callback = previous;
                            break;
                        }
                    }
                }
                dispatcher.pending = null;
                if (callback != null) {
                    callback.run();
                }
                return Unit.INSTANCE;
            default:
                this.owner.updateState();
                return Unit.INSTANCE;
        }
    }
}
