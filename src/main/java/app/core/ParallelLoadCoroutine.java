/*
 * Supplies a coroutine body that, when run with a scope, starts eight separate load jobs, each
 * built with the same ExportFragment. create makes a fresh copy holding the scope in input. invoke
 * builds that copy and runs its invokeSuspend at once. invokeSuspend first rethrows a failed
 * resume value, then issues the eight launch calls from that scope and returns Unit without
 * awaiting any job.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ParallelLoadCoroutine extends LambdaBase implements SuspendFunction2 {

    /**
     * Holds the scope given to create; invokeSuspend reads it, so it must be set before the body
     * runs.
     */
    public Object input;

    public final ExportFragment repository;

    public ParallelLoadCoroutine(ExportFragment exportFragment, Continuation continuation2) {
        super(2, continuation2);
        this.repository = exportFragment;
    }

    @Override
    public final Continuation create(Continuation continuation2, Object obj) {
        ParallelLoadCoroutine coroutine = new ParallelLoadCoroutine(this.repository, continuation2);
        coroutine.input = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValueProvider2 scope = (ValueProvider2) obj;
        // Works on a new instance for each call, so the scope stored in input is never shared
        // between invocations.
        ParallelLoadCoroutine coroutine = (ParallelLoadCoroutine) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume value before any job is started.
        ResultUtils.throwOnFailure(obj);
        ValueProvider2 scope = (ValueProvider2) this.input;
        ExportFragment exportFragment = this.repository;
        // All eight jobs share this scope and fragment. Nothing here waits on them; the body
        // returns right after the last launch call.
        CoroutineLauncher.launch(scope, null, 0, new FirstLoadJob(exportFragment, null), 3);
        CoroutineLauncher.launch(scope, null, 0, new SecondLoadJob(exportFragment, null), 3);
        CoroutineLauncher.launch(scope, null, 0, new ThirdLoadJob(exportFragment, null), 3);
        CoroutineLauncher.launch(scope, null, 0, new FourthLoadJob(exportFragment, null), 3);
        CoroutineLauncher.launch(scope, null, 0, new FifthLoadJob(exportFragment, null), 3);
        CoroutineLauncher.launch(scope, null, 0, new SixthLoadJob(exportFragment, null), 3);
        CoroutineLauncher.launch(scope, null, 0, new SeventhLoadJob(exportFragment, null), 3);
        CoroutineLauncher.launch(scope, null, 0, new EighthLoadJob(exportFragment, null), 3);
        return Unit.INSTANCE;
    }
}
