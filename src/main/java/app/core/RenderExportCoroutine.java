/*
 * Coroutine body that runs one audio mix export. It returns false at once if cancelled; otherwise
 * it logs the start, chains progress from a decode source to the caller's callback, redirects the
 * output to an MP3 path when that path differs, and runs a MixExportTask through RenderEngine. A
 * cancellation seen after the task turns the result into false; on success it reports 100 and logs
 * the elapsed time. create copies the captured cancel signal, request and callback into a new
 * instance bound to the given continuation, and invoke runs that copy.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class RenderExportCoroutine extends LambdaBase implements SuspendFunction2 {
    public final CancelSignal cancelCheck;
    public final ExportRequest request;
    public final Action2 progressCallback;

    public RenderExportCoroutine(CancelSignal cancelFlag, ExportRequest exportRequest, ActionCallback actionCallback, Continuation continuation) {
        super(2, continuation);
        this.cancelCheck = cancelFlag;
        this.request = exportRequest;
        this.progressCallback = actionCallback;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        CancelSignal cancelFlag = (CancelSignal) this.cancelCheck;
        // The casts rely on the constructor's types: progressCallback was stored from an
        // ActionCallback argument.
        ActionCallback actionCallback = (ActionCallback) this.progressCallback;
        return new RenderExportCoroutine(cancelFlag, this.request, actionCallback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Each call runs on a fresh instance holding the new continuation, while the signal,
        // request and callback are shared.
        return ((RenderExportCoroutine) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume value before any work starts.
        ResultUtils.throwIfFailure(obj);
        CancelSignal cancelSignal = this.cancelCheck;
        boolean cancelled = (Boolean) cancelSignal.isCancelled();
        ExportRequest exportRequest = this.request;
        // Checked before any setup, so a cancelled export only logs its output path and returns
        // false.
        if (cancelled) {
            String message = "" + exportRequest.outputPath;
            Checks.checkNotNullParameter(message, "message");
            AppLogger.log('I', "Executor: ".concat(message));
            return Boolean.FALSE;
        }
        long currentTimeMillis = System.currentTimeMillis();
        IntCounter progressCounter = new IntCounter();
        StringBuilder sb = PathUtils.builderOf("开始配乐导出 main=", exportRequest.mainPath, "")
                .append(exportRequest.label)
                .append(" out=");
        String outputPath = exportRequest.outputPath;
        Logger3.log("Executor", sb.append(outputPath).toString());
        // Progress is layered: the decode source gets actionCallback, which wraps
        // progressListener, which holds the caller's progressCallback and the start time.
        ExportProgressListener progressListener = new ExportProgressListener(progressCounter, currentTimeMillis, this.progressCallback);
        IntCounter callbackCounter = new IntCounter();
        ActionCallback actionCallback = new ActionCallback(callbackCounter, 2, progressListener);
        DecodeSource decodeSource = new DecodeSource(cancelSignal, actionCallback, 1);
        String mp3Path = Mp3PathUtils.toMp3Path(outputPath);
        // The constructor takes no head or tail path, so after rebuilding the request with the MP3
        // path they are copied from the original request.
        if (!Checks.areEqual(mp3Path, outputPath)) {
            // Export always targets the MP3 path.
            String mainPath = exportRequest.mainPath;
            Checks.checkNotNullParameter(mainPath, "mainPath");
            Checks.checkNotNullParameter(mp3Path, "targetPath");
            String label = exportRequest.label;
            float volume = exportRequest.volume;
            String audioPath = exportRequest.audioPath;
            String format = exportRequest.format;
            exportRequest = new ExportRequest(mainPath, mp3Path, audioPath, format, label, volume);
            exportRequest.headPath = this.request.headPath;
            exportRequest.tailPath = this.request.tailPath;
        }
        String finalPath = exportRequest.outputPath;
        // Logs the format change only when the target path actually changed.
        if (!Checks.areEqual(finalPath, outputPath)) {
            String message = "导出格式统一为 MP3: " + outputPath + "" + finalPath;
            Checks.checkNotNullParameter(message, "message");
            AppLogger.log('I', "RenderEngine: ".concat(message));
        }
        Boolean result = (Boolean) RenderEngine.execute(new MixExportTask(exportRequest, decodeSource, cancelSignal, 0));
        boolean succeeded = result;
        // A cancellation after the task overrides its result, so a late cancel returns false even
        // if the task succeeded.
        if ((Boolean) cancelSignal.isCancelled()) {
            return Boolean.FALSE;
        }
        if (succeeded) {
            // Completion is sent as 100 only on success, through the same callback chain as decode
            // progress.
            actionCallback.invoke(new Integer(100));
            // The elapsed time counts from before setup, so it includes request rebuilding, not
            // just the task.
            Logger3.log("Executor", "" + (System.currentTimeMillis() - currentTimeMillis) + "ms out=" + outputPath);
        }
        return result;
    }
}
