/*
 * Both device fields hold the same object passed in. clear is static and removes only the stored
 * "MAC" entry; it does not touch any holder instance.
 */
package app.core;

import android.media.AudioDeviceInfo;

/**
 * An audio output device chosen for playback (device and deviceInfo are the same device). The
 * static clear forgets this phone's stored device id when the account is closed.
 */
public final class DeviceHolder {
    public final AudioDeviceInfo device;
    public final AudioDeviceInfo deviceInfo;

    public DeviceHolder(AudioDeviceInfo device) {
        this.device = device;
        this.deviceInfo = device;
    }

    public static void clear() {
        MmkvStore.removeValue("MAC");
    }
}
