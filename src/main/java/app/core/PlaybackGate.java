/*
 * Requests audio focus through one cached request built for music content.
 */
package app.core;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

/** Takes the audio focus for an editor preview, so other apps' playback pauses while it plays. */
public final class PlaybackGate {
    private static AudioFocusRequest request;

    private PlaybackGate() {
    }

    /**
     * Synchronized so that concurrent callers share one request object. A missing AudioManager
     * makes the call a no-op, and the grant result of requestAudioFocus is discarded, so a denied
     * request goes unreported.
     */
    public static synchronized void acquire() {
        AudioManager audioManager = (AudioManager) AppContextHolder2.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        if (request == null) {
            request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                    .build();
        }
        audioManager.requestAudioFocus(request);
    }
}
