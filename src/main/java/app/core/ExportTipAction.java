/*
 * A coroutine lambda that shows the export tip message through MessageHelper and then completes
 * with Unit.
 */
package app.core;

import app.core.Zj;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ExportTipAction extends LambdaBase implements SuspendFunction2 {
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Ignores obj and passes 2 as the arity to the base class.
        return new ExportTipAction(2, continuation);
    }

    /**
     * Makes a fresh instance through create and runs its body with Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Zj provider = (Zj) obj;
        ExportTipAction exportTipAction = (ExportTipAction) create((Continuation) obj2, provider);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, so invoke returns Unit after the message is
        // shown.
        exportTipAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the lambda was resumed with a failure, before any message is shown.
        ResultUtils.throwOnFailure(obj);
        MessageHelper.show(StringIds.str_export_in_tip, false);
        return Unit.INSTANCE;
    }

    public ExportTipAction(int i, Continuation continuation) {
        super(i, continuation);
    }
}
