/*
 * Creates a purchase-history row holder for a parent view, inflating the row layout with the
 * stored activity's inflater.
 */
package app.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ab.main.ui.module.account.adapter.BuyHistoryItemViewHolder;

/** Row factory of the purchase history list (kind 1): a history row inflated into the given parent. */
public final class BuyHistoryConverter implements Action2<Object, Object> {
    public final Activity activity;
    public final int kind;

    public BuyHistoryConverter(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object parent) {
        // With attachToRoot false the parent supplies layout params only; the parent must be a
        // ViewGroup, or the cast throws.
        return new BuyHistoryItemViewHolder(activity, LayoutInflater.from(activity)
                .inflate(LayoutResIds.item_bug_history, (ViewGroup) parent, false));
    }
}
