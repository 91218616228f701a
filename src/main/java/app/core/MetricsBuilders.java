/*
 * Static pass-through helpers for the android.media.metrics builders. Four factories create
 * PlaybackMetrics, NetworkEvent, PlaybackErrorEvent and TrackChangeEvent builders, and each setter
 * forwards exactly one value to the builder it is given and returns nothing. These platform
 * classes first appear in API level 31, so callers must only reach this class on such devices.
 */
package app.core;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class MetricsBuilders {
   /**
    * The int values here and in the other int setters are passed straight through as the
    * platform's constants, with no validation.
    */
   public static void setStreamType(PlaybackMetrics.Builder builder, int value) {
      builder.setStreamType(value);
   }

   public static NetworkEvent.Builder newNetworkEventBuilder() {
      return new NetworkEvent.Builder();
   }

   public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
      return new PlaybackErrorEvent.Builder();
   }

   public static void setPlaybackType(PlaybackMetrics.Builder builder, int value) {
      builder.setPlaybackType(value);
   }

   public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
      return new PlaybackMetrics.Builder();
   }

   /**
    * trackType is fixed when the builder is created and selects the kind of track the event
    * describes.
    */
   public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int trackType) {
      return new TrackChangeEvent.Builder(trackType);
   }

   public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int value) {
      builder.setAudioUnderrunCount(value);
   }

   /**
    * Duration in milliseconds; setMediaDurationMillis below uses the same unit.
    */
   public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long value) {
      builder.setNetworkTransferDurationMillis(value);
   }

   public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long value) {
      builder.setMediaDurationMillis(value);
   }

   public static void setStreamSource(PlaybackMetrics.Builder builder, int value) {
      builder.setStreamSource(value);
   }

   /**
    * The frame rate is passed through as a float with no rounding.
    */
   public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float value) {
      builder.setVideoFrameRate(value);
   }

   public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int value) {
      builder.setAudioSampleRate(value);
   }

   public static void setLanguage(TrackChangeEvent.Builder builder, String value) {
      builder.setLanguage(value);
   }

   public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int value) {
      builder.setVideoFramesDropped(value);
   }

   /**
    * A byte count kept as a long so large transfers don't overflow an int.
    */
   public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long value) {
      builder.setNetworkBytesRead(value);
   }

   public static void setLanguageRegion(TrackChangeEvent.Builder builder, String value) {
      builder.setLanguageRegion(value);
   }

   /**
    * A frame count forwarded as-is; setVideoFramesDropped above takes the same kind of value.
    */
   public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int value) {
      builder.setVideoFramesPlayed(value);
   }
}
