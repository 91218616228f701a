/*
 * Wires one recorder to one float, in a fixed order inside the constructor. It links the session
 * back, builds the float and fills the presenter's fields. It then hooks the end action, the
 * status callback and the level listeners, and only then starts the recorder. The presenter, the
 * float and the service are shared by callbacks that run later from the recorder and the float.
 */
package app.core;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.ab.main.base.view.AudioVolumeBarsView;

import com.ab.main.R;
import com.ab.main.ui.server.CourseRecordService;

/**
 * Controller of one course recording, made by CourseRecordService for each new session: it opens
 * the course float over the service (the overlay the set-up asks permission for), binds its views
 * to a RecordPresenter whose status handler (AudioActionHandler kind 9) follows the recorder, shows
 * the recorder's levels and elapsed time, and starts the recorder. The float's start key stops the recording; its end exports the task
 * (ResumeCoroutine), and the presenter's action then closes the float and ends the service.
 */
public final class RecordController {
    public final CourseRecordSession session;
    public final FloatWindowHost window;
    public final RecordPresenter presenter = new RecordPresenter();

    public RecordController(CourseRecordSession session) {
        this.session = session;
        session.controller = this;
        final CourseRecordService service = session.service;
        final CourseRecorder recorder = session.recorder;
        this.window = new FloatWindowHost(service, R.layout.float_mic_auto);
        View root = this.window.rootView;
        presenter.recorder = recorder;
        presenter.taskId = session.taskId;
        presenter.controlView = root.findViewById(ViewIds.recordingLL);
        presenter.actionView = root.findViewById(ViewIds.startIv);
        presenter.waveView = root.findViewById(ViewIds.recordWave);
        // The auto float's start/stop tip does not fit a recording that starts at once.
        root.findViewById(ViewIds.autoTipTv).setVisibility(View.GONE);
        // Marks the presenter released first, then dismisses the float; stopping the service is
        // decided only after that.
        presenter.presenter = new CancelSignal() {
            @Override
            public Object run() {
                presenter.released.set(true);
                window.dismiss();
                // A newer session of the service (a restart) keeps it running.
                if (service.session == null || service.session == session) {
                    service.stopSelf();
                }
                return kotlin.Unit.INSTANCE;
            }
        };
        final AudioActionHandler statusHandler = new AudioActionHandler(9, presenter);
        // Adapter that passes the recorder's two-argument status callback straight to the kind 9
        // handler.
        recorder.callback = new SuspendFunction2() {
            @Override
            public Object invoke(Object first, Object second) {
                return statusHandler.invoke(first, second);
            }
        };
        // Each buffer's level goes, on the main thread, to the float's level bars and its elapsed record time.
        final TextView timeView = root.findViewById(ViewIds.recordTimeTv);
        // Elapsed time counts from controller creation, just before start, not from the recorder's
        // first buffer. 125,000 ms later the label shows 02:05.
        final long startTime = System.currentTimeMillis();
        MicRecordSession.LevelListener levels = level -> recorder.mainHandler.post(() -> {
            ((AudioVolumeBarsView) presenter.waveView).updateVolume(level);
            timeView.setText(DateUtils.formatElapsedTime((System.currentTimeMillis() - startTime) / 1000));
        });
        // The mic and mix recorders share one listener, so either source drives the same bars and
        // time label.
        recorder.micUtil.listener = levels;
        recorder.mixUtil.listener = levels;
        presenter.actionView.setOnClickListener(v -> recorder.stop());
        // Started last, so every callback and listener above is in place before the first level or
        // status arrives.
        recorder.start();
    }
}
