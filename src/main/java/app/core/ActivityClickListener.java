/*
 * Click handler for the HTML export screen that turns the integer given at construction into a tab
 * index and passes it to the activity's selectTab.
 */
package app.core;

import android.view.View;

import com.ab.main.ui.module.export.web.activity.HtmlContentExportActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final HtmlContentExportActivity activity;

    public ActivityClickListener(HtmlContentExportActivity htmlContentExportActivity, int i) {
        this.action = i;
        this.activity = htmlContentExportActivity;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 and 1 both call selectTab(-1), action 2 selects tab 0 and action 3 selects tab
        // 1. Any other value, negatives included, falls through to tab 2, so an action of 7
        // selects tab 2.
        switch (this.action) {
            case 0:
                int i2 = HtmlContentExportActivity.REQUEST_CODE;

                this.activity.selectTab(-1);
                return;
            case 1:
                int i3 = HtmlContentExportActivity.REQUEST_CODE;

                this.activity.selectTab(-1);
                return;
            case 2:
                int i4 = HtmlContentExportActivity.REQUEST_CODE;

                this.activity.selectTab(0);
                return;
            case 3:
                int i5 = HtmlContentExportActivity.REQUEST_CODE;

                this.activity.selectTab(1);
                return;
            default:
                int i6 = HtmlContentExportActivity.REQUEST_CODE;

                this.activity.selectTab(2);
                return;
        }
    }
}
