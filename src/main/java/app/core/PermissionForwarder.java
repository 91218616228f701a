/*
 * Forwards a permission outcome to the wrapped callback unchanged. onSuccess passes its value
 * through; onEntriesReady logs and passes only the allGranted flag, ignoring the list.
 */
package app.core;

import java.util.ArrayList;

import kotlin.Unit;

public final class PermissionForwarder implements ListCallback, DataListener {
    public final Action2<Object, Unit> callback;

    public PermissionForwarder(Action2<Object, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object granted) {
        callback.invoke(granted);
    }

    @Override
    public void onEntriesReady(ArrayList arrayList, boolean allGranted) {
        Logger3.log("申请浮窗权限返回=" + allGranted);
        callback.invoke(allGranted);
    }
}
