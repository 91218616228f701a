/*
 * Suspend lambda that runs ActionOwner's action and finishes with Unit. The label field records
 * that the action has started, so a resumption after suspension returns at once and does not run
 * the action a second time.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * The suspend block LaunchCoroutine launches for an ActionOwner: runs the owner's action once and completes when
 * the action does.
 */
public final class ActionCoroutine extends LambdaBase implements SuspendFunction2 {
    public int label;
    public final ActionOwner $owner;

    public ActionCoroutine(ActionOwner owner, Continuation continuation2) {
        super(2, continuation2);
        this.$owner = owner;
    }

    @Override // app.core.LambdaBase
    public final Continuation create(Continuation continuation2, Object obj) {
        // Each call gets a fresh instance whose label starts at 0, so every launch runs the action
        // anew.
        return new ActionCoroutine(this.$owner, continuation2);
    }

    @Override // app.core.SuspendFunction2
    public final Object invoke(Object obj, Object continuation) {
        return ((ActionCoroutine) create((Continuation) continuation, obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.core.LambdaBase
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resume value is a failure, so an exception from the suspended action
        // surfaces here.
        ResultUtils.throwIfFailure(obj);
        if (this.label == 0) {
            // Set before the call, so that when the action suspends and later resumes this method,
            // label 1 skips straight to Unit.
            this.label = 1;
            Object result = ((Function1) this.$owner.action).invoke(this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
