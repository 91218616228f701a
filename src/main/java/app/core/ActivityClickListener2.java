/*
 * Handles clicks for one ActivityHolder, choosing the behaviour from the action code given at
 * construction. Code 0 refreshes the holder. Code 1 and every other code ask
 * CustomerServiceLauncher to open a customer-service channel or copy a contact, and refresh the
 * holder only when that call reports success.
 */
package app.core;

import android.app.Activity;
import android.view.View;

public final class ActivityClickListener2 implements View.OnClickListener {
    public final int action;
    public final ActivityHolder holder;

    public ActivityClickListener2(ActivityHolder activityHolder, int i) {
        this.action = i;
        this.holder = activityHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean openWechatCustomerService;
        boolean copyCustomerQq;
        switch (this.action) {
            case 0:
                this.holder.refresh();
                return;
            case 1:
                ActivityHolder activityHolder = this.holder;
                // The holder's activity must be set before a click arrives; if it is null,
                // throwUninitialized raises an error naming the field, and the trailing throw null
                // only satisfies the compiler.
                Activity activity = (Activity) activityHolder.activity;
                if (activity == null) {
                    NullChecks.throwUninitialized("activity");
                    throw null;
                }
                openWechatCustomerService = CustomerServiceLauncher.openWechatCustomerService(activity);
                // A false result leaves the screen unchanged; only a successful launch triggers a
                // refresh.
                if (openWechatCustomerService) {
                    activityHolder.refresh();
                    return;
                }
                return;
            default:
                ActivityHolder activityHolder2 = this.holder;
                Activity activity2 = (Activity) activityHolder2.activity;
                if (activity2 == null) {
                    NullChecks.throwUninitialized("activity");
                    throw null;
                }
                copyCustomerQq = CustomerServiceLauncher.copyCustomerQq(activity2);
                // Same rule as the code 1 branch: the holder refreshes only when the copy call
                // returns true.
                if (copyCustomerQq) {
                    activityHolder2.refresh();
                    return;
                }
                return;
        }
    }
}
