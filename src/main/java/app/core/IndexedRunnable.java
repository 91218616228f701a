/*
 * Dispatches one run call by its fixed kind, casting the target to the type that kind expects and
 * calling that object's single method.
 */
package app.core;

/**
 * Runnable chosen by kind: 3 runs a {@link ProgressReporter}'s reporting loop (on the reporter's own thread);
 * 14 refreshes a bottom-bar divider helper ({@link ViewModelDelegate#refresh()}) once its scroll views are laid out.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kinds other than 3 and 14 do nothing, and a target of the wrong type for its kind throws
        // ClassCastException when run.
        switch (kind) {
            case 3:
                ((ProgressReporter) target).poll();
                return;
            case 14:
                ((ViewModelDelegate) target).refresh();
                return;
            default:
                return;
        }
    }
}
