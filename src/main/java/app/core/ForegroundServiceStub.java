/*
 * The binder-side control object for a foreground download service. Queries and commands are
 * passed on to a ServiceRegistry2, its event store or its task table. The constructor publishes
 * the instance through Globals.INSTANCE together with a CompressTask built on it, so other code
 * reaches the service through that shared bridge. The service is held only weakly, so foreground
 * calls do nothing once it is gone. Progress updates go out to client callbacks kept in a
 * RemoteCallbackList.
 */
package app.core;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.SparseArray;

import java.lang.ref.WeakReference;

public final class ForegroundServiceStub extends ServiceStubBase implements ServiceControl, ServiceSession {
    public final ServiceRegistry2 manager;
    public final RemoteCallbackList listeners = new RemoteCallbackList();
    public final WeakReference serviceRef;

    public ForegroundServiceStub(WeakReference weakReference, ServiceRegistry2 registry) {
        this.serviceRef = weakReference;
        this.manager = registry;
        // The stub is registered in the shared bridge at construction, so a later instance
        // overwrites an earlier one there.
        ServiceBridge bridge = Globals.INSTANCE;
        bridge.service = this;
        bridge.factory = new CompressTask(this);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void broadcastUpdate(ProgressUpdate update) {
        // Locking on this keeps broadcasts from overlapping, since a RemoteCallbackList allows
        // only one beginBroadcast at a time until finishBroadcast.
        synchronized (this) {
            int iBeginBroadcast = this.listeners.beginBroadcast();
            // the first failing callback ends the broadcast
            try {
                for (int i = 0; i < iBeginBroadcast; i++) {
                    ((ProgressCallback) this.listeners.getBroadcastItem(i)).onUpdate(update);
                }
            } catch (RemoteException e) {
                AppUtils.log(6, this, e, "callback error");
            } finally {
                // finishBroadcast runs even after an exception, so the next beginBroadcast does
                // not fail.
                this.listeners.finishBroadcast();
            }
        }
    }

    @Override
    public final boolean cancelTask(int i) {
        return this.manager.cancel(i);
    }

    @Override
    public final void clearItems() {
        ((EventStore) this.manager.events).clear();
    }

    @Override
    public final void demoteFromForeground(boolean z) {
        // If the reference is null or the service has been collected, the call is skipped without
        // any error.
        WeakReference weakReference = this.serviceRef;
        if (weakReference != null) {
            Object obj = weakReference.get();
            if (obj == null) {
                return;
            }
            ((ForegroundService) obj).stopForeground(z);
        }
    }

    @Override
    public final byte getFlag(int i) {
        TaskRecord taskRecordFind = ((EventStore) this.manager.events).find(i);
        // An unknown id reports flag 0 instead of failing.
        if (taskRecordFind == null) {
            return (byte) 0;
        }
        return taskRecordFind.getFlag();
    }

    @Override
    public final long getSizeBytes(int i) {
        return this.manager.sizeOf(i);
    }

    @Override
    public final boolean hasItem(String str, String str2) {
        ServiceRegistry2 registry = this.manager;
        registry.getClass();
        int i = DebugFlags.flags;
        EnvironmentManager.INSTANCE.current().getClass();
        // Finds the record by a cache key hashed from the two strings, then asks the registry
        // whether that record is active.
        return registry.isActive(((EventStore) registry.events).find(KeyUtils.cacheKeyHash(str, str2, false)));
    }

    @Override
    public final boolean isIdle() {
        TaskTable table = (TaskTable) this.manager.builder;
        boolean z;
        // prepare() runs under the table's own lock before the entries are counted. Idle means no
        // entries remain.
        synchronized (table) {
            table.prepare();
            z = ((SparseArray) table.entries).size() <= 0;
        }
        return z;
    }

    @Override
    public final boolean isPending(int i) {
        ServiceRegistry2 registry = this.manager;
        boolean z;
        // This locks the registry itself, not the task table, while pending state is queried.
        synchronized (registry) {
            z = ((TaskTable) registry.builder).hasPending(i);
        }
        return z;
    }

    @Override
    public final boolean isRunning(int i) {
        return this.manager.isRunning(i);
    }

    @Override
    public final void promoteToForeground(int i, Notification notification) {
        WeakReference weakReference = this.serviceRef;
        if (weakReference != null) {
            Object obj = weakReference.get();
            if (obj == null) {
                return;
            }
            ((ForegroundService) obj).startForeground(i, notification);
        }
    }

    @Override
    public final void registerCallback(ProgressCallback n) {
        this.listeners.register(n);
    }

    @Override
    public final void release() {
    }

    @Override
    public final void resumeAll() {
        this.manager.resumeAll();
    }

    @Override
    public final void startDownload(String str, String str2, boolean z, int i, int i2, int i3, boolean z2, DownloadOptions yc, boolean z3) {
        this.manager.enqueue(str, str2, z, i, i2, i3, z2, yc, z3);
    }

    @Override
    public final void unregisterCallback(ProgressCallback n) {
        this.listeners.unregister(n);
    }

    @Override
    public final long getDownloadedBytes(int i) {
        TaskRecord taskRecordFind = ((EventStore) this.manager.events).find(i);
        // An unknown id reports zero downloaded bytes.
        if (taskRecordFind == null) {
            return 0L;
        }
        return taskRecordFind.bytes;
    }
}
