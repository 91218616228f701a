package app.core;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

/**
 * 音频设备工具。
 */
public abstract class AudioDeviceUtil {
    /**
     * 为音频轨道设置首选输出设备。
     *
     * @param audioTrack 目标音频轨道
     * @param device     首选设备，为 null 时清除已设置的首选设备
     */
    public static void applyPreferredDevice(AudioTrack audioTrack, DeviceHolder device) {
        AudioDeviceInfo audioDeviceInfo = device == null ? null : device.device;
        audioTrack.setPreferredDevice(audioDeviceInfo);
    }
}
