package app.core;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Rect;
import com.ab.main.app.CxwkApplication;
import com.google.android.accessibilty.selecttospeak.SelectToSpeakService;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;

/**
 * 单次录音/听写会话。
 * <p>
 * 持有录音控制器、识别引擎和三个回调。
 */
public final class RecordSession
{

    public final RecordController2 recordController;

    public final VoiceRecognitionEngine recognitionEngine;

    public final Action2 redirectCallback;

    public final Action2 adapterCallback;

    public final Action2 redirectCallback2;

    public final AtomicBoolean running;

    public volatile Thread thread;

    public Action2 action;

    public final void resetRunning()
    {
        // Clears the flag so the session can be marked running again.
        this.running.set(false);
    }

    /** Builds a failed outcome whose message is the string resource {@code i}. */
    public static OcrTranscribeOutcome errorOutcome(int i)
    {
        CxwkApplication application = CxwkApplication.instance;
        // The message text comes from a string resource; the outcome carries no data.
        String s = PathUtils.getCheckedString(i, "getString(...)");

        return new OcrTranscribeOutcome(false, s, null);
    }

    public RecordSession(RecordController2 recordController, VoiceRecognitionEngine voiceRecognitionEngine, RedirectCallback redirectCallback, AdapterCallback adapterCallback, RedirectCallback redirectCallback2)
    {
        // Only the record controller is checked for null; the engine and the three callbacks may
        // be null.
        Intrinsics.checkNotNullParameter(recordController, "recordController");
        
        this.recordController = recordController;
        this.recognitionEngine = voiceRecognitionEngine;
        this.redirectCallback = redirectCallback;
        this.adapterCallback = adapterCallback;
        this.redirectCallback2 = redirectCallback2;
        
        // A new session starts as not running.
        this.running = new AtomicBoolean(false);
    }

    /**
     * OcrAutoTranscribeStrategy's run, from the automatic record window's start key: records, takes a screenshot
     * through the accessibility service, finds the voice rows on it and taps them top to bottom, waiting for each to
     * play (its duration and a second) and marking its end for the WeChat ding trim; the outcome goes
     * through ActionCallback 15, whose callback stops the recording. The user's stop ends it at the next row.
     */
    public final void start()
    {
        if (!running.compareAndSet(false, true)) {
            return;
        }
        Mp3Transcoder.ensureInstance();
        SelectToSpeakService service = Logger3.selectToSpeakService();
        if (!Mp3Transcoder.instance.initOpenCv() || service == null) {
            finish(errorOutcome(StringIds.str_ocr_capture_fail));
            return;
        }
        recordController.start();
        if (!recordController.isRunning()) {
            resetRunning();
            return;
        }
        OcrResultCallback onScreenshot = screenshot -> {
            if (!(screenshot instanceof Bitmap)) {
                finish(errorOutcome(StringIds.str_ocr_capture_fail));
                return Unit.INSTANCE;
            }
            Bitmap bitmap = (Bitmap) screenshot;
            OcrPageProfile profile = DefaultConfig2.defaultProfile;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Rect region = new Rect((int) (profile.searchLeftNorm * width), (int) (profile.searchTopNorm * height),
                    (int) (profile.searchRightNorm * width), (int) (profile.searchBottomNorm * height));
            Action2 onRows = rows -> {
                playRows(service, (List<VoiceRowResult>) rows, 0);
                return Unit.INSTANCE;
            };
            BackgroundExecutor.runBackground(new TemplateVoiceRecognizerTask(recognitionEngine, bitmap, region, 0, -1, onRows)::invoke);
            return Unit.INSTANCE;
        };
        new ActionLambda(onScreenshot, 13, service).invoke();
    }

    /** Taps row {@code index} and, once it has played, marks its end and goes on with the next (main thread). */
    final void playRows(AccessibilityService service, List<VoiceRowResult> rows, int index)
    {
        if (!running.get() || !recordController.isRunning()) {
            resetRunning();
            return;
        }
        if (rows.isEmpty()) {
            finish(errorOutcome(StringIds.str_ocr_no_voice_detected));
            return;
        }
        if (index == rows.size()) {
            finish(new OcrTranscribeOutcome(true, "", null));
            return;
        }
        VoiceRowResult row = rows.get(index);
        Path tap = new Path();
        tap.moveTo(row.tapNormX * row.screenWidth, row.tapNormY * row.screenHeight);
        service.dispatchGesture(new GestureDescription.Builder().addStroke(new GestureDescription.StrokeDescription(tap, 0, 50)).build(), null, null);
        recordController.markTap();
        recordController.mainHandler.postDelayed(() -> {
            recordController.appendMarker(row.durationSec, false);
            playRows(service, rows, index + 1);
        }, row.durationSec * 1000L + 1000L);
    }

    /** Hands the outcome to ActionCallback 15 (page guide on failure), whose callback ends the recording. */
    final void finish(OcrTranscribeOutcome outcome)
    {
        ViewModelDelegate guideHost = new ViewModelDelegate(recordController.recordService.getApplicationContext());
        SuspendFunction2 onEnd = new SuspendFunction2() {
            @Override
            public Object invoke(Object success, Object message) {
                resetRunning();
                if (recordController.isRunning()) {
                    recordController.stop();
                }
                return Unit.INSTANCE;
            }
        };
        BackgroundExecutor.executeOnMain(new ActionLambda(new ActionCallback(guideHost, 15, onEnd), 14, outcome)::invoke);
    }
}
