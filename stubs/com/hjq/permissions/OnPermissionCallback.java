// Stand-in for XXPermissions' OnPermissionCallback: the granted permissions (all = every one asked), then the denied ones.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
