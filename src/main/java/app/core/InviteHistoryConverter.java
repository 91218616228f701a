/*
 * Each invoke builds a new row from the activity's inflater and a new holder around it; kind is
 * fixed at construction.
 */
package app.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.main.R;
import com.ab.main.ui.module.account.adapter.InvitedHistoryItemViewHolder;

/**
 * Creates the row holders of the invite history list: given the parent view group, inflates an
 * item_invite_detail row (not attached) and wraps it in an {@link InvitedHistoryItemViewHolder}.
 */
public final class InviteHistoryConverter implements Action2<ViewGroup, Object> {
    public final Activity activity;
    public final int kind;

    public InviteHistoryConverter(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row the parent's layout parameters
        // but leaves adding the row to the list.
        View row = LayoutInflater.from(activity).inflate(R.layout.item_invite_detail, parent, false);
        return new InvitedHistoryItemViewHolder(activity, row);
    }
}
