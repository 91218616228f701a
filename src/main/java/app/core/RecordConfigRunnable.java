/*
 * Meant to be posted so it runs after layout. Before layout, getTop of the permission section is
 * 0, and kind 0 would not move the page.
 */
package app.core;

import android.view.View;

import com.ab.main.ui.module.record.RecordConfigActivity;

/** Scrolls the record setup page once laid out: 0 to the permission section, 1 to the top. */
public final class RecordConfigRunnable implements Runnable {
    public final RecordConfigActivity activity;
    public final int kind;

    public RecordConfigRunnable(RecordConfigActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        RecordConfigBinding binding = activity.binding;
        View content = binding.contentScrollView;
        // Every kind other than 0 takes the other branch and scrolls to the top.
        if (kind == 0) {
            content.scrollTo(0, binding.permissionSectionCV.getTop());
        } else {
            content.scrollTo(0, 0);
        }
    }
}
