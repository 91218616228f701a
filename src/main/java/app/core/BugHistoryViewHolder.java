/*
 * A row holder whose view fields are assigned from outside after construction; bind stores a
 * download task and shows its name when the title view has been set.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.base.view.MyTextView;

/** A row of the purchase history and cloud export lists; the adapter looks its views up once. */
public final class BugHistoryViewHolder extends RecyclerView.ViewHolder {
    public View itemLL;
    public MyTextView titleTv;
    public MyTextView changeContentMTv;
    public TextView buyTimeTv;
    public TextView finalResultTv;
    public TextView sourceTv;
    public TextView orderTv;
    public View orderLL;
    public View finalTimeLL;
    public Activity activity;
    public Action2 listener;
    public DownloadTask task;

    public BugHistoryViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Searches within this row's view only, not the whole screen.
     */
    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    /** Shows a cloud export task: its description as the title. */
    public void bind(DownloadTask task) {
        this.task = task;
        // titleTv stays null until the adapter assigns it, so binding before then just stores the
        // task.
        if (titleTv != null) {
            titleTv.setText(task.getName());
        }
    }
}
