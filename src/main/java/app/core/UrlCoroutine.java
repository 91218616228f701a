/*
 * Suspend lambda of arity two. Once resumed without failure, it returns CacheFileUtil.cacheFile
 * for its stored URL.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UrlCoroutine extends LambdaBase implements SuspendFunction2 {
    public final String url;

    public UrlCoroutine(String str, Continuation continuation2) {
        super(2, continuation2);
        this.url = str;
    }

    @Override
    public final Continuation create(Continuation completion, Object obj) {
        return new UrlCoroutine(this.url, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ValueProvider2 valueProvider2 = (ValueProvider2) obj;
        // Each call creates a fresh instance on the given completion and starts it with Unit. The
        // ValueProvider2 argument is only cast, not stored.
        return ((UrlCoroutine) create((Continuation) completion, valueProvider2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwIfFailure(result);
        return CacheFileUtil.cacheFile(this.url);
    }
}
