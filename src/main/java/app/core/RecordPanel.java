/*
 * Binds the views of a recording panel and switches them between the ready state and the recording
 * state. The constructor checks its required arguments, keeps the task id, controller, config and
 * callback, and looks up each view in the content view. showRecording then toggles the start
 * button's selected state and chooses which of the two layouts is shown. isRecording and
 * isStopping are atomic flags, so they can be read and set from more than one thread.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.main.base.view.AudioVolumeBarsView;
import com.ab.main.ui.bean.vo.RecordConfigVo;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RecordPanel {
    public final RecordConfigVo recordConfig;
    public final RecordController2 recordController;
    public final String taskId;
    public final View readyLayout;
    public final View recordingLayout;
    public final AudioVolumeBarsView waveView;
    public final TextView tipText;
    public final ImageView startButton;
    public final View closeButton;
    public final TextView recordTimeText;
    public final TextView clockTipText;
    public final CancelSignal callback;
    public final AtomicBoolean isRecording;
    public final AtomicBoolean isStopping;
    public RecordSession recordTask;
    public long startTimeMs;
    public long elapsedMs;
    public long lastUpdateMs;
    public final RecordController2 controller;
    public long startTime;
    public long tapTime;
    public Closer closer;

    public RecordPanel(View contentView, String taskId, RecordController2 recordController,
                       RecordConfigVo recordConfig, ValueProvider2 transferScope, CancelSignal callback) {
        // contentView, taskId, recordController and transferScope must be non-null; recordConfig
        // and callback are not checked and may be null.
        NullChecks.checkNotNull(contentView, "contentView");
        NullChecks.checkNotNull(taskId, "taskId");
        NullChecks.checkNotNull(recordController, "recordController");
        NullChecks.checkNotNull(transferScope, "transferScope");
        this.taskId = taskId;
        this.recordController = recordController;
        // recordController and controller hold the same instance.
        this.controller = recordController;
        this.recordConfig = recordConfig;
        this.callback = callback;
        // findViewById returns null when contentView does not contain the id, which is why
        // showRecording checks every view before using it.
        this.readyLayout = contentView.findViewById(ViewIds.readyLL);
        this.recordingLayout = contentView.findViewById(ViewIds.recordingLL);
        this.waveView = contentView.findViewById(ViewIds.recordWave);
        this.tipText = contentView.findViewById(ViewIds.tipTv);
        this.startButton = contentView.findViewById(ViewIds.startIv);
        this.closeButton = contentView.findViewById(ViewIds.closeIv);
        this.recordTimeText = contentView.findViewById(ViewIds.recordTimeTv);
        this.clockTipText = contentView.findViewById(ViewIds.clockTipTv);
        // Both flags start false: no recording is running and no stop is in progress.
        this.isRecording = new AtomicBoolean(false);
        this.isStopping = new AtomicBoolean(false);
    }

    public final void showRecording(boolean recording) {
        ImageView imageView = this.startButton;
        View readyView = this.readyLayout;
        View recordingView = this.recordingLayout;
        // Recording state: the start button is selected, the ready layout is gone and the
        // recording layout is visible.
        if (recording) {
            if (imageView != null) {
                imageView.setSelected(true);
            }
            if (readyView != null) {
                readyView.setVisibility(View.GONE);
            }
            if (recordingView != null) {
                recordingView.setVisibility(View.VISIBLE);
            }
        } else {
            if (imageView != null) {
                imageView.setSelected(false);
            }
            if (readyView != null) {
                readyView.setVisibility(View.VISIBLE);
            }
            if (recordingView != null) {
                recordingView.setVisibility(View.GONE);
            }
            AudioVolumeBarsView audioVolumeBarsView = this.waveView;
            if (audioVolumeBarsView != null) {
                // Leaving the recording state also calls reset on the volume bars view; entering
                // it does not.
                audioVolumeBarsView.reset();
            }
        }
    }


    /** Closes the record panel when no recording runs. */
    public interface Closer {
        void stop();
    }
}
