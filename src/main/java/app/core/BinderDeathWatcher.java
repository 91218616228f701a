/*
 * When the remote binder dies, schedules the host controller's onServiceDied through
 * controller.post instead of calling it directly.
 */
package app.core;

import android.os.IBinder;

public final class BinderDeathWatcher implements IBinder.DeathRecipient {
    public final Entry host;

    public BinderDeathWatcher(Entry host) {
        this.host = host;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        ServiceController controller = this.host.controller;
        controller.post(controller::onServiceDied);
    }
}
