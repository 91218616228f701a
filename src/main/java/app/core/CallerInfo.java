/*
 * Wraps the caller's package, pid and uid in a ControllerHandle.Info that is built once, in the
 * constructor.
 */
package app.core;

/** Who sent an incoming session request: the caller's package, pid and uid. */
public final class CallerInfo {
    public final ControllerHandle.Info identity;

    public CallerInfo(String packageName, int pid, int uid) {
        this.identity = new ControllerHandle.Info(packageName, pid, uid);
    }
}
