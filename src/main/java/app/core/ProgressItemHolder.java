/*
 * A RecyclerView view holder that receives its four child views in the constructor and keeps them
 * in final fields, so binding code reaches them without looking them up again.
 */
package app.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of a task list with a progress bar and percent text, and the retry and done marks shown when it ends. */
public final class ProgressItemHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final View retryView;
    public final View completedView;

    /**
     * itemView goes to the superclass; the other views are stored as given, without null checks.
     */
    public ProgressItemHolder(View itemView, ProgressBar progressBar, TextView progressText, View retryView, View completedView) {
        super(itemView);
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.retryView = retryView;
        this.completedView = completedView;
    }
}
