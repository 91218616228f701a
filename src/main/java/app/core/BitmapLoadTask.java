/*
 * Runs one of several jobs picked by kind, and casts the five Object fields to that job's types
 * inside run. Kind 0 starts an async load and attaches a listener that forwards the future's
 * result. Kind 1 flushes and releases an AudioTrack, then posts an event, releases a handle and
 * drops one reference on the shared ExecutorPool. Kind 2 performs a browse and stores the result,
 * and kind 4 checks a controller's permission and then loads a parent's children, paged when the
 * extras allow. Kind 3 and every other kind count completions: each run bumps a shared
 * AtomicInteger, and the run that brings it up to the item count gathers every bitmap future in
 * order and delivers the finished list.
 */
package app.core;

import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import androidx.media3.session.MediaLibraryService.LibraryParams;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class BitmapLoadTask implements Runnable {
    /**
     * Selects the branch in run: 0 to 4 have their own cases, and any other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * The meaning and type of owner, target, state, callback and extra depend on kind; run casts
     * each one, so an object of the wrong type for the kind throws ClassCastException.
     */
    public final Object owner;
    public final Object target;
    public final Object state;
    public final Object callback;
    public final Object extra;

    /**
     * The parameter order differs from the field order: extra comes before callback, and kind
     * comes last.
     */
    public BitmapLoadTask(Object owner, Object target, Object state, Object extra, Object callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.state = state;
        this.callback = callback;
        this.extra = extra;
    }

    /** Creates a task of kind 0. */
    public BitmapLoadTask(ControllerManager owner, AsyncSource target, AtomicBoolean state,
                          CompletionCallback callback, AtomicBoolean extra) {
        // The arguments are reordered here because the general constructor takes extra before
        // callback.
        this(owner, target, state, extra, callback, 0);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ControllerManager binding = (ControllerManager) this.owner;
                final AsyncSource asyncLoader = (AsyncSource) this.target;
                final AtomicBoolean hasDelivered = (AtomicBoolean) this.state;
                final CompletionCallback callback = (CompletionCallback) this.callback;
                AtomicBoolean extra = (AtomicBoolean) this.extra;
                // This only attaches the listener. The result reaches ResultForwarder2 when the
                // loader's future completes, not necessarily within this run call.
                asyncLoader.run().addListener(
                    new ResultForwarder2(binding, hasDelivered, callback, extra),
                    DirectExecutor.INSTANCE
                );
                return;
            }

            case 1: {
                AudioTrack audioTrack = (AudioTrack) this.owner;
                Holder holder = (Holder) this.target;
                Handler handler = (Handler) this.state;
                Event2 event = (Event2) this.extra;
                ResourceHandle resourceHandle = (ResourceHandle) this.callback;
                // The finally block makes the notification, the handle release and the executor
                // release happen even if flush or release throws.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The event is posted only when there is a holder and the handler's looper
                    // thread is still alive.
                    if (holder != null &&
                            handler.getLooper().getThread().isAlive()) {
                        handler.post(new TaskRunner3(holder, 10, event));
                    }

                    resourceHandle.release();

                    // The shared executor is shut down once its last user is released.
                    synchronized (ExecutorPool.lock) {
                        // The count is decremented before the comparison, so the user that brings
                        // it from 1 to 0 shuts the executor down and clears the field.
                        if (--ExecutorPool.refCount == 0) {
                            ExecutorPool.executor.shutdown();
                            ExecutorPool.executor = null;
                        }
                    }
                }
                return; }

            case 2: {
                BrowseSession browseSession = (BrowseSession) this.owner;
                // The browse runs synchronously on the calling thread.
                MediaItemResult result = browseSession.context.browse((ControllerRecord) this.state, (LibraryParams) this.extra);
                ((AtomicReference)this.target).set(result);

                // The result is stored before the handle is released, so anything waiting on that
                // release can already read the AtomicReference.
                ResourceHandle callback = (ResourceHandle) this.callback;
                callback.release();
                return; }

            case 3: {
                AtomicInteger target = (AtomicInteger)this.target;
                // Each finished bitmap job increments the shared counter, and only the run whose
                // count equals items.size() builds and delivers the list. With 3 items, the first
                // two runs see 1 and 2 and return, and the third sees 3 and delivers.
                int bitmapLoadJobId = target.incrementAndGet();
                MediaSourceBuilder items = (MediaSourceBuilder)this.state;
                if (bitmapLoadJobId == items.size()) {
                    ArrayList sortedMediaItems = new ArrayList();
                    int i = 0;
                    while (true) {
                        // Futures are matched to items by index, so futures.get(i) belongs to
                        // items.get(i); the loop length comes from the futures list.
                        List futures = (List)this.extra;
                        if (i >= futures.size()) break;
                        ListenableFuture future = (ListenableFuture)futures.get(i);
                        Bitmap bitmap = null;
                        // A null future, a cancelled one or a failed one leaves the bitmap null,
                        // but the item is still added, so the output keeps one entry per future.
                        if (future != null) {
                            try {
                                bitmap = (Bitmap)FutureUtils.get(future);
                            } catch (CancellationException | ExecutionException e) {
                                AppLog.logException("Failed to get bitmap", e);
                            }
                        }
                        LibraryItem mediaItem = (LibraryItem)items.get(i);
                        sortedMediaItems.add(BitmapUtils2.attachBitmap(mediaItem, bitmap));
                        ++i;
                    }
                    CallbackInvoker callback = (CallbackInvoker) this.callback;
                    callback.invokeCallback(sortedMediaItems);
                }
                return; }

            case 4: {
                BrowseSession browseSession = (BrowseSession) this.owner;
                ControllerManager onThreadFinishedRunnable2 = browseSession.binding;
                ControllerRecord controllerInfo = (ControllerRecord) this.target;
                // Without permission for code 50003 the callback receives null and nothing is
                // loaded.
                boolean zAllowed = onThreadFinishedRunnable2.isAllowed(controllerInfo, 50003);
                ResultCallback2 callback2 = (ResultCallback2) this.state;
                if (!zAllowed) {
                    callback2.sendResult(null);
                    return;
                } else {
                    DirectExecutor executor = DirectExecutor.INSTANCE;
                    BrowseHandler handler = browseSession.context;
                    Bundle extras = (Bundle) this.extra;
                    String parentId = (String) this.callback;
                    if (extras != null) {
                        // The host's class loader is set before the first read so that parcelable
                        // values in the extras can be unmarshalled. An unreadable value throws
                        // BadParcelableException, which is caught below.
                        extras.setClassLoader(handler.host.getClassLoader());
                        try {
                            // getInt returns 0 for a missing key. Page 2 with size 20 gives a
                            // paged request, but a missing page size reads as 0, fails the
                            // pageSize check and falls through to the unpaged request.
                            int page = extras.getInt("android.media.browse.extra.PAGE");
                            int pageSize = extras.getInt("android.media.browse.extra.PAGE_SIZE");
                            if (page >= 0 && pageSize > 0) {
                                // On both the paged and the unpaged path, the loader's future is
                                // mapped through SessionFunction kind 1, and ResultRelay hands the
                                // mapped result to callback2 on DirectExecutor.
                                PendingResult pending = LooperUtils.transformFuture(
                                        handler.loadChildren(controllerInfo, parentId, page, pageSize, BitmapUtils2.toLibraryParams(handler.host, extras)),
                                        new SessionFunction(browseSession, 1));
                                pending.addListener(new ResultRelay(pending, callback2, 2), executor);
                                return;
                            }
                        } catch (BadParcelableException e) {
                            // Unreadable paging extras fall back to an unpaged request.
                        }
                    }
                    // An unpaged request passes page 0, Integer.MAX_VALUE as the page size and no
                    // library params.
                    PendingResult pending = LooperUtils.transformFuture(
                            handler.loadChildren(controllerInfo, parentId, 0, Integer.MAX_VALUE, null),
                            new SessionFunction(browseSession, 1));
                    pending.addListener(new ResultRelay(pending, callback2, 2), executor);
                    return;
                }
            }

            default: {
                // Uses the same count-then-collect scheme as kind 3, but each item becomes a
                // MediaResultItem whose position is derived from its index, and the list goes out
                // through the batch's sender.
                BitmapBatch bitmapBatch = (BitmapBatch) this.owner;
                AtomicInteger atomicInt = (AtomicInteger)this.target;
                int i = atomicInt.incrementAndGet();
                List mediaItems = (List)this.state;
                if (i == mediaItems.size()) {
                    ArrayList sortedMediaItems = new ArrayList();
                    int j = 0;
                    while (true) {
                        List futures = (List)this.extra;
                        if (j >= futures.size()) break;
                        ListenableFuture future = (ListenableFuture)futures.get(j);
                        Bitmap bitmap = null;
                        if (future != null) {
                            try {
                                bitmap = (Bitmap)FutureUtils.get(future);
                            } catch (CancellationException | ExecutionException e) {
                                AppLog.logException("Failed to get bitmap", e);
                            }
                        }
                        LibraryItem mediaItem = (LibraryItem)mediaItems.get(j);
                        MediaPreview mediaPreview = BitmapUtils2.toPreview(mediaItem, bitmap);
                        long position = BitmapUtils2.position(j);
                        MediaResultItem resultItem = new MediaResultItem(null, mediaPreview, position);
                        sortedMediaItems.add(resultItem);
                        ++j;
                    }
                    ListSender sender = (ListSender) bitmapBatch.sender;
                    // When sdkInt is 21 or above, the list is sent as built. Below that it is
                    // first converted with ListUtils5, and a size that differs from the counter's
                    // itemCount is logged but still sent.
                    if (LooperUtils.sdkInt >= 21) {
                        ListSender.sendItems(sender.receiver, sortedMediaItems);
                    } else {
                        List buffer = ListUtils5.toList(sortedMediaItems);
                        ItemCounter itemCounter = (ItemCounter) this.callback;
                        if (buffer.size() != itemCounter.itemCount()) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("Sending ");
                            sb.append(buffer.size());
                            sb.append(" items out of ");
                            sb.append(itemCounter.itemCount());
                            AppLog.logDebug(sb.toString());
                        }
                        ListSender.sendItems(sender.receiver, buffer);
                    }
                }
                return; }
        }
    }
}
