/*
 * Static look-ups: a context guarded by get(), plus thin delegates to ViewTreeLifecycleOwner and
 * to the download helper.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

/** Holds the application context (set in Application.onCreate) and a few view-tree and download look-ups. */
public final class AppContextHolder {
    public static Context context;
    /**
     * appContext and INSTANCE are separate fields that get() never reads; only context decides
     * whether get() throws.
     */
    public static Context appContext;
    public static Context INSTANCE;

    private AppContextHolder() {
    }

    public static Context get() {
        // Fails fast with IllegalStateException rather than returning null while context is still
        // unset.
        if (context == null) {
            throw new IllegalStateException("AppContextHolder 未初始化，请在 Application.onCreate 调用 init");
        }
        return context;
    }

    public static LifecycleOwner get(View view) {
        // Finds the owner set on this view or on its nearest ancestor, and returns null when none
        // has been set.
        return ViewTreeLifecycleOwner.get(view);
    }

    public static void set(View view, LifecycleOwner owner) {
        ViewTreeLifecycleOwner.set(view, owner);
    }

    /** True when the file of this download is already complete (the download is then reported done). */
    public static boolean exists(int id, String path, boolean resumable, boolean flowDirectly) {
        return FileDownloadHelper.inspectAndInflowDownloaded(id, path, resumable, flowDirectly);
    }
}
