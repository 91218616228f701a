/*
 * Runs one of several deferred actions, chosen by caseId, on a stored target, int index and
 * payload. What each of these means depends on the case. The actions are: updating audio-dub
 * progress, running a keyed check on a list entry, forwarding an event, writing a pair to a sink,
 * pruning an invalid web media URL and refreshing the visible list, notifying subscriptions,
 * sending a session result over a binder, or dispatching to a session. The runnable is built once
 * and its work happens only when run is called.
 */
package app.core;

import android.os.RemoteException;
import android.util.Pair;

import com.ab.main.app.CxwkApplication;
import com.ab.main.ui.module.audio.activity.AudioDubActivity;
import com.ab.main.ui.module.export.web.activity.HtmlContentExportActivity;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the branch in run. Any value outside 0 to 6 falls to the default session dispatch.
     */
    public final int caseId;
    public final Object target;
    public final int index;
    public final Object payload;

    /**
     * The two constructors differ only in parameter order, so callers may pass the int before or
     * after the payload. Both store the same three values.
     */
    public ActionRunnable2(Object obj, int i, Object obj2, int caseId) {
        this.caseId = caseId;
        this.target = obj;
        this.index = i;
        this.payload = obj2;
    }

    public ActionRunnable2(Object obj, Object obj2, int i, int caseId) {
        this.caseId = caseId;
        this.target = obj;
        this.payload = obj2;
        this.index = i;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0:
                AudioDubActivity dubActivity = (AudioDubActivity) target;
                int i = index;
                Object update = payload;
                int mode = AudioDubActivity.defaultMode;
                dubActivity.updateProcessingProgress(i, update);
                // The notification uses the same index, with its text produced by formatEta from
                // that index.
                Notifier.show(dubActivity, i, dubActivity.formatEta(i));
                return;
            case 1:
                BlockMeta blockMeta = (BlockMeta) target;
                // BlockMeta's slots are used by position: fifth holds the handler, fourth the
                // list, and third the AtomicReference that receives the outcome.
                SuspendFunction2 handler = (SuspendFunction2) blockMeta.fifth;
                // index must lie within the list's bounds, or get throws
                // IndexOutOfBoundsException.
                Object value = ((List) blockMeta.fourth).get(index);
                String key = (String) payload;
                // The handler must return a Boolean. Unboxing a null result would throw
                // NullPointerException.
                boolean result = ((Boolean) handler.invoke(value, key)).booleanValue();
                if (!result) {
                    ErrorLog.logMissing(key);
                }
                ((AtomicReference) blockMeta.third).set(new CharPair(key, result));
                return;
            case 2:
                EventHandler2 handler2 = ((Holder) target).handler;
                int eventId = index;
                Serializable serializable = (Serializable) payload;
                handler2.handle(eventId, serializable);
                return;
            case 3:
                TypedPair source = (TypedPair) target;
                // The getClass calls act as null checks on the source and the sink before the
                // write.
                source.getClass();
                Sink sink = (Sink) payload;
                sink.getClass();
                sink.write(source.left, source.right, index);
                return;
            case 4:
                HtmlContentExportActivity activity = (HtmlContentExportActivity) target;
                String url = (String) payload;
                int type = index;
                MediaCollection collection = activity.mediaCollection;
                boolean isRemoved = false;
                // The map and the list are changed under the collection's lock so the two stay
                // consistent. A URL is removed from a list only when it was present in the
                // matching map.
                synchronized (collection) {
                    Intrinsics.checkNotNullParameter(url, "url");
                    // When StringUtils.isEmpty reports the URL empty, or type is not 0, 1 or 2,
                    // nothing is removed. isRemoved then stays false and no UI work follows.
                    if (!StringUtils.isEmpty(url)) {
                        if (type == 0) {
                            if (collection.audioMap.remove(url) != null) {
                                // Drops the audio list entries matched by an ArgFunction built
                                // from the URL.
                                ListUtils2.removeAll(collection.audioList, new ArgFunction(url, 2));
                                Logger3.log("WebMedia removed invalid audio: ".concat(url));
                                isRemoved = true;
                            }
                        } else if (type == 1) {
                            if (collection.videoMap.remove(url) != null) {
                                ListUtils2.removeAll(collection.videoList, new ArgFunction(url, 3));
                                Logger3.log("WebMedia removed invalid video: ".concat(url));
                                isRemoved = true;
                            }
                        } else if (type == 2 && collection.imageMap.remove(url) != null) {
                            ListUtils2.removeAll(collection.imageList, new ArgFunction(url, 4));
                            Logger3.log("WebMedia removed invalid image: ".concat(url));
                            isRemoved = true;
                        }
                    }
                }
                // The UI refresh runs outside the lock, after the removal has finished.
                if (isRemoved) {
                    int str_web_export_empty_removed = StringIds.str_web_export_empty_removed;
                    CxwkApplication application = CxwkApplication.instance;
                    String string = AppContextHolder2.get().getString(str_web_export_empty_removed);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Logger3.warn(string);
                    
                    // Counts are refreshed for every removed type. The result list is rebuilt only
                    // for audio or video, and only while that tab is selected.
                    activity.refreshCounts();
                    
                    if (type == 0 && activity.binding.findAudioTv.isSelected()) {
                        activity.resultList.clear();
                        ArrayList arrayList = activity.resultList;
                        List values;
                        MediaCollection audioCollection = activity.mediaCollection;
                        synchronized (audioCollection) {
                            // The copy is taken under the lock, so the snapshot matches the
                            // collection after the removal.
                            values = ListUtils2.copyOf(audioCollection.audioList);
                        }
                        arrayList.addAll(values);
                        activity.resultAdapter.notifyDataSetChanged();
                        if (activity.mediaCollection.getAudioCount() == 0) {
                            // selectTab(-1) runs once the last audio entry is gone.
                            activity.selectTab(-1);
                        }
                    } else if (type == 1 && activity.binding.findVideoTv.isSelected()) {
                        activity.resultList.clear();
                        ArrayList arrayList2 = activity.resultList;
                        List values2;
                        MediaCollection videoCollection = activity.mediaCollection;
                        synchronized (videoCollection) {
                            values2 = ListUtils2.copyOf(videoCollection.videoList);
                        }
                        arrayList2.addAll(values2);
                        activity.resultAdapter.notifyDataSetChanged();
                        if (activity.mediaCollection.getVideoCount() == 0) {
                            activity.selectTab(-1);
                        }
                    }
                }
                return;
            case 5:
                // CopyOnWriteArraySet iterates over a snapshot, so subscriptions added or removed
                // during the dispatch do not disturb this loop.
                for (Subscription subscription : (CopyOnWriteArraySet<Subscription>) target) {
                    if (!subscription.cancelled) {
                        int progress = index;
                        // -1 means there is no progress value. For example, index 40 reports
                        // progress 40 before dispatching, while index -1 only dispatches.
                        if (progress != -1) {
                            subscription.handler.onProgress(progress);
                        }
                        // Cancelled subscriptions are skipped entirely and are never marked
                        // notified.
                        subscription.notified = true;
                        Object value2 = subscription.value;
                        ((Dispatcher) payload).dispatch(value2);
                    }
                }
                return;
            case 6:
                Future future = (ListenableFuture) payload;
                int sequenceNumber = index;
                ServiceHolder serviceHolder = (ServiceHolder) target;
                serviceHolder.getClass();
                SessionResult result2;
                try {
                    // get blocks until the future completes. Check.notNull rejects a null result.
                    result2 = (SessionResult) future.get();
                    Check.notNull(result2, "SessionResult must not be null");
                } catch (CancellationException e) {
                    AppLog.logError("Session operation cancelled", e);
                    result2 = new SessionResult(1);
                } catch (ExecutionException | InterruptedException e2) {
                    AppLog.logError("Session operation failed", e2);
                    result2 = new SessionResult(-1);
                }
                RemoteBinder binder = serviceHolder.binder;
                // Without a binder nothing is sent. A RemoteException during sending is only
                // logged, not rethrown.
                if (binder != null) {
                    try {
                        binder.sendResult(serviceHolder.sessionId, sequenceNumber, result2.getCode());
                    } catch (RemoteException e3) {
                        AppLog.logWarning("Error in sending");
                    }
                }
                return;
            default:
                // Unwraps the CompressTask to its Wrapper and that wrapper's session. The pair's
                // Integer and EventKey are then passed along with index.
                Session2 session2 = (Session2) ((Wrapper) ((CompressTask) target).target).session;
                Pair<Integer, Object> pair = (Pair) payload;
                session2.dispatch((Integer) pair.first, (EventKey) pair.second, index);
                return;
        }
    }
}
