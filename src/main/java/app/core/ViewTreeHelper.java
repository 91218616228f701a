/*
 * Attaches a back-pressed dispatcher owner to a View as a keyed tag. It also declares the
 * callbacks a subclass implements for DownloadInfo attach, detach, failure, progress, chunk and
 * ready events.
 */
package app.core;

import android.view.View;

public abstract class ViewTreeHelper {
    public static final void setViewTreeOnBackPressedDispatcherOwner(View view,
                                                                     androidx.activity.OnBackPressedDispatcherOwner onBackPressedDispatcherOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(onBackPressedDispatcherOwner, "onBackPressedDispatcherOwner");
        // A keyed tag replaces only an earlier value under this same id and leaves the view's
        // other tags alone.
        view.setTag(ViewIds.view_tree_on_back_pressed_dispatcher_owner,
                onBackPressedDispatcherOwner);
    }

    public abstract void onAttached(DownloadInfo ht);

    public abstract void onDetached(DownloadInfo ht);

    public abstract void onFailure(DownloadInfo ht, Throwable t);

    public abstract void onProgress(DownloadInfo ht, int progress, int progress2);

    public abstract void onChunk(DownloadInfo ht, int chunkIndex, int chunkCount);

    public abstract void onReady(DownloadInfo ht);
}
