/*
 * Runs a child task whose outcome is folded into a parent TaskBase. The constructor starts the
 * parent. runBlock, while holding TaskRegistry.LOCK, either prepares or executes against the
 * parent's slots, then binds its own slot and context into the parent and merges its path into the
 * parent's path. Both cancel and a completed runBlock call parent.notifyDone, and the notified
 * flag limits that to one call.
 */
package app.core;

import java.util.HashMap;
import kotlin.coroutines.CoroutineContext;

public final class DeferredTask extends TaskBase {
    public boolean notified;
    public final TaskBase parent;

    public DeferredTask(int order, CoroutineContext context, Action2 success, Action2 failure, TaskBase parent) {
        super(order, context, success, failure);
        this.parent = parent;
        parent.start();
    }

    @Override
    public final void cancel() {
        if (!this.cancelled) {
            super.cancel();
            if (!this.notified) {
                this.notified = true;
                this.parent.notifyDone();
            }
        }
    }

    @Override
    public final TaskResult runBlock() {
        // If the parent already finished or was cancelled, nothing is merged and a CancelledResult
        // is returned instead.
        if (!this.parent.finished && !this.parent.cancelled) {
            IdentityArraySet savedWaiters = this.waiters;
            int idx = this.order;
            HashMap savedValues = null;
            if (savedWaiters != null) {
                savedValues = TaskRegistry.snapshot(this.parent, this, this.parent.getSlots());
            }
            Object object = TaskRegistry.LOCK;
            synchronized (object) {
                TaskRegistry.register(this);
                boolean hadWaiters = false;
                // With no saved waiters the task prepares itself; otherwise it executes against
                // the snapshot taken before the lock.
                if (savedWaiters == null || savedWaiters.size == 0) {
                    prepare();
                } else {
                    hadWaiters = true;
                }
                if (hadWaiters) {
                    TaskResult result = executeWith(this.parent.getCount(), savedValues, this.parent.getSlots());
                    // A non-pending result ends runBlock early, so the slot, context and path
                    // merging below are skipped and the parent is not notified.
                    if (result.equals(PendingMarker.PENDING)) {
                        IdentityArraySet existingWaiters = this.parent.getWaiters();
                        // Pending waiters move to the parent: they are merged into its existing
                        // set, or attached outright, in which case this task drops its own
                        // reference.
                        if (existingWaiters != null) {
                            existingWaiters.mergeFrom(savedWaiters);
                        } else {
                            this.parent.attachWaiters(savedWaiters);
                            this.waiters = null;
                        }
                    } else {
                        return result;
                    }
                }
                // Grow the parent when its count is below this task's order, before binding the
                // slot at that index.
                if (this.parent.getCount() < idx) {
                    this.parent.reserve();
                }
                TaskBase taskBase = this.parent;
                taskBase.setSlot(taskBase.getSlots().at(idx).bind(this.context));
                this.parent.claim(idx);

                // A non-negative pendingId is appended to the parent path and then cleared to -1;
                // e.g. parent path [1, 4] with pendingId 7 becomes [1, 4, 7].
                int prevPath = this.pendingId;
                this.pendingId = -1;
                TaskBase taskBase2 = this.parent;
                if (prevPath >= 0) {
                    int[] path = taskBase2.path;
                    int pathLength = path.length;
                    int[] newPath = java.util.Arrays.copyOf(path, pathLength + 1);
                    newPath[pathLength] = prevPath;
                    taskBase2.path = newPath;
                } else {
                    taskBase2.getClass();
                }
                
                TaskBase lockObj = this.parent;
                CoroutineContext contextToAdd = this.context;
                lockObj.getClass();
                synchronized (object) {
                    lockObj.context = lockObj.context.plus(contextToAdd);
                }

                TaskBase taskBase3 = this.parent;
                int[] path = this.path;
                taskBase3.getClass();

                if (path.length != 0) {
                    boolean parentPathEmpty = taskBase3.path.length == 0;
                    int[] mergedPath = path;
                    // An empty parent path simply takes this task's path; otherwise the two are
                    // concatenated and passed to RuntimeHelpers.ensureSorted.
                    if (!parentPathEmpty) {
                        int[] parentPath = taskBase3.path;
                        int length1 = parentPath.length;
                        mergedPath = java.util.Arrays.copyOf(parentPath, length1 + path.length);
                        java.lang.System.arraycopy(path, 0, mergedPath, length1, path.length);
                        RuntimeHelpers.ensureSorted(mergedPath);
                    }
                    taskBase3.path = mergedPath;
                }
            }
            this.finished = true;
            if (!this.notified) {
                this.notified = true;
                this.parent.notifyDone();
            }
            return PendingMarker.PENDING;
        }
        return new CancelledResult();
    }
}
