/*
 * Reloads a FullscreenHolder's web view once, updating the holder's reload bookkeeping first.
 */
package app.core;

/** Delayed reload of the export page after coming back to it; each run counts one reload attempt. */
public final class DispatchRunnable implements Runnable {
    public final FullscreenHolder holder;

    public DispatchRunnable(int kind, FullscreenHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Cleared before any early return, so the holder never keeps a reference to a reload that
        // has already run, even after it is destroyed.
        holder.reloadRunnable = null;
        if (holder.destroyed) {
            return;
        }
        holder.reloadCount++;
        holder.pendingReload = false;
        holder.webView.reload();
    }
}
