/*
 * Fills the coroutine block type that MainActivity launches. invoke returns Unit at once without
 * suspending, and the completion continuation passed to the constructor is not kept, so nothing
 * resumes later.
 */
package app.core;

import com.ab.main.ui.module.frameset.main.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Start-up block MainActivity launches in its lifecycle scope; the notice query runs in PlayerCoroutine, so this one has no work of its own. */
public final class InitCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {
    public final MainActivity activity;

    public InitCoroutine(MainActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
