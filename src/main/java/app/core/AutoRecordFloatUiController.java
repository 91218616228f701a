/*
 * Drives the floating auto-record panel. The constructor looks up its views, any of which may be
 * absent, so every later use is null-checked. setRecording switches between the ready and
 * recording layouts and calls showWarning, which shows the wave and time views and then shows or
 * hides the warning text through setWarningVisible. Whether the warning may appear is read once
 * from host at construction. release clears the host's listener and callback, hides the warning,
 * stops the tick timer and resets the wave view.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.main.base.view.AudioVolumeBarsView;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AutoRecordFloatUiController {
    public final View        closeIcon;
    public final boolean     warnEnabled;
    public final TextView    autoTipText;
    public final TextView    warnText;
    public final RecordController2 recordController;
    public final TextView    timeText;
    public final boolean     autoRecord;
    public final String      taskId;
    public final AutoRecordStrategy host;
    public final ValueProvider2 transferScope;
    public final TextView    tipText;
    public final ImageView   startIcon;
    public final View        readyLayout;
    public final View        waveLayout;
    public final CancelSignal listener;
    public final View        recordingLayout;
    public final AtomicBoolean started;
    public final AtomicBoolean stopped;
    public final AudioVolumeBarsView waveView;
    public long animStartTime;
    public final TickTimer timer;
    /**
     * Kept so setWarningVisible can cancel a running animation before it changes the warning's
     * visibility.
     */
    public ValueAnimator animator;

    /**
     * host is not passed to checkNotNullParameter, but host.isWarningEnabled() is called on it, so
     * a null host fails here with NullPointerException.
     */
    public AutoRecordFloatUiController(View contentView, String taskId, RecordController2 controller2, AutoRecordStrategy host, ValueProvider2 transferScope, boolean autoRecord, CancelSignal listener) {
        Intrinsics.checkNotNullParameter(contentView, "contentView");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(controller2, "recordController");
        Intrinsics.checkNotNullParameter(transferScope, "transferScope");
        this.taskId = taskId;
        this.recordController = controller2;
        this.host = host;
        this.transferScope = transferScope;
        this.autoRecord = autoRecord;
        this.listener = listener;
        this.readyLayout = contentView.findViewById(ViewIds.readyLL);
        this.recordingLayout = contentView.findViewById(ViewIds.recordingLL);
        this.waveView = (AudioVolumeBarsView) contentView.findViewById(ViewIds.recordWave);
        this.tipText = (TextView) contentView.findViewById(ViewIds.tipTv);
        this.autoTipText = (TextView) contentView.findViewById(ViewIds.autoTipTv);
        this.startIcon = (ImageView) contentView.findViewById(ViewIds.startIv);
        this.closeIcon = contentView.findViewById(ViewIds.closeIv);
        this.timeText = (TextView) contentView.findViewById(ViewIds.recordTimeTv);
        this.waveLayout = contentView.findViewById(ViewIds.recordWaveLL);
        this.warnText = (TextView) contentView.findViewById(ViewIds.recordingWarnTv);
        // Read once, so later changes on host do not reach this controller.
        this.warnEnabled = host.isWarningEnabled();
        this.started = new AtomicBoolean(false);
        this.stopped = new AtomicBoolean(false);
        this.timer = new TickTimer(new TickRunnable(this, 0));
    }

    public final void setWarningVisible(boolean z) {
        TextView warnText = this.warnText;
        if (warnText == null) {
            return;
        }
        // Any earlier animator is cancelled and dropped first, so an animation from a previous
        // call can't keep running against the new state.
        if (this.animator != null) {
            ValueAnimator animator = this.animator;
            if (animator != null) {
                animator.cancel();
            }
        }
        this.animator = null;
        if (z) {
            // Visibility and alpha are set before the post, so the text shows at full opacity
            // right away, before the posted task runs on the view's queue.
            warnText.setVisibility(View.VISIBLE);
            warnText.setAlpha(1.0f);
            warnText.post(new TaskRunner3(this, 5, warnText));
            return;
        }
        warnText.setVisibility(View.GONE);
    }

    public final void showWarning(boolean autoRecord) {
        // The wave layout and time text become visible on both paths; only the warning text
        // depends on autoRecord and warnEnabled.
        View waveLayout = this.waveLayout;
        if (waveLayout != null) {
            waveLayout.setVisibility(View.VISIBLE);
        }
        View timeText = this.timeText;
        if (timeText != null) {
            timeText.setVisibility(View.VISIBLE);
        }
        if (this.warnEnabled && autoRecord) {
            if (this.warnEnabled) {
                TextView warnText = this.warnText;
                if (warnText != null) {
                    // The warning text is filled from a string resource with format argument 1
                    // before it is shown.
                    warnText.setText(warnText.getContext().getString(StringIds.str_ocr_recording_no_touch_tip, 1));
                }
            }
            setWarningVisible(true);
            return;
        }
        setWarningVisible(false);
    }

    public final void release() {
        AtomicBoolean stopped = this.stopped;
        stopped.set(true);
        if (!stopped.get()) {
            TextView textView = this.autoTipText;
            if (textView != null) {
                textView.post(new ViewRunnable(this, 2, false));
            }
        }
        // Setting both to null on host drops whatever listener and callback it held, so neither
        // can be reached through host after release.
        AutoRecordStrategy host = this.host;
        host.setListener(null);
        setWarningVisible(false);
        host.setCallback(null);
        TickTimer timer = this.timer;
        // The timer is stopped directly through its fields: its pending tick is removed from the
        // handler and its running flag is cleared.
        timer.handler.removeCallbacks(timer.tick);
        timer.running = false;
        AudioVolumeBarsView waveView = this.waveView;
        if (waveView != null) {
            waveView.reset();
        }
        Logger2.log("AutoRecordFloatUiController release");
    }

    /**
     * true marks startIcon selected, hides readyLayout, shows recordingLayout and allows the
     * warning. false deselects the icon, swaps the layouts back, resets the wave view and hides
     * the warning text.
     */
    public final void setRecording(boolean isRecording) {
        View recordingLayout = this.recordingLayout;
        View readyLayout = this.readyLayout;
        ImageView startIcon = this.startIcon;
        if (isRecording) {
            if (startIcon != null) {
                startIcon.setSelected(true);
            }
            if (readyLayout != null) {
                readyLayout.setVisibility(View.GONE);
            }
            if (recordingLayout != null) {
                recordingLayout.setVisibility(View.VISIBLE);
            }
            showWarning(true);
        } else {
            if (startIcon != null) {
                startIcon.setSelected(false);
            }
            if (readyLayout != null) {
                readyLayout.setVisibility(View.VISIBLE);
            }
            if (recordingLayout != null) {
                recordingLayout.setVisibility(View.GONE);
            }
            AudioVolumeBarsView waveView = this.waveView;
            if (waveView != null) {
                waveView.reset();
            }
            showWarning(false);
        }
    }
}
