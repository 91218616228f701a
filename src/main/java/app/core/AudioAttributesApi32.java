/*
 * Static one-call wrapper that forwards the spatialization behavior to the builder, and callers
 * must be running on API 32 or later.
 */
package app.core;

import android.media.AudioAttributes;

/** AudioAttributes builder calls added in API 32. */
public final class AudioAttributesApi32 {
    private AudioAttributesApi32() {
    }

    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
