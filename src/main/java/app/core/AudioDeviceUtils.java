/*
 * Decides whether a matching audio device is present by testing device types against a fixed set
 * that grows with LooperUtils.SDK_INT. With a DeviceHolder only its own device is tested,
 * otherwise every device the AudioManager lists for flag 2; the first match returns true.
 */
package app.core;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableSet;

public abstract class AudioDeviceUtils {
    // Bluetooth output device types, extended on newer API levels.
    private static ImmutableSet getAudioDeviceTypes() {
        ImmutableSet.Builder builder = ImmutableSet.builderWithExpectedSize(4);
        builder.add(new Integer[]{8, 7});
        int i2 = LooperUtils.SDK_INT;
        // Levels are cumulative: at 33 or above the set holds all five types, at 31 or 32 four,
        // and below 31 two.
        if (i2 >= 31) {
            builder.add(new Integer[]{26, 27});
        }
        if (i2 >= 33) {
            builder.add(30);
        }
        return builder.build();
    }

    public static boolean hasMatchingDevice(AudioManager audioManager, DeviceHolder deviceHolder) {
        AudioDeviceInfo[] devices;
        if (deviceHolder == null) {
            devices = audioManager.getDevices(2);
        } else {
            devices = new AudioDeviceInfo[]{deviceHolder.deviceInfo};
        }
        ImmutableCollection audioDeviceTypes = getAudioDeviceTypes();
        for (AudioDeviceInfo audioDeviceInfo : devices) {
            if (audioDeviceTypes.contains(audioDeviceInfo.getType())) {
                return true;
            }
        }
        return false;
    }
}
