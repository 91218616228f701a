/*
 * A plain holder whose public view fields stay null until they are assigned.
 */
package app.core;

import android.widget.ProgressBar;
import android.widget.TextView;

/** A download row's progress views: the bar and the text showing the percent (see ProgressUpdater). */
public class ProgressHolder {
    public ProgressBar progressBar;
    public TextView percentText;
}
