/*
 * One listener class serves two rows, and kind picks the action on each click. Kind 0 opens a
 * confirm dialog with the research title and tip strings and passes the answer through a
 * ProgressListener to an AdapterCallback of kind 11. Any non-zero kind runs an ActionTask of kind
 * 22 at once.
 */
package app.core;

import android.view.View;

import com.ab.main.ui.module.set.activity.ExportDataManageActivity;

/**
 * The two rows of the export data screen: 0 asks before searching the public export folder again
 * (the answer goes to AdapterCallback 11), 1 saves all exported files after the storage permission.
 */
public final class ExportClickListener implements View.OnClickListener {
    public final ExportDataManageActivity activity;
    public final int kind;

    public ExportClickListener(ExportDataManageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            new ActionTask(22, activity).run();
            return;
        }
        // Built before the dialog opens and captured by the anonymous listener, which forwards
        // confirmed to it and returns its result.
        Action2 onAnswer = new AdapterCallback(11, activity);
        AudioClipper.showConfirmDialog(activity, PathUtils.getString(StringIds.str_research_data, "getString(...)"),
                PathUtils.getString(StringIds.str_research_tip, "getString(...)"), new ProgressListener() {
                    @Override
                    public Object invoke(Object confirmed) {
                        return onAnswer.invoke(confirmed);
                    }
                });
    }
}
