package app.core;


import kotlin.Unit;
import com.ab.main.ui.module.account.activity.GetExportQuotaActivity;

/**
 * Action2 bound to a screen, by kind: 0 shows the export quota the server returned on its screen.
 * Kind 1 is the web page event hook of the web export screen, which needs no action here.
 */
public final class ContextCallback implements Action2 {
    public final int kind;
    public final Object target;

    public ContextCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0 && value instanceof ExportQuota) {
            ((GetExportQuotaActivity) target).showQuota((ExportQuota) value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
