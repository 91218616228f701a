/*
 * Adapts one pooled player event to a single listener callback. The kind chosen at construction
 * picks which PlayerEventListener method is called and which field of the pool's event is passed;
 * kind 3 passes the pool's playbackException instead. accept receives the listener, so one adapter
 * can be applied to many listeners in turn.
 */
package app.core;

public final class ConsumerAdapter2 implements ValueConsumer {
    /**
     * Values 0 to 10 map to the cases below, and any other value, including negatives, falls
     * through to onIsPlayingChanged.
     */
    public final int kind;
    /**
     * The holder's event is read on each accept call, not captured here, so listeners get whatever
     * event the pool holds at delivery time.
     */
    public final Pool holder;

    public ConsumerAdapter2(Pool pool, int i) {
        this.kind = i;
        this.holder = pool;
    }

    @Override // app.core.ValueConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        // The argument must be a PlayerEventListener, or the cast throws ClassCastException.
        PlayerEventListener playerEventListener = (PlayerEventListener) obj;
        switch (i) {
            case 0:
                PlayerEventData playerEventData = (PlayerEventData) this.holder.event;
                playerEventListener.onTrackSelectionParametersChanged(playerEventData.trackSelection);
                return;
            case 1:
                PlayerEventData playerEventData2 = (PlayerEventData) this.holder.event;
                playerEventListener.onDeviceInfoChanged(playerEventData2.deviceInfo);
                return;
            case 2:
                PlayerEventData playerEventData3 = (PlayerEventData) this.holder.event;
                playerEventListener.onPlaybackSuppressionChanged(playerEventData3.playbackSuppression, playerEventData3.suppressed);
                return;
            case 3:
                // This is the only case that reads playbackException, cast to IntSet, rather than
                // the event.
                IntSet intSet = (IntSet) this.holder.playbackException;
                playerEventListener.onPlaybackException(intSet);
                return;
            case 4:
                PlayerEventData playerEventData4 = (PlayerEventData) this.holder.event;
                playerEventListener.onTimelineChanged(playerEventData4.timeline, playerEventData4.timelineReason);
                return;
            case 5:
                PlayerEventData playerEventData5 = (PlayerEventData) this.holder.event;
                playerEventListener.onMediaMetadataChanged(playerEventData5.mediaMetadata);
                return;
            case 6:
                PlayerEventData playerEventData6 = (PlayerEventData) this.holder.event;
                playerEventListener.onAudioSessionIdChanged(playerEventData6.audioSessionId);
                return;
            case 7:
                PlayerEventData playerEventData7 = (PlayerEventData) this.holder.event;
                // The first argument is always the constant 4; only the volume value comes from
                // the event.
                playerEventListener.onDeviceVolumeChanged(4, playerEventData7.deviceVolumeChanged);
                return;
            case 8:
                PlayerEventData playerEventData8 = (PlayerEventData) this.holder.event;
                playerEventListener.onDeviceMutedChanged(playerEventData8.deviceMuted);
                return;
            case 9:
                PlayerEventData playerEventData9 = (PlayerEventData) this.holder.event;
                playerEventListener.onAvailableCommandsChanged(playerEventData9.availableCommands);
                return;
            case 10:
                PlayerEventData playerEventData10 = (PlayerEventData) this.holder.event;
                playerEventListener.onPlaybackSuppressionReasonChanged(playerEventData10.suppressionReason);
                return;
            // Kind 11 and every out-of-range kind land here.
            default:
                PlayerEventData playerEventData11 = (PlayerEventData) this.holder.event;
                playerEventListener.onIsPlayingChanged(playerEventData11.playing);
                return;
        }
    }
}
