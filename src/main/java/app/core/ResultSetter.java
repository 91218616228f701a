/*
 * Delivers one player state change to a listener. caseId is fixed at construction and picks which
 * PlayerEventListener callback accept calls, and the value comes from the shared holder. Values
 * are read from the holder when accept runs, not when this object is made, so each listener sees
 * the holder's state at delivery time.
 */
package app.core;

public final class ResultSetter implements ListenerEvent {
    public final int caseId;
    public final BaseEventListener holder;

    /**
     * The holder is kept by reference, so later changes to it reach accept.
     */
    public ResultSetter(BaseEventListener holder, int caseId) {
        this.caseId = caseId;
        this.holder = holder;
    }

    @Override
    public final void accept(Object p1) {
        // p1 must be a PlayerEventListener; anything else throws ClassCastException.
        switch (caseId) {
            case 0:
                ((PlayerEventListener) p1).onRepeatModeChanged(holder.repeatMode);
                break;
            case 1:
                ((PlayerEventListener) p1).onDeviceMutedChanged(holder.deviceMuted);
                break;
            case 2:
                ((PlayerEventListener) p1).onAvailableCommandsChanged(holder.availableCommands);
                break;
            case 3:
                ((PlayerEventListener) p1).onPlaybackSuppressionReasonChanged(holder.playbackSuppressionReason);
                break;
            case 4:
                ((PlayerEventListener) p1).onIsPlayingChanged(holder.isPlaying);
                break;
            case 5:
                ((PlayerEventListener) p1).onMediaMetadataChanged(holder.mediaMetadata);
                break;
            case 6:
                ((PlayerEventListener) p1).onVolumeChanged(holder.volume);
                break;
            case 7:
                ((PlayerEventListener) p1).onTrackSelectionParametersChanged(holder.trackSelectionParameters);
                break;
            // The cue list is taken from the tracks object, so holder.tracks must be non-null
            // here, unlike case 9, which passes tracks itself.
            case 8:
                ((PlayerEventListener) p1).onCueList(holder.tracks.cueList);
                break;
            case 9:
                ((PlayerEventListener) p1).onTracksChanged(holder.tracks);
                break;
            case 10:
                ((PlayerEventListener) p1).onDeviceInfoChanged(holder.deviceInfo);
                break;
            // The only case that passes two values: the suppression flag and its cause.
            case 11:
                ((PlayerEventListener) p1).onPlaybackSuppressionChanged(holder.playbackSuppressed, holder.suppressionCause);
                break;
            case 12:
                ((PlayerEventListener) p1).onVideoSizeChanged(holder.videoSize);
                break;
            case 13:
                ((PlayerEventListener) p1).onSeekForwardIncrementChanged(holder.seekForwardIncrement);
                break;
            case 14:
                ((PlayerEventListener) p1).onMaxSeekToPreviousPositionChanged(holder.maxSeekToPreviousPosition);
                break;
            case 15:
                ((PlayerEventListener) p1).onSeekBackIncrementChanged(holder.seekBackIncrement);
                break;
            case 16:
                ((PlayerEventListener) p1).onPlaybackParametersChanged(holder.playbackParameters);
                break;
            case 17:
                ((PlayerEventListener) p1).onCues(holder.cues);
                break;
            case 18:
                ((PlayerEventListener) p1).onPlaylistMetadataChanged(holder.playlistMetadata);
                break;
            case 19:
                ((PlayerEventListener) p1).onSkipSilenceEnabledChanged(holder.skipSilenceEnabled);
                break;
            // Covers every caseId outside 0 to 19, negatives included, so an unknown id still
            // fires onAudioSessionIdChanged.
            default:
                ((PlayerEventListener) p1).onAudioSessionIdChanged(holder.audioSessionId);
                break;
        }
    }
}
