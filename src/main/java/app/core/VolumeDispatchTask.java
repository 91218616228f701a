/*
 * Runnable that applies one volume request to holder.volumeControl, with mode choosing the kind.
 * Mode 0 passes value to a set or adjust call, and any other mode treats value as a direction
 * code. Capability checks choose between stream-specific calls, which take the callback field as
 * the stream argument, and plain ones. Without the needed capabilities the task does nothing.
 */
package app.core;

public final class VolumeDispatchTask implements Runnable {
    public final VolumeProviderHolder holder;
    /**
     * A volume level in mode 0 and a direction code in other modes.
     */
    public final int value;
    /**
     * Passed as the second argument of setStreamVolume and of each stream-specific call;
     * adjustStreamVolume and the plain calls do not use it.
     */
    public final int callback;
    public final int mode;

    public VolumeDispatchTask(VolumeProviderHolder volumeProviderHolder, int i, int i2, int i3) {
        this.mode = i3;
        this.holder = volumeProviderHolder;
        this.value = i;
        this.callback = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                VolumeControl volumeControl = this.holder.volumeControl;
                if (volumeControl.hasCapability(25) || volumeControl.hasCapability(33)) {
                    // Capability 33 takes precedence and selects setStreamVolume with both fields;
                    // capability 25 alone leads to adjustStreamVolume with value only.
                    if (volumeControl.hasCapability(33)) {
                        volumeControl.setStreamVolume(this.value, this.callback);
                        break;
                    } else {
                        volumeControl.adjustStreamVolume(this.value);
                        break;
                    }
                }
                break;
            default:
                VolumeControl volumeControl2 = this.holder.volumeControl;
                // Capability 34 selects the stream variant of each action below; capability 26
                // alone selects the plain variant.
                if (volumeControl2.hasCapability(26) || volumeControl2.hasCapability(34)) {
                    int i = this.value;
                    int i2 = this.callback;
                    // Direction codes: -100 mutes, 100 unmutes, 101 toggles the current mute
                    // state, 1 raises and -1 lowers. For example, 101 on an unmuted control with
                    // capability 34 calls setStreamMute(callback, true).
                    if (i != -100) {
                        if (i != -1) {
                            if (i != 1) {
                                if (i != 100) {
                                    if (i != 101) {
                                        // Any other code, such as 0 or 2, is logged and ignored.
                                        MarkerText.warn("onAdjustVolume: Ignoring unknown direction: ", i);
                                        break;
                                    } else if (volumeControl2.hasCapability(34)) {
                                        volumeControl2.setStreamMute(i2, !volumeControl2.isMuted());
                                        break;
                                    } else {
                                        volumeControl2.setMute(!volumeControl2.isMuted());
                                        break;
                                    }
                                } else if (volumeControl2.hasCapability(34)) {
                                    volumeControl2.setStreamMute(i2, false);
                                    break;
                                } else {
                                    volumeControl2.setMute(false);
                                    break;
                                }
                            } else if (volumeControl2.hasCapability(34)) {
                                volumeControl2.raiseStreamVolume(i2);
                                break;
                            } else {
                                volumeControl2.raiseVolume();
                                break;
                            }
                        } else if (volumeControl2.hasCapability(34)) {
                            volumeControl2.lowerStreamVolume(i2);
                            break;
                        } else {
                            volumeControl2.lowerVolume();
                            break;
                        }
                    } else if (volumeControl2.hasCapability(34)) {
                        volumeControl2.setStreamMute(i2, true);
                        break;
                    } else {
                        volumeControl2.setMute(true);
                        break;
                    }
                }
                break;
        }
    }
}
