package app.core;

import android.view.View;

import com.ab.main.base.view.AudioVolumeBarsView;

import java.util.concurrent.atomic.AtomicBoolean;

/** Floating controls of a free recording: ready and recording layouts, icons, the level bars and the listener run once the transfer ends. */
public final class FreeRecordFloatUiController {
    public final AtomicBoolean released = new AtomicBoolean(false);
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final Control recordController = new Control();
    public final String taskId;
    public View readyLayout;
    public View recordingLayout;
    public View closeIcon;
    public View startIcon;
    public AudioVolumeBarsView waveView;
    public CancelSignal listener;

    /** Flags shared with the recorder. */
    public static final class Control {
        public final AtomicBoolean stopRequested = new AtomicBoolean(false);
    }

    public FreeRecordFloatUiController(String taskId) {
        this.taskId = taskId;
    }

    /** Shows the recording layout while recording, the ready layout otherwise. */
    public void setRecording(boolean recording) {
        if (recordingLayout != null) {
            recordingLayout.setVisibility(recording ? View.VISIBLE : View.GONE);
        }
        if (readyLayout != null) {
            readyLayout.setVisibility(recording ? View.GONE : View.VISIBLE);
        }
    }
}
