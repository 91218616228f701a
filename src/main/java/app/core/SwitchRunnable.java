/*
 * Runs one of 28 numbered tasks, or a fallback for any other number, chosen by caseId; each task
 * works on three untyped captured values, which it casts to the types it needs. The general
 * constructor stores the values and the number as given. The two typed constructors fix the case
 * to 13 or 10 and put their arguments in the slots those cases read. The tasks append event logs
 * to a cache file, complete futures and result sinks, run fragment transition callbacks, gate
 * media session commands, update playback queues, set up notification controllers and handle
 * export errors. A caller must pair the case number with objects of the matching types, or the
 * casts in run() throw ClassCastException.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.text.StringsKt;

/**
 * Runnable that performs one of several small tasks, selected by {@code caseId},
 * on up to three captured values.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 27, including negatives, takes the
     * default branch.
     */
    public final int caseId;
    /**
     * These three slots have no fixed meaning: each case decides what type they hold and how they
     * are used, so a new case must document its own layout.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Stores arguments in slot order with no checks; a null reaches the case and fails only when
     * that case dereferences it.
     */
    public SwitchRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.caseId = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Fixes the case to 13 (command-gated session request); the String argument is not stored.
     */
    public SwitchRunnable(SessionStub sessionStub, ControllerRecord controllerRecord, PendingResult pendingResult, String str) {
        this.caseId = 13;
        this.primary = sessionStub;
        this.secondary = controllerRecord;
        this.tertiary = pendingResult;
    }

    /**
     * Fixes the case to 10; the handle goes to secondary and the bitmap to tertiary, which is the
     * order case 10 reads them.
     */
    public SwitchRunnable(RefHolder refHolder, Bitmap bitmap, Handle handle) {
        this.caseId = 10;
        this.primary = refHolder;
        this.tertiary = bitmap;
        this.secondary = handle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case returns on its own, so no branch falls through into the next.
        switch (this.caseId) {
            case 0:
                MainThreadNotifier mainThreadNotifier = (MainThreadNotifier) this.primary;
                int sdkInt = MediaUtil.SDK_INT;
                PreviewMediaPlayer previewMediaPlayer = mainThreadNotifier.listener.player;
                previewMediaPlayer.getClass();
                Session2 session2 = previewMediaPlayer.session;
                Request4 event = session2.newEvent();
                // Sends event 1009 on the player's session with a visitor built from the new
                // event, the captured handle and resource key, using visitor case 14.
                session2.sendEvent(event, 1009, new SwitchVisitor(event, (Handle) this.secondary, (ResourceKey) this.tertiary, 14));
                return;
            case 1:
                String str = (String) this.secondary;
                Map<String, String> params = (Map<String, String>) this.tertiary;
                Context context = ((ContextHolder) this.primary).context;
                // Logging is skipped entirely when the holder has no context.
                if (context != null) {
                    // Builds the log path under the external cache directory; if that directory is
                    // null, string concatenation yields a path starting with "null".
                    String str2 = context.getExternalCacheDir() + File.separator + LogFileConfig.FILE_NAME;
                    File file = new File(str2);
                    File parentFile = file.getParentFile();
                    // Proceeds only if the parent directory already exists or was just created; a
                    // null parent means the path has no directory part and needs none.
                    if (parentFile == null || parentFile.exists() || parentFile.mkdirs()) {
                        // A failed or throwing createNewFile ends the task silently, so no partial
                        // write is attempted.
                        if (!file.exists()) {
                            try {
                                if (!file.createNewFile()) {
                                    return;
                                }
                            } catch (IOException unused) {
                                return;
                            }
                        }
                        // Stop appending once the log file is larger than 10 MB.
                        if (file.length() / 1048576 <= 10) {
                            // Integer division means a 10.9 MiB file gives 10 and is still
                            // appended to, while an 11 MiB file gives 11 and is skipped.
                            OutputStreamWriter outputStreamWriter = null;
                            try {
                                // Opens in append mode so each event adds a block after earlier
                                // ones rather than replacing the file.
                                FileOutputStream fileOutputStream = new FileOutputStream(file, true);
                                outputStreamWriter = new OutputStreamWriter(fileOutputStream);
                                StringBuilder sb = new StringBuilder();
                                // Each record is the event code line, a "Params:" line, one "key:
                                // value" line per map entry in the map's iteration order, then a
                                // blank separator line.
                                sb.append("Event code: ").append(str).append("\n");
                                sb.append("Params: ").append("\n");
                                for (Map.Entry<String, String> entry : params.entrySet()) {
                                    sb.append(entry.getKey()).append(": ").append(entry.getValue()).append("\n");
                                }
                                sb.append("\n");
                                outputStreamWriter.write(sb.toString());
                                outputStreamWriter.flush();
                            } catch (IOException unused2) {
                            } finally {
                                // Closing in finally releases the stream even if write or flush
                                // threw; close errors are ignored as well.
                                if (outputStreamWriter != null) {
                                    try {
                                        outputStreamWriter.close();
                                    } catch (IOException unused3) {
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            case 2:
                Handle handle = ((EventHolder) this.primary).handle;
                // Fails before building the result if the holder has no handle.
                Check.checkNotNull(handle);
                // Wraps the captured failure value together with the holder's handle and delivers
                // it to the sink.
                SuccessResult successResult = new SuccessResult((Failure) this.tertiary, handle);
                ResultSink resultSink = (ResultSink) this.secondary;
                resultSink.accept(successResult);
                return;
            case 3:
                // Forwards the holder's code and the captured message to the listener; case 24
                // does the same with a different holder type.
                Integer code = ((CodeHolder) this.secondary).code;
                ((CodeMessageListener) this.primary).onMessage(code, (String) this.tertiary);
                return;
            case 4:
                ViewGroup viewGroup = (ViewGroup) this.primary;
                androidx.fragment.app.SpecialEffectsController.Effect fragmentRecord = (androidx.fragment.app.SpecialEffectsController.Effect) this.tertiary;
                // Ends the view transition on the container first, so the view is released before
                // the effect is marked complete.
                viewGroup.endViewTransition((View) this.secondary);
                try {
                // getAnimationInfo is looked up reflectively on the effect's runtime class and
                // made accessible; any lookup or invocation failure is rethrown as
                // IllegalStateException.
                java.lang.reflect.Method animationInfo = fragmentRecord.getClass().getDeclaredMethod("getAnimationInfo"); animationInfo.setAccessible(true);
                ((androidx.fragment.app.DefaultSpecialEffectsController.SpecialEffectsInfo) animationInfo.invoke(fragmentRecord)).getOperation().completeEffect(fragmentRecord);
                } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
                return;
            case 5:
                androidx.fragment.app.SpecialEffectsController.Effect fragmentRecord2 = (androidx.fragment.app.SpecialEffectsController.Effect) this.tertiary;
                Fragment fragment = ((androidx.fragment.app.SpecialEffectsController.Operation) this.primary).getFragment();
                Fragment fragment2 = ((androidx.fragment.app.SpecialEffectsController.Operation) this.secondary).getFragment();
                // The default transition implementation is read here but not used further in this
                // case.
                TransitionCompat transitionCompat = Transitions.DEFAULT_IMPL;
                try {
                java.lang.reflect.Method isPop = fragmentRecord2.getClass().getDeclaredMethod("isPop"); isPop.setAccessible(true);
                java.lang.reflect.Method enterTransitionCallback = Fragment.class.getDeclaredMethod("getEnterTransitionCallback"); enterTransitionCallback.setAccessible(true);
                // For a pop the second operation's fragment receives the enter transition
                // callback, otherwise the first operation's fragment does; both methods are
                // resolved reflectively.
                if ((boolean) isPop.invoke(fragmentRecord2)) {
                    enterTransitionCallback.invoke(fragment2);
                    return;
                } else {
                    enterTransitionCallback.invoke(fragment);
                    return;
                }
                } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
            case 6:
                // Applies the captured rectangle as the transition epicenter for the captured
                // view; primary is not read.
                Impl.setEpicenter((View) this.secondary, (Rect) this.tertiary);
                return;
            case 7:
                Wrapper wrapper = (Wrapper) this.primary;
                ((Listener) this.secondary).onError(wrapper.index, wrapper.key, (Exception) this.tertiary);
                return;
            case 8:
                AppContextProvider provider = (AppContextProvider) this.primary;
                AllEntriesCallback allEntriesCallback = (AllEntriesCallback) this.secondary;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.tertiary;
                provider.getClass();
                try {
                    // Looks up the emoji font loader from the provider's context; a null result is
                    // turned into a RuntimeException that the catch below handles.
                    FontLookupResult lookupResult = FontLookup.find(provider.context);
                    if (lookupResult == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontLoader fontLoader = (FontLoader) lookupResult.loader;
                    // Assigns the executor under the loader's lock so the change is made while
                    // holding the same lock other code on the loader uses.
                    synchronized (fontLoader.lock) {
                        fontLoader.executor = executor;
                    }
                    fontLoader.load(new Callback2(allEntriesCallback, executor));
                    return;
                } catch (Throwable th3) {
                    // Any failure, including a missing provider, is reported to the callback and
                    // the executor is shut down, so no worker threads are left running.
                    allEntriesCallback.failed(th3);
                    executor.shutdown();
                    return;
                }
            case 9:
                Holder holder = (Holder) this.primary;
                ScreenInfo screenInfo = (ScreenInfo) this.secondary;
                CountDownLatch latch = (CountDownLatch) this.tertiary;
                try {
                    // If currentScreenRect throws, holder.value keeps its previous value and the
                    // exception propagates after the latch is released.
                    holder.value = screenInfo.currentScreenRect();
                } finally {
                    // Counting down in finally guarantees a thread waiting on the latch wakes up
                    // even when the screen query fails.
                    latch.countDown();
                }
                return;
            case 10:
                ((Sink) ((RefHolder) this.primary).value).store((Bitmap) this.tertiary, (Handle) this.secondary);
                return;
            case 11:
                AtomicReference<ProgressListener> atomicReference = (AtomicReference) this.primary;
                try {
                    ProgressListener progressListener = atomicReference.get();
                    // The listener may be null; exceptions from onDone are swallowed so the file
                    // deletion and latch countdown below still run.
                    if (progressListener != null) {
                        progressListener.onDone();
                    }
                } catch (Exception unused6) {
                }
                // The result of delete is ignored, so a missing file is not an error.
                new File((String) this.secondary).delete();
                ((CountDownLatch) this.tertiary).countDown();
                return;
            case 12:
                ListenableFuture listenableFuture = (ListenableFuture) this.primary;
                Bitmap bitmap = null;
                try {
                    // A cancelled or failed future is logged and leaves bitmap null, so the
                    // preview is still created and set, just without a bitmap.
                    bitmap = (Bitmap) FutureUtils.getDone(listenableFuture);
                } catch (CancellationException | ExecutionException e) {
                    AppLog.logException("failed to get bitmap", e);
                }
                BitmapPreview bitmapPreview = PreviewFactory.create((Preview) this.tertiary, bitmap);
                ((Context2) this.secondary).set(bitmapPreview);
                return;
            case 13:
                SessionStub sessionStub = (SessionStub) this.primary;
                CommandGate commandGate = sessionStub.commandGate;
                ControllerRecord controllerRecord = (ControllerRecord) this.secondary;
                // Checks command 50004 for this controller; without permission the pending result
                // is completed with null and nothing else runs.
                boolean available = commandGate.isCommandAvailable(controllerRecord, 50004);
                PendingResult pendingResult = (PendingResult) this.tertiary;
                if (!available) {
                    pendingResult.complete(null);
                } else {
                    SessionImpl sessionImpl = sessionStub.session;
                    sessionImpl.markActive(controllerRecord);
                    // Starts from a result with code -6 and wraps it in a future, so the listener
                    // and transform below run on a result that is set from the start.
                    SessionResult sessionResult = SessionResult.ofCode(-6);
                    ResultFuture resultFuture = new ResultFuture(sessionResult);
                    // The listener runs on the session's executor; the transformed future is then
                    // forwarded into the pending result on a direct executor.
                    resultFuture.addListener(new ResultTask(sessionImpl, resultFuture, controllerRecord, 0), new SessionExecutor(sessionImpl, 0));
                    AbstractFuture transformed = MediaUtil.transformAsync(resultFuture, new CallbackDispatcher(sessionStub, null, null, 6));
                    transformed.addListener(new ResultForwarder(transformed, pendingResult, 1), DirectExecutor.INSTANCE);
                }
                return;
            case 14:
                SessionStub sessionStub2 = (SessionStub) this.primary;
                CommandGate commandGate2 = sessionStub2.commandGate;
                ControllerRecord controllerRecord2 = (ControllerRecord) this.secondary;
                // The custom command string is passed to the session only if command 50002 is
                // available to this controller; otherwise it is dropped silently.
                if (commandGate2.isCommandAvailable(controllerRecord2, 50002)) {
                    sessionStub2.session.handleCommand(controllerRecord2, (String) this.tertiary);
                }
                return;
            case 15:
                SessionImpl sessionImpl2 = (SessionImpl) this.primary;
                ControllerRecord controllerRecord3 = (ControllerRecord) this.secondary;
                ControllerCallback controllerCallback = controllerRecord3.callback;
                String id = (String) this.tertiary;
                // Registers the controller under the id and then its callback under the same id,
                // so both registries can be looked up by one key.
                sessionImpl2.idRegistry.put(id, controllerRecord3);
                sessionImpl2.callbackRegistry.register(controllerCallback, id);
                return;
            case 16:
                PreviewMediaPlayer playerBridge = (PreviewMediaPlayer) this.primary;
                MediaSourceBuilder itemList = ((ItemSource) this.secondary).items();
                Session2 session22 = playerBridge.session;
                PlaybackController2 playbackController = session22.player;
                QueueState queueState = session22.queue;
                // Replaces the queue's items with a copy of the source list.
                queueState.items = ItemSequence.copyOf(itemList);
                // The first and current item are only updated when the new list is non-empty; an
                // empty list leaves the previous ones in place.
                if (!itemList.isEmpty()) {
                    queueState.firstItem = (MediaEntry) itemList.get(0);
                    queueState.currentItem = (MediaEntry) this.tertiary;
                }
                // The resolved item is computed only once, when none is stored yet; later calls
                // keep the existing value.
                if (((MediaEntry) queueState.resolvedItem) == null) {
                    queueState.resolvedItem = QueueState.resolveItem(playbackController, (ItemSequence) queueState.items, (MediaEntry) queueState.firstItem, (QueueOptions) queueState.options);
                }
                // Syncs the queue position with the player's current position after every update.
                queueState.updatePosition(playbackController.getPosition());
                return;
            case 17:
                SessionImpl sessionImpl3 = (SessionImpl) this.primary;
                ((Runnable) this.secondary).run();
                sessionImpl3.host.stub.onCommandDone((ControllerRecord) this.tertiary);
                return;
            case 18:
                PendingKeyEvent pendingKeyEvent = (PendingKeyEvent) this.primary;
                SessionImpl sessionImpl4 = (SessionImpl) pendingKeyEvent.owner;
                ControllerRecord controllerRecord4 = (ControllerRecord) this.secondary;
                // Local controllers get the key event dispatched directly; others trigger
                // dispatcher task 7 for the controller's client.
                if (sessionImpl4.isLocalController(controllerRecord4)) {
                    sessionImpl4.dispatchKeyEvent((KeyEvent) this.tertiary, false);
                } else {
                    Object clientInfo = controllerRecord4.client;
                    Dispatcher dispatcher = sessionImpl4.dispatcher;
                    dispatcher.dispatch(1, new DispatchTask(dispatcher, 7), clientInfo, true);
                }
                // Clears the pending marker in both branches so the same key event is not handled
                // twice.
                pendingKeyEvent.pending = null;
                return;
            case 19:
                MediaLibraryServiceBase notificationService = (MediaLibraryServiceBase) this.primary;
                NotificationState notificationState = (NotificationState) this.secondary;
                HashMap controllers = notificationState.controllers;
                SessionHandle sessionEntry = (SessionHandle) this.tertiary;
                // A controller is built only once per session entry; repeat calls skip straight to
                // resetting the listener.
                if (!controllers.containsKey(sessionEntry)) {
                    SessionHandle sessionHandle = (SessionHandle) sessionEntry;
                    MediaLibraryServiceBase service = notificationState.service;
                    ControllerListener controllerListener = new ControllerListener(service, sessionHandle);
                    Bundle connectionHints = new Bundle();
                    // Marks the connection as coming from the notification manager through a
                    // connection hint.
                    connectionHints.putBoolean("androidx.media3.session.MediaNotificationManager", true);
                    SessionToken sessionToken = sessionEntry.impl.token;
                    Bundle emptyBundle = Bundle.EMPTY;
                    MediaUtil.checkThread();
                    Bundle hintsCopy = new Bundle(connectionHints);
                    Looper mainLooper = Looper.getMainLooper();
                    ControllerFuture controllerFuture = new ControllerFuture(mainLooper);
                    // The extra task is created only for legacy session tokens; otherwise null is
                    // passed.
                    IndexedTask bitmapTask = sessionToken.info.isLegacy() ? new IndexedTask(14, new ServiceRef(service)) : null;
                    ServiceHandler serviceHandler = new ServiceHandler(service, sessionToken, hintsCopy, controllerListener, mainLooper, controllerFuture, bitmapTask);
                    // Initialization is posted to the main looper, or run at once if already on
                    // it, matching the looper the future was created with.
                    MediaUtil.postOrRun(new Handler(mainLooper), new InitTask(controllerFuture, serviceHandler, 0));
                    // The future is stored in the map before its listener is attached, so a later
                    // call sees the entry even before the connection finishes.
                    controllers.put(sessionEntry, controllerFuture);
                    controllerFuture.addListener(new ConnectCallback(notificationState, controllerFuture, controllerListener, (SessionHandle) sessionEntry, 5), notificationState.mainExecutor);
                }
                // Runs on every call, whether or not a controller was just created.
                sessionEntry.impl.listener = new TaskHolder(4, notificationService);
                return;
            case 20:
                SessionImpl sessionImpl5 = (SessionImpl) this.primary;
                // Once the session is released the callback is skipped, so handlers never see a
                // released player wrapper.
                if (!sessionImpl5.isReleased()) {
                    PlayerWrapper playerWrapper = sessionImpl5.playerWrapper;
                    ((CallbackHandler) this.secondary).handle(playerWrapper, (CallbackInfo) this.tertiary);
                }
                return;
            case 21:
                IndexedItem indexedItem = (IndexedItem) this.primary;
                ((ItemListener) this.secondary).onItemEvent(indexedItem.index, (MediaEntry) indexedItem.item, (ItemEvent) this.tertiary);
                return;
            case 22:
                Session2 session23 = (Session2) ((PreviewMediaPlayer) ((ListenerWrapper) this.primary).delegate).session;
                Pair pair = (Pair) this.secondary;
                // Cases 22 and 23 route an item event or error for the pair's index and entry to
                // the session behind the wrapped player.
                session23.onItemEvent((Integer) pair.first, (MediaEntry) pair.second, (ItemEvent) this.tertiary);
                return;
            case 23:
                Session2 session24 = (Session2) ((PreviewMediaPlayer) ((ListenerWrapper) this.primary).delegate).session;
                Pair pair2 = (Pair) this.secondary;
                session24.onItemError((Integer) pair2.first, (MediaEntry) pair2.second, (Exception) this.tertiary);
                return;
            case 24:
                Integer statusCode = ((RecordController2) this.secondary).code;
                ((CodeMessageListener) this.primary).onMessage(statusCode, (String) this.tertiary);
                return;
            case 25:
                ListenableFuture listenableFuture2 = (ListenableFuture) this.primary;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.secondary;
                ActionCallback actionCallback = (ActionCallback) this.tertiary;
                try {
                    // Blocks until the service handler future completes; a failure in get lands in
                    // the outer catch and reports null.
                    ServiceHandler resolver = (ServiceHandler) listenableFuture2.get();
                    try {
                        // The path is the current item's id when there is at least one item; a
                        // null, blank or invalid id becomes null.
                        String path = resolver.getItemCount() > 0 ? resolver.getCurrentItem().id : null;
                        if (path == null || StringsKt.isBlank(path) || !FileNameUtils.isValid(path)) {
                            path = null;
                        }
                        ErrorLog.d("ServicePlaybackPathResolver: resolved path=" + path);
                        ActionCallback pathCallback = actionCallback;
                        // The shared flag makes sure the callback fires at most once, even if
                        // another route also tries to report a result.
                        if (atomicBoolean.compareAndSet(false, true)) {
                            pathCallback.invoke(path);
                        }
                    } finally {
                        // The resolver is released whether or not the callback ran or threw.
                        resolver.release();
                    }
                } catch (Exception e2) {
                    PathUtils.warn("ServicePlaybackPathResolver: resolve failed: ", e2.getMessage());
                    ActionCallback pathCallback2 = actionCallback;
                    if (atomicBoolean.compareAndSet(false, true)) {
                        pathCallback2.invoke(null);
                    }
                }
                return;
            case 26:
                ExportRequest exportRequest = (ExportRequest) this.primary;
                MediaSourceBuilder exportItems = ((ItemSource) this.secondary).items();
                String str3 = (String) exportRequest.labels.first;
                String str4 = (String) exportRequest.labels.second;
                TaskHolder listenerHolder = exportRequest.listenerHolder;
                ExportError exportError = (ExportError) this.tertiary;
                int errorCode = exportError.errorCode;
                MediaTransformer exporter = (MediaTransformer) listenerHolder.target;
                // Error 7003 while the exporter is in state 1 to 6 resets the result to status 6
                // and restarts full input processing instead of reporting the error.
                if (errorCode == 7003) {
                    int exportState = exporter.state;
                    if (exportState == 5 || exportState == 6 || exportState == 1 || exportState == 2 || exportState == 3 || exportState == 4) {
                        exporter.pendingTask = null;
                        exporter.currentExport = null;
                        ExportResultBuilder cancelledResult = exporter.result;
                        cancelledResult.reset();
                        cancelledResult.status = 6;
                        MediaTransformer.processFullInput(exporter);
                        return;
                    }
                }
                // Otherwise the items, any non-null labels and the error are recorded, event 22 is
                // queued and flushed, and the exporter returns to state 0.
                exporter.result.items.addAll(exportItems);
                ExportResultBuilder exportResult = exporter.result;
                if (str3 != null) {
                    exportResult.firstLabel = str3;
                }
                if (str4 != null) {
                    exportResult.secondLabel = str4;
                }
                exportResult.error = exportError;
                exporter.currentExport = null;
                EventTask eventTask = new EventTask(exporter, 22, exportError);
                EventQueue eventQueue = exporter.taskQueue;
                // The queued event is delivered by flush right away, before the state is reset.
                eventQueue.enqueue(-1, eventTask);
                eventQueue.flush();
                exporter.state = 0;
                return;
            case 27:
                ListenableFuture sourceFuture = (ListenableFuture) this.primary;
                Context2 target = (Context2) this.secondary;
                ResultFunction function = (ResultFunction) this.tertiary;
                Object result;
                try {
                    // getDone reads an already-finished future, so this case expects to run only
                    // after the source future has completed.
                    result = FutureUtils.getDone(sourceFuture);
                } catch (CancellationException e) {
                    // Cancellation of the source propagates as cancellation of the target without
                    // interrupting it.
                    target.cancel(false);
                    return;
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    // An ExecutionException is unwrapped so the target fails with the original
                    // cause; the wrapper itself is used only when it has no cause.
                    target.setException(cause != null ? cause : e);
                    return;
                } catch (RuntimeException | Error e) {
                    target.setException(e);
                    return;
                }
                try {
                    // Any throwable from the function becomes the target's failure, so the target
                    // is always finished on this path.
                    target.complete(function.apply(result));
                } catch (Throwable e) {
                    target.setException(e);
                }
                return;
            default:
                Context2 context2 = (Context2) this.primary;
                Runnable runnable = (Runnable) this.secondary;
                Object obj = this.tertiary;
                try {
                    // A cancelled context skips the task entirely; otherwise the task runs and the
                    // captured value becomes the result.
                    if (!context2.isCancelled()) {
                        runnable.run();
                        context2.set(obj);
                        return;
                    }
                    return;
                } catch (Throwable th4) {
                    // A throw from the task, or from set, fails the context instead of escaping
                    // run().
                    context2.setException(th4);
                    return;
                }
        }
    }
}
