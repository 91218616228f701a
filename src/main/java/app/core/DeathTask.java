/*
 * Runs one of several main-thread actions chosen by kind and casts target to the type that kind
 * expects, so a mismatched pair fails with ClassCastException. Unknown kinds do nothing.
 */
package app.core;

import com.ab.main.ui.module.account.activity.BugVipActivity;
import com.ab.main.ui.module.frameset.index.IndexActivity;

/**
 * A task posted to the main thread, by kind: 8 asks again whether the pending payment went through,
 * 10 fades the clear-text icon back in, 25 shows the agreement prompt of the start screen (its
 * answer goes to IndexCallback2). Kind 6 (after a configuration change) has nothing to redo.
 */
public final class DeathTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeathTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((BugVipActivity) target).queryPayResult();
                break;
            case 10:
                ((ClearTextEndIconDelegate) target).animateIcon(true);
                break;
            case 25:
                IndexActivity activity = (IndexActivity) target;
                // The activity may be gone by the time the post runs, so the dialog is shown only
                // while DialogUtils reports it alive.
                if (DialogUtils.isAlive(activity)) {
                    AudioClipper.showPermissionAgreementDialog(activity, new IndexCallback2(activity, 2));
                }
                break;
            default:
                break;
        }
    }
}
