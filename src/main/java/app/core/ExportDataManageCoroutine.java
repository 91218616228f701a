/*
 * Each run builds a fresh instance: invoke calls create and then invokeSuspend with Unit, which
 * does all the work in one pass with no suspension point. It lists the export folder under
 * external storage and skips entries that aren't files or that ErrorLog.isAudio rejects. The rest
 * are copied to AppDirs.AudioDir, and each successful copy is recorded with source type Cut. UI
 * calls go through runOnUiThread, so they reach the main thread whichever thread runs this body.
 */
package app.core;

import android.os.Environment;

import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.module.set.activity.ExportDataManageActivity;
import com.ab.main.ui.utils.CommonSqlOperUtil;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Background step of "search again": audio files saved earlier to the public export folder that
 * are missing from the app's audio folder (same name and size count as present) are copied back
 * and recorded; then the loading dialog closes and a toast confirms.
 */
public final class ExportDataManageCoroutine extends Coroutine implements SuspendFunction2 {
    public final ExportDataManageActivity activity;

    public ExportDataManageCoroutine(ExportDataManageActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ExportDataManageCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ExportDataManageCoroutine) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwIfFailure(result);
        File[] files = new File(Environment.getExternalStorageDirectory(), AudioExportUtil.getExportDirectory()).listFiles();
        // listFiles returns null when the folder is missing or unreadable; nothing is copied then,
        // but the dialog still closes and the toast still shows.
        if (files != null) {
            for (File file : files) {
                if (!file.isFile() || !ErrorLog.isAudio(file.getPath())) {
                    continue;
                }
                File copy = new File(AppDirs.AudioDir, file.getName());
                // For example, song.mp3 of 1,024 bytes in both folders is skipped, while a
                // 1,000-byte copy in the audio folder is copied again.
                if (copy.exists() && copy.length() == file.length()) {
                    continue;
                }
                if (AudioFileUtils.copyFileIfPresent(file.getPath(), copy.getPath())) {
                    // Only a copy that reported success gets an exportInsert record, so a failed
                    // copy is never recorded.
                    new CommonSqlOperUtil().exportInsert(copy, CommonContent.ExportSourceType.Cut);
                }
            }
        }
        // Runs after the loop whether or not anything was copied, so the loading dialog always
        // closes.
        activity.runOnUiThread(() -> {
            PayHelper.hideLoading(activity);
            PathUtils.showToast(StringIds.str_export_in_tip, "getString(...)");
        });
        return Unit.INSTANCE;
    }
}
