/*
 * Static helpers that look up the AudioManager from a Context and add or remove an
 * AudioDeviceCallback on it. The callback given to registerCallback is the one to pass to
 * unregisterCallback to stop its notifications.
 */
package app.core;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioManager;
import android.os.Handler;

public abstract class AudioDeviceCallbacks {
    /**
     * The handler sets which thread the callback's device-change methods run on, and "audio" is
     * the AudioManager service name.
     */
    public static void registerCallback(Context context, AudioDeviceCallback audioDeviceCallback, Handler handler) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, handler);
    }

    public static void unregisterCallback(Context context, AudioDeviceCallback audioDeviceCallback) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        audioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
    }
}
