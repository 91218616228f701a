/*
 * Coroutine body that, when run, replaces the export view model's list state with a copy built
 * from the current value and publishes it through the MutableStateFlow. invoke makes a fresh
 * instance through create and runs invokeSuspend once, in place, then returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ApplyStateCoroutine extends LambdaBase implements SuspendFunction2 {

    public final ExportFragmentViewModel model;

    public ApplyStateCoroutine(ExportFragmentViewModel exportFragmentViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = exportFragmentViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ApplyStateCoroutine(this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Flow flow = (Flow) obj;
        // Each call gets a new instance bound to the given continuation; the flow argument only
        // fills the second create parameter.
        ApplyStateCoroutine applyStateCoroutine = (ApplyStateCoroutine) create((Continuation) obj2, flow);
        Unit unit = Unit.INSTANCE;
        applyStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        MutableStateFlow<ListUiState> stateFlow = this.model.listUiState;
        // The current value is read first so the new state is derived from it, not built from
        // scratch.
        ListUiState newState = ListUiState.copy((ListUiState) stateFlow.getValue(), null, true, 1);
        stateFlow.getClass();
        // setValue publishes the copy to every collector of listUiState.
        stateFlow.setValue(newState);
        return Unit.INSTANCE;
    }
}
