/*
 * A coroutine body that marks one item as selected in the export view model. It first switches the
 * model into selection mode if the model is not already in it. invoke builds a copy bound to the
 * continuation and runs invokeSuspend at once.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SetFlagCoroutine extends LambdaBase implements SuspendFunction2 {
    public final ExportFragmentViewModel viewModel;
    public final int index;

    public SetFlagCoroutine(ExportFragmentViewModel exportFragmentViewModel, int i, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = exportFragmentViewModel;
        this.index = i;
    }

    @Override
    public final Continuation create(Continuation continuation2, Object obj) {
        return new SetFlagCoroutine(this.viewModel, this.index, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValueProvider2 valueProvider2 = (ValueProvider2) obj;
        Continuation continuation2 = (Continuation) obj2;
        SetFlagCoroutine setFlagCoroutine = (SetFlagCoroutine) create(continuation2, valueProvider2);
        Unit unit = Unit.INSTANCE;
        setFlagCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwIfFailure(obj);
        ExportFragmentViewModel exportFragmentViewModel = this.viewModel;
        // isSelecting must hold a non-null Boolean, because unboxing null throws. setSelectionMode
        // is called only when the model is not yet selecting, so repeated calls skip it.
        if (!((Boolean) exportFragmentViewModel.isSelecting.getValue()).booleanValue()) {
            exportFragmentViewModel.setSelectionMode(true);
        }
        // Sets the selection state of this.index to true through the static helper, which takes
        // the view model explicitly.
        ExportFragmentViewModel.setSelectionState(exportFragmentViewModel, this.index, true);
        return Unit.INSTANCE;
    }
}
