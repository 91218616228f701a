/*
 * Static one-call wrapper that forwards the capture policy to the builder, and callers must be
 * running on API 29 or later.
 */
package app.core;

import android.media.AudioAttributes;

/** AudioAttributes builder calls added in API 29. */
public final class AudioAttributesApi29 {
    private AudioAttributesApi29() {
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
