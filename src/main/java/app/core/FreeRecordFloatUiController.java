/*
 * Finds the floating window's views once, then switches between the ready and recording layouts
 * and clears the level bars on release. Any view may be null, so every use is guarded.
 */
package app.core;

import android.view.View;

import com.ab.main.base.view.AudioVolumeBarsView;

import java.util.concurrent.atomic.AtomicBoolean;

/** Floating controls of a free recording: ready and recording layouts, icons, the level bars and the listener run once the transfer ends. */
public final class FreeRecordFloatUiController {
    /**
     * Only release writes it in this class, setting it to true; being atomic, other threads see
     * the change at once.
     */
    public final AtomicBoolean released = new AtomicBoolean(false);
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final RecordController2 recordController;
    public final String taskId;
    public final View readyLayout;
    public final View recordingLayout;
    public final View closeIcon;
    public final View startIcon;
    public final AudioVolumeBarsView waveView;
    public final CancelSignal listener;

    /** Views are looked up once here; any of them may be missing from the layout. */
    public FreeRecordFloatUiController(View contentView, String taskId, RecordController2 recordController, CancelSignal listener) {
        this.taskId = taskId;
        this.recordController = recordController;
        this.listener = listener;
        this.readyLayout = contentView.findViewById(ViewIds.readyLL);
        this.recordingLayout = contentView.findViewById(ViewIds.recordingLL);
        this.closeIcon = contentView.findViewById(ViewIds.closeIv);
        this.startIcon = contentView.findViewById(ViewIds.startIv);
        // The cast throws ClassCastException if the recordWave view is of another type; a missing
        // view passes the cast as null.
        this.waveView = (AudioVolumeBarsView) contentView.findViewById(ViewIds.recordWave);
    }

    /** Shows the recording layout while recording, the ready layout otherwise. */
    public void setRecording(boolean recording) {
        if (startIcon != null) {
            startIcon.setSelected(recording);
        }
        if (recordingLayout != null) {
            // GONE rather than INVISIBLE takes the hidden layout out of measuring, so the shown
            // one gets its space; when both exist exactly one is visible.
            recordingLayout.setVisibility(recording ? View.VISIBLE : View.GONE);
        }
        if (readyLayout != null) {
            readyLayout.setVisibility(recording ? View.GONE : View.VISIBLE);
        }
    }

    /** No status callback reaches the views after this. */
    public void release() {
        released.set(true);
        if (waveView != null) {
            waveView.reset();
        }
    }
}
