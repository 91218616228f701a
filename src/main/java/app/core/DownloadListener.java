/*
 * Reacts to download events for the file at path. On completion it validates the file against key,
 * then either posts a result through the handle or hands off to a background worker. On failure it
 * deletes the file and reports the error. Progress events become tasks posted through the same
 * handle, and onDetached and onReady only check their argument.
 */
package app.core;

public final class DownloadListener extends ViewTreeHelper {

    public final String path;

    public final String key;

    public final DownloadHandle callback;

    public DownloadListener(DownloadHandle handle, String filePath, String cacheKey) {
        this.callback = handle;
        this.path = filePath;
        this.key = cacheKey;
    }

    @Override
    public final void onAttached(DownloadInfo task) {
        Intrinsics.checkNotNullParameter(task, "task");
        String keyValue = this.key;
        String pathValue = this.path;
        DownloadException2 validationError = WebMediaUtils.validateMediaFile(pathValue, keyValue);
        DownloadHandle handle = this.callback;
        // A failed check deletes the file before failing the handle, so an invalid file is not
        // left at path.
        if (validationError != null) {
            WebMediaUtils.deleteFile(pathValue);
            Throwable err = validationError;
            handle.fail(err);
            return;
        }
        String tag = (String) handle.tag;
        DownloadTarget target = (DownloadTarget) handle.target;
        int mode = handle.mode;
        // Mode 0 finishes by posting to the handle; any other mode goes to BackgroundExecutor with
        // a DownloadWorker that carries mode.
        if (mode == 0) {
            handle.post(new ActionLambda(target, 17, tag));
        } else {
            BackgroundExecutor.runBackground(new DownloadWorker(tag, mode, target, handle));
        }
    }

    @Override
    public final void onFailure(DownloadInfo task, Throwable e) {
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(e, "e");
        WebMediaUtils.deleteFile(this.path);
        this.callback.fail(e);
    }

    @Override
    public final void onDetached(DownloadInfo task) {
        Intrinsics.checkNotNullParameter(task, "task");
    }

    @Override
    public final void onProgress(DownloadInfo task, int current, int total) {
        Intrinsics.checkNotNullParameter(task, "task");
        DownloadHandle handle = this.callback;
        DownloadTarget target = (DownloadTarget) handle.target;
        handle.post(new DispatchTask4(10, target));
    }

    @Override
    public final void onChunk(DownloadInfo task, int current, int total) {
        Intrinsics.checkNotNullParameter(task, "task");
        // A non-positive total would divide by zero; with current 30 and total 120 the posted
        // percent is 25, truncated by the int cast.
        if (total <= 0) {
            return;
        }
        DownloadHandle handle = this.callback;
        DownloadTarget target = (DownloadTarget) handle.target;
        handle.post(new ProgressUpdater(target, (int) ((((float) current) / total) * 100), 2));
    }

    @Override
    public final void onReady(DownloadInfo task) {
        Intrinsics.checkNotNullParameter(task, "task");
    }
}
