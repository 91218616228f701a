/*
 * Gives Compose a painter source for a request. A request equal to NEG_ONE_W gets the shared
 * DEFAULT; any other request gets a remembered source built from the placeholder and the request,
 * rebuilt only when either one changes.
 */
package app.core;

import okio.ByteString;
import androidx.compose.runtime.Composer;

public abstract class RememberHelper {
    public static final DefaultPainterSource DEFAULT;

    static {
        DEFAULT = new DefaultPainterSource(2, null, PainterDefaults.PLACEHOLDER, 0, new ScalarSpec(MediaPcmDecoder.NEG_ONE_W));
    }

    public static final PainterSource rememberPainter(DoubleScalar request, Composer composer) {
        PainterSource painter;
        ByteString placeholder = PainterDefaults.PLACEHOLDER;
        composer.startGroup(1089876336);
        // placeholder is PainterDefaults.PLACEHOLDER itself, so only the request decides this
        // branch, and the default path touches no remembered slot.
        if (placeholder.equals(PainterDefaults.PLACEHOLDER) && request.equals(MediaPcmDecoder.NEG_ONE_W)) {
            painter = DEFAULT;
        } else {
            composer.startGroup(511388516);
            boolean invalid = (composer.changed(placeholder)) | (composer.changed(request));
            Object nextSlot = (Object) composer.rememberedValue();
            // A slot that still holds SharedState.DEFAULT_CONFIG also forces a new value to be
            // built.
            if ((invalid) || nextSlot == SharedState.DEFAULT_CONFIG) {
                nextSlot = (Object) new DefaultPainterSource(2, null, placeholder, (float) (0), new ScalarSpec(request));
                composer.updateRememberedValue(nextSlot);
            }
            composer.endGroup(false);
            painter = (PainterSource) nextSlot;
        }
        composer.endGroup(false);
        return painter;
    }
}
