/*
 * A final SyncWorkerBase subclass that adds no members; its only constructor hands all ten
 * arguments, in the same order, to the base constructor.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class BackgroundSyncWorker extends SyncWorkerBase {
    public BackgroundSyncWorker(
        Context context,
        WorkerParameters params,
        SyncConfig config,
        SyncStore store,
        SyncScheduler scheduler,
        Executor executor,
        Mp3Transcoder mp3Transcoder,
        boolean allowMobileForcedByPolicy,
        SyncPolicy syncPolicy,
        long tailRecordMs
    ) {
        // The argument order must match SyncWorkerBase's constructor exactly.
        super(context, params, config, store, scheduler, executor, mp3Transcoder, allowMobileForcedByPolicy, syncPolicy, tailRecordMs);
    }
}
