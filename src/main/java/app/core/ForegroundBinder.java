/*
 * Binder-side ServiceBinder that forwards task queries and commands to a ServiceRegistry2 and its
 * EventStore. Foreground notification calls go to a weakly held ForegroundService. Lookups by id
 * read the store and answer 0 when no task is found. The active and empty checks take locks before
 * reading shared task maps. Because the service is held weakly, foreground calls do nothing once
 * it has been collected.
 */
package app.core;

import android.app.Notification;
import android.os.IBinder;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ForegroundBinder extends BinderStub implements ServiceBinder {
    public final ServiceRegistry2 controller;
    public final WeakReference serviceRef;

    public ForegroundBinder(WeakReference weakReference, ServiceRegistry2 registry) {
        this.serviceRef = weakReference;
        this.controller = registry;
    }

    @Override
    public final void clearAll() {
        ((EventStore) this.controller.store).clear();
    }

    @Override
    public final void dispatchPending() {
        ServiceHandler handler = (ServiceHandler) ServiceHolder.INSTANCE.handler;
        ServiceConnector connector;
        if (handler instanceof ServiceConnector) {
            connector = (ServiceConnector) handler;
        } else {
            connector = null;
        }
        connector.binder = this;
        // The queue is copied and cleared before any task runs, so a task that enqueues more work
        // adds to the emptied list rather than the one being iterated, and each task queued so far
        // runs once here.
        ArrayList pending = connector.pendingTasks;
        List snapshot = (List) pending.clone();
        pending.clear();
        for (Runnable runnable : (List<Runnable>) snapshot) {
            runnable.run();
        }
        EventHub.INSTANCE.post(new FixedValueResolver(1, false));
    }

    @Override
    public final void flushPending() {
        this.controller.flush();
    }

    @Override
    public final boolean hasEntry(String url, String path) {
        ServiceRegistry2 registry = this.controller;
        registry.getClass();
        int flag = DownloadDefaults.flag;
        CoreHolder.INSTANCE.config().getClass();
        // The id is derived from url and path with the flag false, and the task stored under that
        // id is then checked for running.
        int id = AppGlobals.generateId(url, path, false);
        return registry.isRunning(((EventStore) registry.store).find(id));
    }

    @Override
    public final boolean hasItem(int id) {
        return this.controller.hasTask(id);
    }

    @Override
    public final IBinder getBinder() {
        return null;
    }

    @Override
    public final byte getByteValue(int id) {
        TaskModel task = ((EventStore) this.controller.store).find(id);
        if (task == null) {
            // A missing task reports status 0; getDuration likewise answers 0 for unknown ids.
            return (byte) 0;
        }
        return task.getStatus();
    }

    @Override
    public final long getDuration(int id) {
        TaskModel task = ((EventStore) this.controller.store).find(id);
        if (task == null) {
            return 0L;
        }
        return task.duration;
    }

    @Override
    public final long getTotal(int id) {
        return this.controller.getTotal(id);
    }

    @Override
    public final boolean isActive(int id) {
        ServiceRegistry2 registry = this.controller;
        boolean active;
        // Reads activeTasks while holding the registry's lock.
        synchronized (registry) {
            active = ((ImmutableMapBuilder) registry.activeTasks).contains(id);
        }
        return active;
    }

    @Override
    public final boolean isEmpty() {
        boolean empty;
        ImmutableMapBuilder tasks = (ImmutableMapBuilder) this.controller.activeTasks;
        synchronized (tasks) {
            // Pruning and the size check happen under one lock on the task map, so the size is
            // read right after pruning with the lock still held.
            tasks.prune();
            if (((SparseArray) tasks.entries).size() <= 0) {
                empty = true;
            } else {
                empty = false;
            }
        }
        return empty;
    }

    @Override
    public final boolean isSupported(int id) {
        return this.controller.supports(id);
    }

    @Override
    public final void onListenerAdded(BinderCallback callback) {
    }

    @Override
    public final void onListenerRemoved(BinderCallback callback) {
    }

    @Override
    public final void startForeground2(int id, Notification notification) {
        // Skips the call when no reference was given or the service has been collected.
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            ((ForegroundService) this.serviceRef.get()).startForeground(id, notification);
        }
    }

    @Override
    public final void stopForeground2(boolean removeNotification) {
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            ((ForegroundService) this.serviceRef.get()).stopForeground(removeNotification);
        }
    }

    @Override
    public final void updateConfig(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinInterval, int autoRetryTimes, boolean forceReDownload, DownloadHeader header, boolean wifiRequired) {
        // Forwards every argument unchanged, in the same order, to the controller's start.
        this.controller.start(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinInterval, autoRetryTimes, forceReDownload, header, wifiRequired);
    }
}
