/*
 * Suspend lambda that reports whether an integer is positive. invoke turns the first argument into
 * an int and builds a fresh instance holding it, bound to the given continuation. It then runs
 * invokeSuspend at once and returns a boxed Boolean.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CountingSuspend extends LambdaBase implements SuspendFunction2 {
    public int count;

    public CountingSuspend(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Continuation completion, Object obj) {
        CountingSuspend anonymousClass = new CountingSuspend(2, completion);
        // The value goes on the new instance, not on this one, so each call reads its own count.
        anonymousClass.count = ((Number) obj).intValue();
        return anonymousClass;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int intValue = ((Number) p1).intValue();
        CountingSuspend count = (CountingSuspend) create((Continuation) p2, Integer.valueOf(intValue));
        Unit unit = Unit.INSTANCE;
        return ((CountingSuspend) count).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // A count of 0 or below gives false, for example 0 gives false and 3 gives true.
        return Boolean.valueOf(this.count > 0);
    }
}
