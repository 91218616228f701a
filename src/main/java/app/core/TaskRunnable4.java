/*
 * Packs four deferred jobs into one Runnable, chosen by kind. Kind 0 finishes an
 * AudioPlayerController connection once its controller future is ready. Kind 1 fills images for a
 * batch of media items when the last of several counted runs arrives, and kind 2 handles an
 * incoming session command for a ListSender. Any other kind shows a dialog for a ComponentBuilder.
 * The typed constructors fix kinds 0 and 2, and the general constructor takes its kind as a
 * parameter. What each field means depends on the kind.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskRunnable4 implements Runnable {
    /**
     * 0 is the controller connection, 1 the batch image fill and 2 the session command; any other
     * value runs the dialog branch.
     */
    public final int kind;
    public final Object receiver;
    public final Object argA;
    /**
     * Kind 0 uses it as the connection generation and kind 1 as the slot of the first item. Kind 2
     * uses it as the command code when no SessionCommand is given, and the default branch passes
     * it to the DownloadHandle.
     */
    public final int baseIndex;
    public final Object argC;
    public final Object argD;

    public TaskRunnable4(AudioPlayerController audioPlayerController, int i, ListenableFuture controllerFuture, AudioInfo audioInfo, CancelSignal cancelSignal) {
        this.kind = 0;
        this.receiver = audioPlayerController;
        this.baseIndex = i;
        this.argA = controllerFuture;
        this.argC = audioInfo;
        this.argD = cancelSignal;
    }

    public TaskRunnable4(ListSender listSender, SessionCommand sessionCommand, int i, CallerInfo callerInfo, ControllerCallback controllerCallback) {
        this.kind = 2;
        this.receiver = listSender;
        this.argA = sessionCommand;
        this.baseIndex = i;
        this.argC = callerInfo;
        this.argD = controllerCallback;
    }

    /**
     * The argument order differs from the fields: obj2 goes to argA, the List to argC, the
     * ArrayList to argD and i to baseIndex, with i2 as the kind.
     */
    public TaskRunnable4(Object obj, Object obj2, List list, ArrayList arrayList, int i, int i2) {
        this.kind = i2;
        this.receiver = obj;
        this.argA = obj2;
        this.argC = list;
        this.argD = arrayList;
        this.baseIndex = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ListenableFuture listenableFuture = (ListenableFuture) this.argA;
                AudioInfo audioInfo = (AudioInfo) this.argC;
                CancelSignal cancelSignal = (CancelSignal) this.argD;
                AudioPlayerController audioPlayerController = (AudioPlayerController) this.receiver;
                int i = this.baseIndex;
                // A connection from an older generation, or one arriving after release, is dropped
                // so that a stale future cannot install its controller.
                if (audioPlayerController.released || i != audioPlayerController.generation) {
                    Logger3.debug("AudioPlayerController.connect async ignored: generation=" + i + ", current=" + audioPlayerController.generation);
                    return;
                }
                try {
                    // get blocks if the future is not done yet. A failed future's
                    // ExecutionException and a cancelled future's CancellationException both end
                    // in the catch below.
                    Object obj = listenableFuture.get();
                    audioPlayerController.controller = (PlaybackController) obj;
                    Intrinsics.requireNotNull(obj);
                    // Any release callback left from an earlier connection runs before a new one
                    // is registered, so only one stays pending.
                    CallbackTask callbackTask = audioPlayerController.pendingRelease;
                    if (callbackTask != null) {
                        callbackTask.run();
                    }
                    // The new action is added to the shared Registry list under its lock, then
                    // wrapped as the pending release for the next connection.
                    ActionLambda actionLambda = new ActionLambda((Object) audioPlayerController.controller, 3, (Object) audioPlayerController);
                    synchronized (Registry.LOCK) {
                        Registry.entries.add(actionLambda);
                    }
                    audioPlayerController.pendingRelease = new CallbackTask(0, actionLambda);
                    audioPlayerController.prepareAudio((PlaybackController) audioPlayerController.controller, audioInfo, i);
                    // The generation is checked again after prepareAudio; cancelSignal fires only
                    // if no newer connection began meanwhile.
                    if (i == audioPlayerController.generation) {
                        cancelSignal.invoke();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    ErrorLog.log("AudioPlayerController.connect failed: ", e.getMessage());
                    return;
                }
            case 1:
                Connector connector = (Connector) this.receiver;
                // getClass makes a null receiver fail here with NullPointerException.
                connector.getClass();
                AtomicInteger atomicInteger = (AtomicInteger) this.argA;
                // Each run counts one arrival, and only the run whose count reaches list.size()
                // goes on, so images are set once, after all runs have arrived. For example, with
                // three items the runs at counts 1 and 2 return, and the third fills all three
                // slots.
                int incrementAndGet = atomicInteger.incrementAndGet();
                List list = (List) this.argC;
                if (incrementAndGet == list.size()) {
                    int i2 = 0;
                    while (true) {
                        List list2 = (List) this.argD;
                        if (i2 < list2.size()) {
                            ListenableFuture listenableFuture2 = (ListenableFuture) list2.get(i2);
                            Bitmap bitmap = null;
                            // A null, failed or cancelled future leaves bitmap null, and the item
                            // is still passed to compose with that null.
                            if (listenableFuture2 != null) {
                                try {
                                    bitmap = (Bitmap) FutureUtils.await(listenableFuture2);
                                } catch (CancellationException | ExecutionException e2) {
                                    AppLog.logException("Failed to get bitmap", e2);
                                }
                            }
                            // The slot is baseIndex plus the item's position; with baseIndex 10,
                            // item 2 goes to slot 12.
                            connector.images.setImage(BitmapUtils2.compose((MediaItem) list.get(i2), bitmap), this.baseIndex + i2);
                            i2++;
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 2:
                ControllerCallback controllerCallback = (ControllerCallback) this.argD;
                ListSender listSender = (ListSender) this.receiver;
                // Nothing happens once the sender's state is closed.
                if (!listSender.state.isClosed()) {
                    boolean isActive = listSender.holder.scope.job.isActive();
                    SessionCommand sessionCommand = (SessionCommand) this.argA;
                    int i3 = this.baseIndex;
                    CallerInfo callerInfo = (CallerInfo) this.argC;
                    // A command that arrives before the holder's job is active is logged and
                    // dropped. The log shows its custom action, or the numeric code when there is
                    // no SessionCommand, plus the caller's pid.
                    if (!isActive) {
                        StringBuilder builder = new StringBuilder("Ignore incoming session command before initialization. command=");
                        builder.append(sessionCommand == null ? Integer.valueOf(i3) : sessionCommand.customAction);
                        builder.append(", pid=");
                        builder.append(callerInfo.identity.pid);
                        AppLog.logWarning(builder.toString());
                        return;
                    }
                    ControllerInfo controllerInfo = listSender.toControllerInfo(callerInfo);
                    ToolbarBinding toolbarBinding = listSender.commandHandler;
                    // A SessionCommand goes to handleCommand and a bare code to handleCode; a
                    // false result skips the reply.
                    if (!(sessionCommand != null ? toolbarBinding.handleCommand(controllerInfo, sessionCommand) : toolbarBinding.handleCode(controllerInfo, i3))) {
                        return;
                    }
                    try {
                        controllerCallback.sendResult(controllerInfo);
                        return;
                    } catch (RemoteException e3) {
                        AppLog.logError("Exception in " + controllerInfo, e3);
                        return;
                    }
                }
                return;
            default:
                ComponentBuilder componentBuilder = (ComponentBuilder) this.receiver;
                componentBuilder.getClass();
                DialogCallback dialogCallback = new DialogCallback(26);
                ArrayList arrayList2 = (ArrayList) this.argD;
                int i4 = this.baseIndex;
                ArrayList arrayList3 = (ArrayList) this.argC;
                // The dialog is shown on the Activity in argA with the list in argC. The
                // DownloadHandle gets the builder, the argD list, the index and that same argC
                // list.
                ActivityDialogs.show((Activity) this.argA, arrayList3, dialogCallback, new DownloadHandle(componentBuilder, arrayList2, i4, arrayList3));
                return;
        }
    }
}
