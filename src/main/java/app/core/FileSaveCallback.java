/*
 * Receives a file name and full path as its two invoke arguments and passes them, with the save
 * context's target directory, to FileExporter.export together with a new ExportRunnable built from
 * the encoder, callback, context and activity; invoke then returns Unit.INSTANCE.
 */
package app.core;

import android.app.Activity;
import kotlin.Unit;

/**
 * 文件保存回调
 *
 * <p>收到文件名与完整路径后交给 FileExporter 导出
 */
public final class FileSaveCallback implements SuspendFunction2 {
    public final Activity activity;
    public final SaveContext saveContext;
    public final CancelSignal source;
    public final ExportCallback callback;

    public FileSaveCallback(Activity activity, SaveContext saveContext, MediaEncoder source, ExportCallback callback) {
        this.activity = activity;
        this.saveContext = saveContext;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scopeObj, Object resultContinuation) {
        // Despite their parameter names, the first argument is the file name with extension and
        // the second the full path; a non-String argument throws ClassCastException.
        String fileNameWithExt = (String) scopeObj;
        String fileFullPath = (String) resultContinuation;

        // source is declared as CancelSignal, but the constructor only accepts a MediaEncoder, so
        // this cast holds.
        FileExporter.export(
                activity, saveContext.getTargetDir(), fileNameWithExt, fileFullPath,
                new ExportRunnable((MediaEncoder) source, callback, saveContext, activity, 3)
        );

        return Unit.INSTANCE;
    }
}
