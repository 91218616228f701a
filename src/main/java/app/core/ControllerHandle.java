/*
 * Wraps an Info and gives the handle value equality, so it can key hash maps and sets.
 */
package app.core;

import java.util.Objects;

/** Identity of a connected media controller: its package, pid and uid (equal when all match). */
public final class ControllerHandle {
    public final Info info;

    public ControllerHandle(String packageName, int pid, int uid) {
        this.info = new Info(packageName, pid, uid);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ControllerHandle)) {
            return false;
        }
        Info o = ((ControllerHandle) other).info;
        // Objects.equals lets a null package name match another null; the same package and uid
        // with a different pid are not equal.
        return Objects.equals(info.packageName, o.packageName) && info.pid == o.pid && info.uid == o.uid;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the three fields equals compares, so equal handles always land in the
        // same bucket.
        return Objects.hash(info.packageName, info.pid, info.uid);
    }

    /** The remote user: package name, process id and user id of the controller's app. */
    public static final class Info {
        public final String packageName;
        public final int pid;
        public final int uid;

        public Info(String packageName, int pid, int uid) {
            this.packageName = packageName;
            this.pid = pid;
            this.uid = uid;
        }
    }
}
