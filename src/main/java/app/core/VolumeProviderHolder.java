/*
 * Lazily creates and caches the platform VolumeProvider for a session, choosing the implementation
 * by API level. The holder passes itself to the provider along with the control type and volume
 * values.
 */
package app.core;

import android.media.VolumeProvider;
import android.os.Build;
import android.os.Handler;

public final class VolumeProviderHolder {

    public final VolumeController owner;
    public final Handler handler;
    public VolumeProvider volumeProvider;
    public final int controlType;
    public final int maxVolume;
    public int currentVolume;
    public final String sessionId;

    public VolumeProviderHolder(VolumeController owner, int controlType, int maxVolume, int currentVolume, String sessionId, Handler handler) {
        this.owner = owner;
        this.handler = handler;
        this.controlType = controlType;
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
        this.sessionId = sessionId;
    }

    public final VolumeProvider getVolumeProvider() {
        // Created on the first call only. Later calls return the same instance, so changes to
        // currentVolume after that point are not passed to a new provider.
        if (this.volumeProvider == null) {
            // API 30 and above use ControlIdVolumeProvider, which also receives sessionId; earlier
            // versions use LegacyVolumeProvider without it.
            if (Build.VERSION.SDK_INT >= 30) {
                this.volumeProvider = new ControlIdVolumeProvider(this, this.controlType, this.maxVolume, this.currentVolume, this.sessionId);
            } else {
                this.volumeProvider = new LegacyVolumeProvider(this, this.controlType, this.maxVolume, this.currentVolume);
            }
        }
        return this.volumeProvider;
    }
}
