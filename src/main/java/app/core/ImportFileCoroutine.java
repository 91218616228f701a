/*
 * Starts a file import without waiting for it. invokeSuspend wraps the path in a File, builds a
 * DownloadFileJob with the download scope and launches it on the application-wide coroutine scope.
 * invoke runs that body right away and always returns Unit.
 */
package app.core;

import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ImportFileCoroutine extends LambdaBase implements SuspendFunction2 {
    public final String $path;

    public ImportFileCoroutine(String str, Continuation continuation2) {
        super(2, continuation2);
        this.$path = str;
    }

    @Override
    public final Continuation create(Continuation continuation2, Object obj) {
        return new ImportFileCoroutine(this.$path, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImportFileCoroutine coroutine = (ImportFileCoroutine) create((Continuation) obj2, (ValueProvider2) obj);
        Unit unit = Unit.INSTANCE;
        // The body's result is dropped, and Unit is returned whatever invokeSuspend yields.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwIfFailure(obj);
        File file = new File(this.$path);
        // A new job is built for each run, so repeated calls with the same path launch separate
        // imports.
        DownloadScope importer = AppScopes.downloadScope();
        DownloadFileJob task = new DownloadFileJob(importer, file, null);
        CoroutineScopeImpl scope = AppCoroutineScope.scope;
        // AppCoroutineScope.scope must be set before any import runs; otherwise this throws
        // IllegalStateException and nothing is launched.
        if (scope == null) {
            throw new IllegalStateException("AppCoroutineScope \u672a\u521d\u59cb\u5316\uff0c\u8bf7\u5728 Application.onCreate \u4e2d\u8c03\u7528 init()");
        }
        // Fire and forget on the application-wide scope
        CoroutineLauncher.launch(scope, null, 0, task, 3);
        return Unit.INSTANCE;
    }
}
