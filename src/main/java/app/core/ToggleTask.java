/*
 * Captures the target state at construction, so the Runnable can run later on any thread and apply
 * it with one setEnabled call.
 */
package app.core;

/** Background task that switches a flag holder on or off. */
public final class ToggleTask implements Runnable {
    public final FlagUpdater updater;
    public final boolean enabled;

    public ToggleTask(FlagUpdater updater, boolean enabled) {
        this.updater = updater;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        updater.setEnabled(enabled);
    }
}
