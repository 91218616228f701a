/*
 * Holds the changing state of one recording window. The two AtomicBoolean flags can be tested and
 * set atomically from any thread. The view fields are plain and stay null until something assigns
 * them.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * UI side of one floating-window recording: its views, the recorder, the task id and whether it
 * was started or released. presenter is the action run once the transfer of the recording ends.
 */
public final class RecordPresenter {
    public final AtomicBoolean released = new AtomicBoolean(false);
    public final AtomicBoolean started = new AtomicBoolean(false);
    public Object presenter;
    public Object recorder;
    public View controlView;
    public View actionView;
    public ImageView iconView;
    public View waveView;
    public String taskId;
    public boolean recording;

    /** Shows the recording state on the action and icon views. */
    public void setRecording(boolean recording) {
        // Stores the flag first and then updates only the views that are set, so this works before
        // the views are bound.
        this.recording = recording;
        if (actionView != null) {
            actionView.setSelected(recording);
        }
        if (iconView != null) {
            iconView.setSelected(recording);
        }
    }
}
