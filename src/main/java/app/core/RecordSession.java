package app.core;

import com.ab.main.app.CxwkApplication;

import java.util.concurrent.atomic.AtomicBoolean;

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
}
