/*
 * Runs one recognition pass over a bitmap region as a task and hands the result to a callback.
 * invoke asks VoiceRecognitionEngine for rows between the start and end indexes using the default
 * profile, then removes duplicate targets. It logs the count with the profile's detect mode and
 * green-icon preference, then posts the list to the callback through BackgroundExecutor. If any
 * exception is thrown, the message is logged and the callback gets an empty list, so the callback
 * is posted in both outcomes.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;

public final class TemplateVoiceRecognizerTask implements CancelSignal {
    public final VoiceRecognitionEngine owner;
    public final Bitmap bitmap;
    public final Rect region;
    public final int startIndex;
    public final int endIndex;
    public final Action2 callback;

    public TemplateVoiceRecognizerTask(
            VoiceRecognitionEngine voiceRecognitionEngine,
            Bitmap bitmap,
            Rect rect,
            int startIndex,
            int endIndex,
            Action2 callback) {
        this.owner = voiceRecognitionEngine;
        this.bitmap = bitmap;
        this.region = rect;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        VoiceRecognitionEngine voiceRecognizer = owner;
        Bitmap bitmap = this.bitmap;
        Rect region = this.region;
        int startIndex = this.startIndex;
        int endIndex = this.endIndex;
        Action2 action2 = callback;
        try {
            OcrPageProfile profile = DefaultConfig2.defaultProfile;
            // getClass() only fails fast on a null owner, because the recognition itself is a
            // static call.
            voiceRecognizer.getClass();
            List rows =
                    VoiceRecognitionEngine.recognizeVoiceRows(bitmap, profile, region, startIndex, endIndex);
            KeyPatterns mode = VoiceRowResult.PATTERNS;
            ArrayList deduped = AudioEngine.dedupeTargets(rows);
            DetectMode detectMode = profile.detectMode;
            boolean preferGreenSpeakerIcon = profile.preferGreenSpeakerIcon;
            StringBuilder result =
                    new StringBuilder(
                            "==>>TemplateVoiceRecognizer mode=" + detectMode + " preferGreenIcon=" + preferGreenSpeakerIcon + " 最终 ");
            result.append(deduped.size());
            result.append(" 条");
            Logger3.logEvent(result.toString());
            // ActionLambda with code 15 carries the callback and the deduplicated list into the
            // posted call.
            BackgroundExecutor.post(new ActionLambda(action2, 15, deduped)::invoke);
        } catch (Exception e) {
            StringBuilder result = new StringBuilder("==>>TemplateVoiceRecognizer 异常: ");
            result.append(e.getMessage());
            Logger3.logEvent(result.toString());
            BackgroundExecutor.post(new ActionLambda(action2, 15, Collections.emptyList())::invoke);
        }
        return Unit.INSTANCE;
    }
}
