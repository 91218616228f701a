package app.core;

import app.core.We1;
import app.core.Zj;
import kotlin.Unit;
import app.core.tB0;
import app.core.tI;
import app.core.yj;

/**
 * Shows the export tip message when run.
 */
public final class ExportTipAction extends tB0 implements tI {
    @Override
    public final yj ʼ(yj continuation, Object obj) {
        return new ExportTipAction(2, continuation);
    }

    /**
     * Makes a fresh instance through ʼ and runs its body with Unit.INSTANCE.
     */
    @Override
    public final Object ˋ(Object obj, Object obj2) {
        Zj provider = (Zj) obj;
        ExportTipAction exportTipAction = (ExportTipAction) ʼ((yj) obj2, provider);
        Unit unit = Unit.INSTANCE;
        exportTipAction.ᐧ(unit);
        return unit;
    }

    @Override
    public final Object ᐧ(Object obj) {
        We1.ʾ(obj);
        MessageHelper.show(StringIds.str_export_in_tip, false);
        return Unit.INSTANCE;
    }

    public ExportTipAction(int i, yj continuation) {
        super(i, continuation);
    }
}
