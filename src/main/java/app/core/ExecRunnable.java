/*
 * Bundles many unrelated deferred tasks into one Runnable: kind picks a case in run(), and that
 * case casts target to the type it expects, so the two must agree. Several cases are
 * self-rescheduling loops that post this same instance again, every 40 or 100 ms or on the next
 * animation frame, until a flag on the target turns off; the rest run once. Cases 7, 20, 27, 28
 * and the default reach private library members through reflection and wrap any lookup failure in
 * IllegalStateException. collectInvalidatedTables is the helper that case 19 calls inside its
 * write transaction.
 */
package app.core;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Messenger;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ab.main.ui.module.audio.activity.AudioCutActivity;
import com.ab.main.ui.module.audio.activity.ChooseDubActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.connect.common.AssistActivity;
import com.tencent.open.log.SLog;

import java.io.Closeable;
import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

public final class ExecRunnable implements Runnable {

    /**
     * Chooses the branch of run(); each value from 0 to 28 has its own case, and any other value
     * falls to the default.
     */
    public final int kind;
    /**
     * Object the chosen case acts on; each case casts it to its own type, so a target that does
     * not match kind makes run() throw ClassCastException.
     */
    public final Object target;

    public ExecRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * For kind 15 the runnable also counts as equal to the DownloadTask2 it wraps, so comparing it
     * with that task returns true; every other kind keeps the identity equality inherited from
     * Object.
     */
    @Override
    public boolean equals(Object obj) {
        switch (kind) {
            case 15:
                return super.equals(obj) || obj == ((DownloadTask2) target);
            default:
                return super.equals(obj);
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            // This case returns only when its thread is interrupted, so it holds that thread until then.
            case 0:
                ReferenceCleaner cleaner = (ReferenceCleaner) target;
                // Blocks on the reference queue and cleans up every collected entry.
                while (true) {
                    try {
                        while (true) {
                            // Each reference the collector enqueues is passed to cleanUp; the cast
                            // expects only CleanupReference instances to be registered with this
                            // queue.
                            cleaner.cleanUp((CleanupReference) ((ReferenceQueue) cleaner.queue).remove());
                        }
                    } catch (InterruptedException e) {
                        // Sets the interrupt flag again after remove() cleared it, then stops.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 1:
                HostView hostView = (HostView) target;
                // Removes any still-pending post of this same runnable, so the replay below is not
                // queued a second time.
                hostView.removeCallbacks(this);
                // A null pendingEvent means there is nothing to replay, and the run ends.
                MotionEvent motionEvent = hostView.pendingEvent;
                if (motionEvent != null) {
                    boolean isMouse = (motionEvent.getToolType(0) == 3);
                    int actionMasked = motionEvent.getActionMasked();

                    // Replays only while the gesture is still live: for a mouse (tool type 3) an
                    // up or a hover exit ends it, for any other tool only an up does.
                    if (isMouse ? actionMasked != 10 && actionMasked != 1 : actionMasked != 1) {
                        // Hover events are resent as hover moves, everything else as a plain move.
                        int eventType = actionMasked != 7 && actionMasked != 9 ? 2 : 7;
                        HostView hostView2 = (HostView) target;
                        hostView2.dispatchPointer(motionEvent, eventType, hostView2.lastPointer, false);
                    }
                    return;
                }
                return;
            case 2:
                SLog.i("openSDK_LOG.AssistActivity", "onActivityResult finish delay");
                ((AssistActivity) target).finish();
                return;
            case 3:
                AudioCutActivity audioCutActivity = (AudioCutActivity) target;
                // Runs only while the clip is both prepared and previewing; returning without a
                // repost ends the 40 ms polling loop.
                if (audioCutActivity.isPrepared && audioCutActivity.isPreviewing) {
                    if (audioCutActivity.mainMp != null) {
                        MediaPlayer mediaPlayer = audioCutActivity.mainMp;
                        if (mediaPlayer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainMp");
                            throw null;
                        }
                        if (mediaPlayer.isPlaying()) {
                            MediaPlayer positionPlayer = audioCutActivity.mainMp;
                            if (positionPlayer == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainMp");
                                throw null;
                            }
                            // The shown time is clamped into the selection, so a player position
                            // before startTime or past endTime appears as the nearer bound.
                            audioCutActivity.currentTime = RangeUtils.clamp(positionPlayer.getCurrentPosition(), audioCutActivity.startTime, audioCutActivity.endTime);
                            audioCutActivity.updateProgress();
                            MediaPlayer boundPlayer = audioCutActivity.mainMp;
                            if (boundPlayer == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainMp");
                                throw null;
                            }
                            int currentPosition = boundPlayer.getCurrentPosition();
                            int endTime = audioCutActivity.endTime;
                            // Anything within 80 ms of endTime counts as the end: with endTime
                            // 5000, position 4925 passes 4925 >= 4920, so currentTime snaps to
                            // exactly 5000 and onPlaybackEnd runs with no repost.
                            if (currentPosition >= endTime - 80) {
                                audioCutActivity.currentTime = endTime;
                                audioCutActivity.updateProgress();
                                audioCutActivity.onPlaybackEnd();
                                return;
                            }
                        }
                        // A player that is not playing still reaches this repost, so polling
                        // continues every 40 ms while paused, as long as both flags still hold.
                        if (audioCutActivity.isPreviewing && audioCutActivity.isPrepared) {
                            audioCutActivity.handler.postDelayed(this, 40L);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 4:
                ProgressPoller progressPoller = (ProgressPoller) target;
                // All three flags must hold; if any is false the 100 ms loop ends here without a
                // repost.
                if (progressPoller.running && progressPoller.attached && progressPoller.active) {
                    // While paused, no value is read or delivered, yet the loop keeps reposting,
                    // so reading resumes on the first tick after unpausing.
                    if (!progressPoller.paused) {
                        int value = progressPoller.readValue();
                        progressPoller.lastValue = value;
                        progressPoller.callback.onValue(value);
                    }
                    progressPoller.handler.postDelayed(this, 100L);
                    return;
                }
                return;
            case 5:
                AudioPreviewController audioPreviewController = (AudioPreviewController) target;
                MediaPlayer previewPlayer = audioPreviewController.player;
                if (audioPreviewController.previewing && audioPreviewController.attached && previewPlayer != null) {
                    if (previewPlayer.isPlaying()) {
                        // Progress is reported in source time, converted from the player's
                        // position by toSourceTime.
                        audioPreviewController.dispatchProgress(audioPreviewController.toSourceTime(previewPlayer.getCurrentPosition()));
                        int currentPosition = previewPlayer.getCurrentPosition();
                        AudioPreviewController controller = (AudioPreviewController) target;
                        // The end check works in player time instead: endTime is converted with
                        // toPlayerTime and the same 80 ms margin applies before stopAndRewind ends
                        // the loop.
                        if (currentPosition >= controller.toPlayerTime(controller.endTime) - 80) {
                            ((AudioPreviewController) target).stopAndRewind();
                            return;
                        }
                    }
                    // Both flags are read again after dispatchProgress, so if either was cleared
                    // during that call no repost happens.
                    if (((AudioPreviewController) target).attached && ((AudioPreviewController) target).previewing) {
                        ((AudioPreviewController) target).handler.postDelayed(this, 40L);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                AutoScroller autoScroller = (AutoScroller) target;
                // One frame of an automatic list scroll; it reposts itself on each animation frame
                // of the target view until isRunning is cleared.
                if (autoScroller.isRunning) {
                    boolean wasPending = autoScroller.isPending;
                    FlingAnimator flingAnimator = autoScroller.scroller;
                    // First frame after a start resets the animator's clock to now with endTime
                    // -1, so the stop test below cannot pass until some code sets a positive
                    // endTime.
                    if (wasPending) {
                        autoScroller.isPending = false;
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        flingAnimator.startTime = now;
                        flingAnimator.endTime = -1L;
                        flingAnimator.lastTime = now;
                        flingAnimator.ratio = 0.5f;
                    }
                    // Stops when a positive endTime plus duration has passed or the list can no
                    // longer scroll; clearing isRunning ends the loop.
                    if ((flingAnimator.endTime > 0 && AnimationUtils.currentAnimationTimeMillis() > flingAnimator.endTime + flingAnimator.duration) || !autoScroller.canScroll()) {
                        autoScroller.isRunning = false;
                        return;
                    }
                    boolean needsCancel = autoScroller.isActive;
                    View view = autoScroller.targetView;
                    // Once per run, an ACTION_CANCEL event (action 3) is sent to the target view
                    // so it drops any touch gesture it was tracking before the scrolling starts.
                    if (needsCancel) {
                        autoScroller.isActive = false;
                        long uptime = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, 3, 0.0f, 0.0f, 0);
                        view.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // lastTime is 0 only when no start time was ever recorded; the delta below
                    // would then be measured from time zero.
                    if (flingAnimator.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long frameTime = AnimationUtils.currentAnimationTimeMillis();
                    float progress = flingAnimator.progressAt(frameTime);
                    long delta = frameTime - flingAnimator.lastTime;
                    flingAnimator.lastTime = frameTime;
                    // Distance is elapsed ms times 4p(1 - p) times scale, with p from progressAt;
                    // 4p(1 - p) peaks at 1 when p is 0.5, so 16 ms, p 0.5 and scale 2 give 16 *
                    // 1.0 * 2 = 32 pixels, truncated to int.
                    autoScroller.listView.scrollListBy((int) (delta * (progress * 4.0f + -4.0f * progress * progress) * flingAnimator.scale));
                    view.postOnAnimation(this);
                    return;
                }
                return;
            case 7:
                // target is BottomSheetBehavior's private StateSettlingTracker, read through its private members.
                Object bottomSheetController = target;
                try {
                Class<?> trackerClass = Class.forName("com.google.android.material.bottomsheet.BottomSheetBehavior$StateSettlingTracker");
                java.lang.reflect.Field pending = trackerClass.getDeclaredField("isContinueSettlingRunnablePosted"); pending.setAccessible(true);
                java.lang.reflect.Field behavior = trackerClass.getDeclaredField("this$0"); behavior.setAccessible(true);
                java.lang.reflect.Field targetState = trackerClass.getDeclaredField("targetState"); targetState.setAccessible(true);
                java.lang.reflect.Method applyState = trackerClass.getDeclaredMethod("continueSettlingToState", int.class); applyState.setAccessible(true);
                java.lang.reflect.Field viewDragHelper = BottomSheetBehavior.class.getDeclaredField("viewDragHelper"); viewDragHelper.setAccessible(true);
                java.lang.reflect.Method setStateInternal = BottomSheetBehavior.class.getDeclaredMethod("setStateInternal", int.class); setStateInternal.setAccessible(true);
                // This run is the callback that flag records, so the flag is reset before anything
                // else, including when settling then ends.
                pending.setBoolean(bottomSheetController, false);
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior.get(bottomSheetController);
                ViewDragHelper dragHelper = (ViewDragHelper) viewDragHelper.get(bottomSheetBehavior);
                // While the drag helper still moves the sheet, the tracker is called again with
                // its target state; once movement stops, a sheet still in STATE_SETTLING (2) is
                // set straight to that target state.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    applyState.invoke(bottomSheetController, targetState.getInt(bottomSheetController));
                    return;
                } else {
                    if (bottomSheetBehavior.getState() == 2) {
                        setStateInternal.invoke(bottomSheetBehavior, targetState.getInt(bottomSheetController));
                        return;
                    }
                    return;
                }
                } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
            case 8:
                ChooseDubActivity chooseDubActivity = (ChooseDubActivity) target;
                // Refreshes progress every 100 ms for as long as isProgressUpdating stays true;
                // clearing it ends the loop at the next tick.
                if (chooseDubActivity.isProgressUpdating) {
                    chooseDubActivity.updateProgress();
                    chooseDubActivity.progressHandler.postDelayed(this, 100L);
                    return;
                }
                return;
            case 9:
                // Two failures from a fragment host are ignored, state already saved and a host
                // without a handler, but each only when its message matches exactly; any other
                // exception propagates.
                try {
                    PendingActions.access$001((PendingActions) target);
                    return;
                } catch (IllegalStateException e) {
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                } catch (NullPointerException e) {
                    if (TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return;
                    }
                    throw e;
                }
            case 10:
                CompressorConfig compressorConfig = (CompressorConfig) target;
                try {
                    // Three message codes go to one handler: 1 is always sent first, then 0
                    // carrying the output file on success, or 2 carrying an exception when
                    // isSuccessful is false or any step throws.
                    Handler handler = compressorConfig.handler;
                    handler.sendMessage(handler.obtainMessage(1));
                    if (CompressorConfig.isSuccessful(compressorConfig)) {
                        File file = compressorConfig.outputFile;
                        Handler resultHandler = compressorConfig.handler;
                        resultHandler.sendMessage(resultHandler.obtainMessage(0, file));
                        return;
                    }
                    Exception failure = new Exception("Failed to compress image, either caused by OOM or other problems.");
                    Handler failureHandler = compressorConfig.handler;
                    failureHandler.sendMessage(failureHandler.obtainMessage(2, failure));
                    return;
                } catch (Exception e) {
                    Handler errorHandler = compressorConfig.handler;
                    errorHandler.sendMessage(errorHandler.obtainMessage(2, e));
                    e.getMessage();
                    return;
                }
            case 11:
                DialogFragment dialogFragment = (DialogFragment) target;
                // Hands the current dialog, which getDialog may return as null, to the fragment's
                // own onDismiss.
                dialogFragment.onDismiss(dialogFragment.getDialog());
                return;
            case 12:
                StateResetView stateResetView = (StateResetView) target;
                // Clearing comes first, so drawableStateChanged runs with pendingState already
                // null.
                stateResetView.pendingState = null;
                stateResetView.drawableStateChanged();
                return;
            case 13:
                FastScroller fastScroller = (FastScroller) target;
                // A fade out starts only from state 1 or 2; from state 1 the running animation is
                // cancelled first, and any other state leaves everything unchanged.
                int state = fastScroller.animationState;
                ValueAnimator valueAnimator = fastScroller.showHideAnimator;
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                fastScroller.animationState = 3;
                // Animates from the value shown now down to 0 over 500 ms, so a fade that cuts
                // another animation short starts from where that one stopped.
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 14:
                ((TaskLauncher) target).launch();
                return;
            case 15:
                DownloadTask2 downloadTask2 = (DownloadTask2) target;
                // status must be 10 to proceed; it is checked once without the lock to leave
                // early, then again under the lock before the switch to 11, so two concurrent runs
                // cannot both pass.
                if (downloadTask2.status != 10) {
                    AppUtils.debug(downloadTask2, "High concurrent cause, this task %d will not start, because the of status isn't toLaunchPool: %d", Integer.valueOf(downloadTask2.getId()), Integer.valueOf(downloadTask2.status));
                    return;
                }
                DownloadInfo downloadInfo = downloadTask2.info;
                TaskQueue queue = QueueHolder.INSTANCE.getQueue();
                try {
                    // A task already waiting in the shared queue is left there untouched.
                    if (queue.contains(downloadInfo)) {
                        return;
                    }
                    synchronized (downloadTask2.lock) {
                        if (downloadTask2.status != 10) {
                            AppUtils.debug(downloadTask2, "High concurrent cause, this task %d will not start, the status can't assign to toFileDownloadService, because the status isn't toLaunchPool: %d", Integer.valueOf(downloadTask2.getId()), Integer.valueOf(downloadTask2.status));
                            return;
                        }
                        downloadTask2.status = 11;
                    }
                    TaskManager taskManager = TaskManagerHolder.INSTANCE;
                    taskManager.add(downloadInfo);
                    int id = downloadInfo.getId();
                    String directory = downloadInfo.directory;
                    boolean useFileName = downloadInfo.useFileName;
                    String fileName = downloadInfo.fileName;
                    int flags = DebugFlags.FLAGS;
                    // Path is directory joined with fileName when useFileName is set and fileName
                    // is present, directory itself when useFileName is off, and null otherwise,
                    // including whenever directory is null.
                    String path = null;
                    if (directory != null) {
                        if (useFileName) {
                            if (fileName != null) {
                                path = DebugFlags.join(directory, fileName);
                            }
                        } else {
                            path = directory;
                        }
                    }
                    // A true result from exists ends the run before the service is asked to start
                    // anything.
                    if (AppContextHolder.exists(id, path, downloadInfo.isResumable, true)) {
                        return;
                    }
                    RefHolder refHolder = SharedPoolHolder.POOL;
                    boolean started = ((DownloadServiceBridge) refHolder.service).start(downloadInfo.url, downloadInfo.directory, downloadInfo.isResumable, downloadTask2.info.settings);
                    // status is read again after start returns; if it is -2 by then, a started
                    // task is paused at once and the queue is not touched.
                    if (downloadTask2.status == -2) {
                        AppUtils.debug(downloadTask2, "High concurrent cause, this task %d will be paused,because of the status is paused, so the pause action must be applied", Integer.valueOf(downloadTask2.getId()));
                        if (started) {
                            ((DownloadServiceBridge) refHolder.service).pauseTask(downloadTask2.getId());
                        }
                    } else if (started) {
                        // A successful start removes the entry from the shared queue.
                        queue.remove(downloadInfo);
                    } else {
                        // On a failed start, a task now in the queue is left alone; otherwise its
                        // queue entry is removed and the manager is made to hold it, then it is
                        // failed with a binder error snapshot.
                        if (queue.contains(downloadInfo)) {
                            return;
                        }
                        MessageSnapshot error = downloadTask2.toError(new RuntimeException("Occur Unknown Error, when request to start maybe some problem in binder, maybe the process was killed in unexpected."));
                        ArrayList tasks = taskManager.tasks;
                        if (!(!tasks.isEmpty() && tasks.contains(downloadInfo))) {
                            queue.remove(downloadInfo);
                            taskManager.add(downloadInfo);
                        }
                        taskManager.fail(downloadInfo, error);
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    // Any error along the way, including one from the service call, fails the task
                    // through the manager with that error.
                    th.printStackTrace();
                    TaskManagerHolder.INSTANCE.fail(downloadInfo, downloadTask2.toError(th));
                    return;
                }
            case 16:
                androidx.fragment.app.SpecialEffectsController fragmentQueue = (androidx.fragment.app.SpecialEffectsController) target;
                // Pending operations are executed only while a run is still marked pending;
                // otherwise nothing happens.
                if (!fragmentQueue.isPendingExecute()) {
                    return;
                }
                fragmentQueue.executePendingOperations();
                return;
            case 17:
                ((androidx.fragment.app.FragmentManager) target).executePendingTransactions();
                return;
            case 18:
                RetryTask retryTask = (RetryTask) target;
                // The flag is cleared first, so schedule() runs with running already false.
                retryTask.running = false;
                retryTask.schedule();
                return;
            case 19:
                // The database's read lock is taken before any check and released in the finally,
                // which also covers the early return.
                Lock readLock = ((InvalidationObserver) target).database.lock.readLock();
                Intrinsics.checkNotNullExpressionValue(readLock, "readWriteLock.readLock()");
                readLock.lock();
                Set invalidated;
                // The invalidated tables are collected while the read lock is held.
                try {
                    // Proceeds only when the observer is ready, the pending flag was true and is
                    // atomically reset to false, and no transaction is open; compareAndSet lets
                    // only one of several concurrent runs claim a given pending flag.
                    if (((InvalidationObserver) target).isReady() && ((InvalidationObserver) target).pendingFlag.compareAndSet(true, false)
                            && !((InvalidationObserver) target).database.openHelper().writableDatabase().database.inTransaction()) {
                        DbHandle writableDatabase = ((InvalidationObserver) target).database.openHelper().writableDatabase();
                        writableDatabase.database.beginTransaction();
                        try {
                            invalidated = collectInvalidatedTables();
                            writableDatabase.database.setTransactionSuccessful();
                        } finally {
                            writableDatabase.database.endTransaction();
                        }
                    } else {
                        return;
                    }
                } catch (IllegalStateException e) {
                    // Either exception yields an empty set, so the observers below are not
                    // notified.
                    invalidated = EmptySet.INSTANCE;
                } catch (SQLiteException e) {
                    invalidated = EmptySet.INSTANCE;
                } finally {
                    readLock.unlock();
                }
                // Observers are notified after the read lock is released but while holding the
                // observers collection's own lock, each with the same set.
                if (!invalidated.isEmpty()) {
                    InvalidationObserver invalidationObserver = (InvalidationObserver) target;
                    synchronized (invalidationObserver.observers) {
                        Iterator iterator = invalidationObserver.observers.iterator();
                        while (true) {
                            MapIterator mapIterator = (MapIterator) iterator;
                            if (!mapIterator.hasNext()) {
                                return;
                            }
                            ((ObserverCallback) ((Map.Entry) mapIterator.next()).getValue()).onInvalidated(invalidated);
                        }
                    }
                }
                return;
            case 20:
                DragReorderHelper dragReorderHelper = (DragReorderHelper) target;
                // The drag state lives in ItemTouchHelper's own package-private and private members.
                try {
                java.lang.reflect.Field viewHolder = ItemTouchHelper.class.getDeclaredField("mSelected"); viewHolder.setAccessible(true);
                java.lang.reflect.Field dragStartTime = ItemTouchHelper.class.getDeclaredField("mDragScrollStartTimeInMs"); dragStartTime.setAccessible(true);
                java.lang.reflect.Field recyclerView = ItemTouchHelper.class.getDeclaredField("mRecyclerView"); recyclerView.setAccessible(true);
                java.lang.reflect.Field decorRect = ItemTouchHelper.class.getDeclaredField("mTmpRect"); decorRect.setAccessible(true);
                java.lang.reflect.Field startX = ItemTouchHelper.class.getDeclaredField("mSelectedStartX"); startX.setAccessible(true);
                java.lang.reflect.Field startY = ItemTouchHelper.class.getDeclaredField("mSelectedStartY"); startY.setAccessible(true);
                java.lang.reflect.Field deltaX = ItemTouchHelper.class.getDeclaredField("mDx"); deltaX.setAccessible(true);
                java.lang.reflect.Field deltaY = ItemTouchHelper.class.getDeclaredField("mDy"); deltaY.setAccessible(true);
                java.lang.reflect.Field interpolator = ItemTouchHelper.class.getDeclaredField("mCallback"); interpolator.setAccessible(true);
                java.lang.reflect.Field scrollRunnable = ItemTouchHelper.class.getDeclaredField("mScrollRunnable"); scrollRunnable.setAccessible(true);
                java.lang.reflect.Method onDrag = ItemTouchHelper.class.getDeclaredMethod("moveIfNecessary", RecyclerView.ViewHolder.class); onDrag.setAccessible(true);
                // Nothing happens and no repost is made unless an item is being dragged.
                if (viewHolder.get(dragReorderHelper) != null) {
                    long currentTime = System.currentTimeMillis();
                    long dragStart = dragStartTime.getLong(dragReorderHelper);
                    // Long.MIN_VALUE marks that no edge scroll is under way; elapsed is then 0,
                    // otherwise the milliseconds since that scroll began.
                    long elapsed = dragStart != Long.MIN_VALUE ? currentTime - dragStart : 0L;
                    RecyclerView.LayoutManager layoutManager = ((RecyclerView) recyclerView.get(dragReorderHelper)).getLayoutManager();
                    // mTmpRect is created on first use and then reused to receive the dragged
                    // item's decoration insets.
                    if (decorRect.get(dragReorderHelper) == null) {
                        decorRect.set(dragReorderHelper, new Rect());
                    }
                    layoutManager.calculateItemDecorationsForChild(((RecyclerView.ViewHolder) viewHolder.get(dragReorderHelper)).itemView, ((Rect) decorRect.get(dragReorderHelper)));
                    int scrollX = 0;
                    if (layoutManager.canScrollHorizontally()) {
                        int x = (int) (startX.getFloat(dragReorderHelper) + deltaX.getFloat(dragReorderHelper));
                        // Left overflow is how far the item's left edge, less its decoration, lies
                        // past the left padding; startX 30, dx -25, decoration left 0 and padding
                        // 16 give x 5 and scrollX -11.
                        scrollX = (x - ((Rect) decorRect.get(dragReorderHelper)).left) - ((RecyclerView) recyclerView.get(dragReorderHelper)).getPaddingLeft();
                        float dx = deltaX.getFloat(dragReorderHelper);
                        // A negative overflow is kept only while moving left; moving right
                        // measures overflow past the right padding instead, and no movement gives
                        // 0.
                        if (!(dx < 0.0f && scrollX < 0)) {
                            if (dx > 0.0f) {
                                // Right overflow is the item's right edge plus decoration minus
                                // the inner right bound of the list; a result at or below 0 means
                                // the item still fits and gives no scroll.
                                scrollX = ((((RecyclerView.ViewHolder) viewHolder.get(dragReorderHelper)).itemView.getWidth() + x) + ((Rect) decorRect.get(dragReorderHelper)).right) - (((RecyclerView) recyclerView.get(dragReorderHelper)).getWidth() - ((RecyclerView) recyclerView.get(dragReorderHelper)).getPaddingRight());
                                if (scrollX <= 0) {
                                    scrollX = 0;
                                }
                            } else {
                                scrollX = 0;
                            }
                        }
                    }
                    int scrollY = 0;
                    if (layoutManager.canScrollVertically()) {
                        // The vertical axis follows the same rules using top, bottom, height,
                        // padding and dy.
                        int y = (int) (startY.getFloat(dragReorderHelper) + deltaY.getFloat(dragReorderHelper));
                        scrollY = (y - ((Rect) decorRect.get(dragReorderHelper)).top) - ((RecyclerView) recyclerView.get(dragReorderHelper)).getPaddingTop();
                        float dy = deltaY.getFloat(dragReorderHelper);
                        if (!(dy < 0.0f && scrollY < 0)) {
                            if (dy > 0.0f) {
                                scrollY = ((((RecyclerView.ViewHolder) viewHolder.get(dragReorderHelper)).itemView.getHeight() + y) + ((Rect) decorRect.get(dragReorderHelper)).bottom) - (((RecyclerView) recyclerView.get(dragReorderHelper)).getHeight() - ((RecyclerView) recyclerView.get(dragReorderHelper)).getPaddingBottom());
                                if (scrollY <= 0) {
                                    scrollY = 0;
                                }
                            } else {
                                scrollY = 0;
                            }
                        }
                    }
                    // Each raw overflow goes through the callback's interpolateOutOfBoundsScroll
                    // with the item size, the overflow, the list size and elapsed time, which
                    // yields the distance actually scrolled.
                    if (scrollX != 0) {
                        scrollX = ((ItemTouchHelper.Callback) interpolator.get(dragReorderHelper)).interpolateOutOfBoundsScroll(((RecyclerView) recyclerView.get(dragReorderHelper)), ((RecyclerView.ViewHolder) viewHolder.get(dragReorderHelper)).itemView.getWidth(), scrollX, ((RecyclerView) recyclerView.get(dragReorderHelper)).getWidth(), elapsed);
                    }
                    if (scrollY != 0) {
                        scrollY = ((ItemTouchHelper.Callback) interpolator.get(dragReorderHelper)).interpolateOutOfBoundsScroll(((RecyclerView) recyclerView.get(dragReorderHelper)), ((RecyclerView.ViewHolder) viewHolder.get(dragReorderHelper)).itemView.getHeight(), scrollY, ((RecyclerView) recyclerView.get(dragReorderHelper)).getHeight(), elapsed);
                    }
                    // With no scroll on either axis the start mark is reset and the loop ends
                    // without a repost.
                    if (scrollX == 0 && scrollY == 0) {
                        dragStartTime.setLong(dragReorderHelper, Long.MIN_VALUE);
                        return;
                    }
                    // The start time is recorded only on the first scrolling frame, so elapsed
                    // keeps growing while the edge scroll continues.
                    if (dragStartTime.getLong(dragReorderHelper) == Long.MIN_VALUE) {
                        dragStartTime.setLong(dragReorderHelper, currentTime);
                    }
                    ((RecyclerView) recyclerView.get(dragReorderHelper)).scrollBy(scrollX, scrollY);
                    // The holder is read again after scrollBy and only a non-null one goes to
                    // moveIfNecessary; the helper's own scroll runnable is then removed and this
                    // one is posted for the next animation frame instead.
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) viewHolder.get(dragReorderHelper);
                    if (holder != null) {
                        onDrag.invoke(dragReorderHelper, holder);
                    }
                    ((RecyclerView) recyclerView.get(dragReorderHelper)).removeCallbacks((Runnable) scrollRunnable.get(dragReorderHelper));
                    ((RecyclerView) recyclerView.get(dragReorderHelper)).postOnAnimation(this);
                    return;
                }
                return;
                } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
            case 21:
                PostedValue postedValue = (PostedValue) target;
                Object pendingValue;
                // The value is swapped for SENTINEL under the lock and dispatched after leaving
                // it, so dispatch never runs while holding the lock.
                synchronized (postedValue.lock) {
                    pendingValue = postedValue.value;
                    postedValue.value = PostedValue.SENTINEL;
                }
                postedValue.dispatch(pendingValue);
                return;
            case 22:
                SlotHolder slotHolder = (SlotHolder) ((SlotSource) target);
                // Each slot is cancelled and, if it holds a session, that session is released for
                // the slot's owner and both session fields are cleared.
                for (Slot slot : slotHolder.slots) {
                    slot.cancel(true);
                    SessionHandle session = slot.session;
                    if (session != null) {
                        session.release(slot.sessionOwner);
                        slot.session = null;
                        slot.sessionState = null;
                    }
                }
                ReferenceCleaner referenceCleaner = slotHolder.cleaner;
                // The cleaner's queue field is used here as a Releasable; it is released and
                // cleared only when set, while pending is cleared in every case.
                Releasable releasable = (Releasable) referenceCleaner.queue;
                if (releasable != null) {
                    releasable.release();
                    referenceCleaner.queue = null;
                }
                referenceCleaner.pending = null;
                return;
            case 23:
                ServiceConnectionHolder serviceConnectionHolder = (ServiceConnectionHolder) target;
                // The binder comes from the Messenger held by the delegate and is removed from the
                // state's binder collection.
                serviceConnectionHolder.state.binders.remove(((Messenger) serviceConnectionHolder.delegate.target).getBinder());
                return;
            case 24:
                ((View) target).setNestedScrollingEnabled(true);
                return;
            case 25:
                ((InterpolatorState) target).callbacks.dispatch();
                return;
            case 26:
                ClickDispatch clickDispatch = (ClickDispatch) target;
                // The ClickDispatch passes itself as the argument to its own dispatcher.
                clickDispatch.dispatcher.onClick(clickDispatch);
                return;
            case 27:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) target;
                try {
                java.lang.reflect.Field pendingShowSoftInput = SearchView.SearchAutoComplete.class.getDeclaredField("mHasPendingShowSoftInputRequest"); pendingShowSoftInput.setAccessible(true);
                // The keyboard is shown only while the view's pending-show flag is set, and the
                // flag is then cleared, so a later run does nothing.
                if (pendingShowSoftInput.getBoolean(searchAutoComplete)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method");
                    inputMethodManager.showSoftInput(searchAutoComplete, 0);
                    pendingShowSoftInput.setBoolean(searchAutoComplete, false);
                    return;
                }
                return;
                } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
            case 28:
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) target;
                try {
                java.lang.reflect.Field loadMoreListener = SmartRefreshLayout.class.getDeclaredField("loadMoreListener"); loadMoreListener.setAccessible(true);
                OnLoadMoreListener finisher = (OnLoadMoreListener) loadMoreListener.get(smartRefreshLayout);
                // With a load-more listener set, that listener is called; without one, loading is
                // finished directly through finishLoadMore with fixed arguments.
                if (finisher != null) {
                    finisher.onLoadMore(smartRefreshLayout);
                    return;
                } else {
                    smartRefreshLayout.finishLoadMore(2000, true, false);
                    return;
                }
                } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
            // Every kind below 0 or above 28 runs StaggeredGridLayoutManager's private
            // checkForGaps on the target.
            default:
                try {
                java.lang.reflect.Method checkForGaps = StaggeredGridLayoutManager.class.getDeclaredMethod("checkForGaps"); checkForGaps.setAccessible(true);
                checkForGaps.invoke((StaggeredGridLayoutManager) target);
                } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
                return;
        }
    }

    /**
     * Reads the integer in the first column of each room_table_modification_log row with
     * invalidated = 1 into a set; case 19 calls it inside a write transaction.
     */
    public InvalidatedTableSet collectInvalidatedTables() {
        InvalidationObserver invalidationObserver = (InvalidationObserver) target;
        InvalidatedTableSet invalidatedTableSet = new InvalidatedTableSet();
        ViewPool viewPool = new ViewPool("SELECT * FROM room_table_modification_log WHERE invalidated = 1;");
        Closeable closeable = (Closeable) invalidationObserver.database.query(viewPool, null);
        try {
            Cursor cursor = (Cursor) closeable;
            while (cursor.moveToNext()) {
                invalidatedTableSet.add(cursor.getInt(0));
            }
        } catch (Throwable th) {
            // On failure, closeWithSuppressed receives the error and the error is rethrown; the
            // normal path closes the cursor after the loop with null.
            try {
                throw th;
            } finally {
                GeometryUtil.closeWithSuppressed(closeable, th);
            }
        }
        GeometryUtil.closeWithSuppressed(closeable, null);
        InvalidatedTableSet invalidatedTables = SetFactory.build(invalidatedTableSet);
        // A non-empty result requires a listener, which is told at once through notifyNow before
        // the set is returned; an empty result skips the listener entirely.
        if (!invalidatedTables.tables.isEmpty()) {
            if (((InvalidationObserver) target).listener == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            Notifier notifier = ((InvalidationObserver) target).listener;
            if (notifier == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            notifier.notifyNow();
        }
        return invalidatedTables;
    }
}
