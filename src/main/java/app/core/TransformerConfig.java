/*
 * Mutable holder for a composition's sequences, encoder and muxer factories, audio and video
 * transmux flags, output mode and audio-discard flag. The argument constructor checks the flag
 * rule and copies the sequence list through MediaSourceBuilder.copyOf; the no-arg constructor sets
 * nothing, so copy() fills fields directly while withDerivedFlags() goes through the checking
 * constructor.
 */
package app.core;

import java.util.List;

public final class TransformerConfig {
  /** Sequences of the composition. */
  public MediaSourceBuilder sequences;

  public Mp3Transcoder encoderFactory;

  public MuxerFactory muxerFactory;

  /** Whether to force allocation of an audio track in the output. */
  public boolean forceAudioTrack;

  /** Whether to transmux the audio track. */
  public boolean transmuxAudio;

  /** Whether to transmux the video track. */
  public boolean transmuxVideo;

  /** The output mode. */
  public int outputMode;

  public boolean discardAudio;

  public TransformerConfig withDerivedFlags() {
    MediaSourceBuilder currentSequences = this.sequences;
    boolean currentTransmuxVideo = this.transmuxVideo;
    boolean derivedDiscard = this.discardAudio;
    int currentMode = this.outputMode;
    // discardAudio survives only when outputMode is 0; with mode 1 and discardAudio true the
    // derived config gets false.
    derivedDiscard = derivedDiscard && currentMode == 0 ? true : false;

    TransformerConfig derived = new TransformerConfig(currentSequences, this.encoderFactory, this.muxerFactory, this.forceAudioTrack, this.transmuxAudio, currentTransmuxVideo, currentMode, derivedDiscard);
    return derived;
  }

  public TransformerConfig copy() {
    // Fields are assigned directly, so the copy shares the same sequences, encoder factory and
    // muxer factory objects as the source and skips the constructor's flag check.
    TransformerConfig copy = new TransformerConfig();
    copy.sequences = this.sequences;
    copy.encoderFactory = this.encoderFactory;
    copy.muxerFactory = this.muxerFactory;
    copy.forceAudioTrack = this.forceAudioTrack;
    copy.transmuxAudio = this.transmuxAudio;
    copy.transmuxVideo = this.transmuxVideo;
    copy.outputMode = this.outputMode;
    copy.discardAudio = this.discardAudio;
    return copy;
  }

  public void setSequences(List sequences) {
    // An empty list is rejected by checkArgument before anything is assigned.
    Check.checkArgument(!sequences.isEmpty(), "The composition must contain at least one EditedMediaItemSequence.");
    this.sequences = MediaSourceBuilder.copyOf(sequences);
  }

   public TransformerConfig(List sequences, Mp3Transcoder encoderFactory, MuxerFactory muxerFactory, boolean forceAudioTrack, boolean transmuxAudio, boolean transmuxVideo, int outputMode, boolean discardAudio) {
      super();
      // Forcing an audio track and transmuxing audio cannot be combined; every other combination
      // of the two flags passes.
      Check.checkArgument(!transmuxAudio || !forceAudioTrack, "Audio transmuxing and audio track forcing are not allowed together.");

      this.sequences = MediaSourceBuilder.copyOf(sequences);
      this.encoderFactory = encoderFactory;
      this.muxerFactory = muxerFactory;
      this.forceAudioTrack = forceAudioTrack;
      this.transmuxAudio = transmuxAudio;
      this.transmuxVideo = transmuxVideo;
      this.outputMode = outputMode;
      this.discardAudio = discardAudio;
   }

   public TransformerConfig() {}
}
