/*
 * current is static and volatile, so all threads see the latest write; readers must null-check
 * both current and get().
 */
package app.core;

import java.lang.ref.WeakReference;

/** The speech (voice-to-text) overlay currently shown, if any; weakly held so a closed overlay can go. */
public final class SpeechOverlayTask {
    public static volatile WeakReference<SpeechOverlay> current;

    private SpeechOverlayTask() {
    }
}
