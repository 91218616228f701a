/*
 * A Runnable that, when run, detaches a host from both its listener and its callback.
 */
package app.core;

/** Posted on a host's executor when its frame output is reset (kind 0): the host stops reporting to its listener and callback. */
public final class StopRunnable implements Runnable {
    public final int kind;
    public final DelegateHolder owner;

    public StopRunnable(int kind, DelegateHolder owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // owner.target must be a Host or the cast throws. Both references are then set to null, so
        // later host events reach neither.
        Host host = (Host) owner.target;
        host.setListener(null);
        host.setCallback(null);
    }
}
