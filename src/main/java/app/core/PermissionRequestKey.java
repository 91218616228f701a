/*
 * Holds no state of its own; CURRENT refers to the same list object as
 * PhotoPermission.permissions.
 */
package app.core;

import java.util.List;

/** The photo permission request whose text is the old key of its don't-ask flag. */
public final class PermissionRequestKey {
    public static final List<String> CURRENT = PhotoPermission.permissions;

    private PermissionRequestKey() {
    }
}
