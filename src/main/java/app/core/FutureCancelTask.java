/*
 * Runnable that cancels a ListenableFuture when the owner's value is a Listing, and otherwise does
 * nothing. Both variants make the same test and call cancel(false), differing only in the declared
 * types they pass through.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

public final class FutureCancelTask implements Runnable {

    public final int variant;
    public final Context2 owner;
    public final ListenableFuture future;

    public FutureCancelTask(Context2 context2, ListenableFuture listenableFuture, int i) {
        this.variant = i;
        this.owner = context2;
        this.future = listenableFuture;
    }

    @Override
    public final void run() {
        Context2 context2 = this.owner;
        ListenableFuture future = this.future;
        switch (this.variant) {
            case 0:
                Mp4Result mp4Result = context2;
                Future future2 = future;
                if (mp4Result.value instanceof Listing) {
                    // Passing false does not interrupt a task that is already running.
                    future2.cancel(false);
                    return;
                }
                return;
            default:
                if (context2.value instanceof Listing) {
                    future.cancel(false);
                    return;
                }
                return;
        }
    }
}
