/*
 * Describes a connected controller: its handle, interface and player versions, an optional session
 * token and connection hints. Two instances are equal by session token, and by controller handle
 * only when both tokens are null.
 */
package app.core;

import android.os.Bundle;

import java.util.Arrays;

public final class ControllerInfo {

    public final RemoteCallback sessionToken;

    public final int interfaceVersion;

    public final int playerVersion;

    public final Bundle connectionHints;

    public final ControllerHandle controller;

    public ControllerInfo(ControllerHandle controller, int interfaceVersion, int playerVersion, boolean trusted, RemoteCallback token, Bundle connectionHints) {
        this.controller = controller;
        this.interfaceVersion = interfaceVersion;
        this.playerVersion = playerVersion;
        this.sessionToken = token;
        this.connectionHints = connectionHints;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ControllerInfo)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        ControllerInfo other = (ControllerInfo) obj;
        // Handles are compared only when both sides lack a token; if just one token is null, the
        // answer comes from objectsEqual on the tokens.
        if (this.sessionToken == null && other.sessionToken == null) {
            return this.controller.equals(other.controller);
        }
        return BuildVersion.objectsEqual(this.sessionToken, other.sessionToken);
    }

    @Override
    public final int hashCode() {
        // Both the token and the controller handle feed the hash.
        return Arrays.hashCode(new Object[]{this.sessionToken, this.controller});
    }

    @Override
    public final String toString() {
        // Identifies the controller by the package name and uid from its handle's info.
        return PathUtils.finish(new StringBuilder("ControllerInfo {pkg=").append(this.controller.info.packageName).append(", uid="), this.controller.info.uid, "}");
    }
}
