/*
 * Suspend lambda that calls ExportFragmentViewModel.setSelectionState with the host, mode and
 * force captured when it was built. invoke makes a copy tied to the given continuation, runs it
 * straight away and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SyncJob extends LambdaBase implements SuspendFunction2 {
    public final ExportFragmentViewModel host;
    public final int mode;
    public final boolean force;

    public SyncJob(ExportFragmentViewModel host, int mode, boolean force, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.mode = mode;
        this.force = force;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SyncJob(host, mode, force, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the captured fields and ignores its second argument, so every copy
        // performs the same update.
        SyncJob job = (SyncJob) create((Continuation) obj2, (ValueProvider2) obj);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        ExportFragmentViewModel.setSelectionState(host, mode, force);
        return Unit.INSTANCE;
    }
}
