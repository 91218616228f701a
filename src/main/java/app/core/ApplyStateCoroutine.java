package app.core;



import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
/**
 * Single-step task that sets the flag in the list UI state.
 */
public final class ApplyStateCoroutine extends SuspendTask implements TwoArgFunction {

    public final ExportFragmentViewModel model;

    public ApplyStateCoroutine(ExportFragmentViewModel exportFragmentViewModel, TaskContinuation continuation) {
        super(2, continuation);
        this.model = exportFragmentViewModel;
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object obj) {
        return new ApplyStateCoroutine(this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Flow flow = (Flow) obj;
        // Runs to completion inline and returns Unit; it never suspends.
        ApplyStateCoroutine applyStateCoroutine = (ApplyStateCoroutine) create((TaskContinuation) obj2, flow);
        Unit unit = Unit.INSTANCE;
        applyStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before the state is touched.
        ResultUtils.throwOnFailure(obj);
        MutableStateFlowImpl stateFlow = this.model.listUiState;
        // Copies the current state with one field set to true; the mask 1 selects which fields
        // come from the arguments.
        ListUiState newState = ListUiState.copy((ListUiState) stateFlow.getValue(), null, true, 1);
        stateFlow.getClass();
        stateFlow.updateState(null, newState);
        return Unit.INSTANCE;
    }
}
