/*
 * Describes a connected caller session: its package, uid, pid and component, a trust flag, a token
 * and id, a version, and two bundles of extras and root hints.
 */
package app.core;

import android.content.ComponentName;
import android.os.Bundle;

public interface SessionInfo {
    String getPackageName();
    int getUid();
    int getPid();
    boolean isTrusted();
    ComponentName getComponentName();
    Object getToken();
    String getSessionId();
    int getVersion();
    Bundle getExtras();
    Bundle getRootHints();
}
