/*
 * Coroutine body that saves every exported file to the public download folder. invoke builds a
 * fresh task through create and runs invokeSuspend, which copies the files one by one and tallies
 * each outcome. The three counts are formatted into one message, shown as a toast on the UI thread
 * after the loading dialog is hidden.
 */
package app.core;

import com.ab.main.ui.module.set.activity.ExportDataManageActivity;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Background step of "save all": copies each exported file to the public download folder, then on
 * the main thread closes the loading dialog and shows the result (saved, skipped, failed counts).
 */
public final class ExportTask extends Coroutine implements SuspendFunction2 {
    public final List<?> paths;
    public final ExportDataManageActivity activity;

    public ExportTask(List<?> paths, ExportDataManageActivity activity, Continuation continuation) {
        super(2, continuation);
        this.paths = paths;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ExportTask(paths, activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ExportTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before any file is touched.
        ResultUtils.throwIfFailure(result);
        int saved = 0;
        int skipped = 0;
        int failed = 0;
        // "Save all" hands the existing files (BatchSaveExportCoroutine); a path string names the same file.
        for (Object path : paths) {
            ExportStatus status = AudioExportUtil.exportToDownloads(activity, null, new File(String.valueOf(path))).status;
            // FAILED and RUNTIME_ENV_BLOCKED count as failures, while duplicates, missing sources
            // and FREE_TIMEOUT count as skipped. For example, SUCCESS, SUCCESS, SKIPPED_DUPLICATE
            // and FAILED give 2 saved, 1 skipped and 1 failed.
            if (status == ExportStatus.SUCCESS) {
                saved++;
            } else if (status == ExportStatus.FAILED || status == ExportStatus.RUNTIME_ENV_BLOCKED) {
                failed++;
            } else {
                skipped++;
            }
        }
        String message = String.format(PathUtils.getString(StringIds.str_save_all_result, "getString(...)"), saved, skipped, failed);
        // The message is built first, so the main thread only hides the loading dialog and shows
        // the toast.
        activity.runOnUiThread(() -> {
            PayHelper.hideLoading(activity);
            ToastFeedback.showToast(message, false);
        });
        return Unit.INSTANCE;
    }
}
