/*
 * Coroutine block bound to an AudioJoinActivity that, when it runs, redraws the activity's list
 * adapter and refreshes its summary. invoke builds a fresh instance through create for the given
 * continuation and runs its body at once, returning Unit.
 */
package app.core;

import com.ab.main.ui.module.audio.activity.AudioJoinActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class AudioJoinContinuation extends LambdaBase implements SuspendFunction2 {

    public final AudioJoinActivity activity;

    public AudioJoinContinuation(AudioJoinActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new AudioJoinContinuation(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        AudioJoinContinuation lambda = (AudioJoinContinuation) create((Continuation) p2, scope);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure carried in result, if there is one, before touching the UI.
        ResultUtils.throwOnFailure(result);
        AudioJoinActivity activity = this.activity;

        Adapter3 adapter = activity.adapter;
        // The adapter is a late-initialised property; reaching this block before it is set throws
        // an uninitialised-property exception.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            return null;
        }
        adapter.notifyDataSetChanged();
        activity.updateSummary();
        return Unit.INSTANCE;
    }
}
