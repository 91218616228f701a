/*
 * Routes audio to a chosen output device. The target, cast to an executor pool, stores the device
 * wrapped in a holder, or null to clear it. Any result callback is then told the raw device, and
 * the choice is pushed to the pool's audio track if one exists.
 */
package app.core;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

public abstract class AudioRouting {
    public static void applyPreferredDevice(AudioOutputTarget audioOutputTarget, Object obj) {
        AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) obj;
        ExecutorPool executorPool = (ExecutorPool) audioOutputTarget;
        executorPool.preferredDevice = audioDeviceInfo == null ? null : new DeviceHolder(audioDeviceInfo);
        ResultCallback resultCallback = executorPool.resultCallback;
        if (resultCallback != null) {
            resultCallback.onResult((AudioDeviceInfo) obj);
        }
        // The track is updated after the holder is stored, so it always receives the value just
        // set.
        AudioTrack audioTrack = executorPool.audioTrack;
        if (audioTrack != null) {
            AudioDeviceUtil.applyPreferredDevice(audioTrack, executorPool.preferredDevice);
        }
    }
}
