/*
 * A coroutine body that takes a path, builds a DownloadJob for that file using the scope from
 * ScopeProvider, and launches the job on the app-wide scope. invoke creates a copy bound to the
 * given continuation and runs invokeSuspend at once. invokeSuspend returns as soon as the job is
 * launched, without waiting for it to finish.
 */
package app.core;

import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FileOpCoroutine extends LambdaBase implements SuspendFunction2 {
    public final String path;

    public FileOpCoroutine(String str, Continuation continuation2) {
        super(2, continuation2);
        this.path = str;
    }

    @Override
    public final Continuation create(Continuation continuation2, Object obj) {
        return new FileOpCoroutine(this.path, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValueProvider2 valueProvider2 = (ValueProvider2) obj;
        Continuation continuation2 = (Continuation) obj2;
        FileOpCoroutine fileOpCoroutine = (FileOpCoroutine) create(continuation2, valueProvider2);
        Unit unit = Unit.INSTANCE;
        fileOpCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any work starts.
        ResultUtils.throwIfFailure(obj);
        File file = new File(this.path);
        CoroutineScopeImpl coroutineScope = ScopeProvider.getCoroutineScope();
        DownloadJob downloadJob = new DownloadJob(coroutineScope, file, null);
        CoroutineScopeImpl appScope = AppCoroutineScope.scope;
        // AppCoroutineScope.scope must be set before this runs. If it is not, the launch is
        // abandoned with an IllegalStateException.
        if (appScope == null) {
            throw new IllegalStateException("AppCoroutineScope \u672a\u521d\u59cb\u5316\uff0c\u8bf7\u5728 Application.onCreate \u4e2d\u8c03\u7528 init()");
        }
        CoroutineLauncher.launch(appScope, null, 0, downloadJob, 3);
        return Unit.INSTANCE;
    }
}
