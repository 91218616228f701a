/*
 * A single Action2 whose behaviour is picked by kind: kind 0 passes an ExportQuota to the quota
 * screen, kinds 2 and 3 update the Mine fragment's binding, and any other kind or value type does
 * nothing. invoke always returns Unit.
 */
package app.core;


import kotlin.Unit;
import com.ab.main.ui.module.account.activity.GetExportQuotaActivity;

/**
 * Action2 bound to a screen, by kind: 0 shows the export quota the server returned on its screen.
 * Kind 1 is the web page event hook of the web export screen, which needs no action here. On the Mine tab,
 * 2 shows the VIP red dot until the recorded super-VIP state matches the user's, 3 shows the cache size.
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
        } else if ((kind == 2 || kind == 3) && ((MineFragment) target).binding != null) {
            LayoutHolder binding = ((MineFragment) target).binding;
            if (kind == 3) {
                // Kind 3 expects value to be a String; any other type throws ClassCastException
                // here.
                binding.footerText.setText((String) value);
            } else {
                // No signed-in user counts as unseen, so the icon shows; a user whose super VIP
                // info equals value hides it.
                boolean seen = UserSession.getUser() != null && UserSession.getUser().getSuperVipInfo().equals(value);
                binding.actionIcon.setVisibility(seen ? android.view.View.GONE : android.view.View.VISIBLE);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
