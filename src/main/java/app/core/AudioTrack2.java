/*
 * Immutable value holder for an audio track: file path, display name, author, title, album,
 * duration in milliseconds, cover path and a media3 Format. It provides field-by-field equality,
 * hashing and a string form, plus conversions to a File and to an AudioInfo. author, title, album,
 * coverPath and format must be non-null, while path and displayName may be null and become "" in
 * the conversions.
 */
package app.core;

import androidx.media3.common.Format;
import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class AudioTrack2 {
   public final String path;
   public final String displayName;
   public final String author;
   public final String title;
   public final String album;
   public final int durationMs;
   public final String coverPath;
   public final Format format;

   /**
    * The five null checks throw before any field is assigned; path and displayName are not
    * checked.
    */
   public AudioTrack2(String path, String displayName, String author, String title, String album, int durationMs, String coverPath, Format format) {
      Intrinsics.checkNotNullParameter(author, "author");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(album, "album");
      Intrinsics.checkNotNullParameter(coverPath, "coverPath");
      Intrinsics.checkNotNullParameter(format, "format");
      this.path = path;
      this.displayName = displayName;
      this.author = author;
      this.title = title;
      this.album = album;
      this.durationMs = durationMs;
      this.coverPath = coverPath;
      this.format = format;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AudioTrack2)) {
         return false;
      } else {
         AudioTrack2 track = (AudioTrack2)other;
         if (!Intrinsics.areEqual(this.path, track.path)) {
            return false;
         } else if (!Intrinsics.areEqual(this.displayName, track.displayName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.author, track.author)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, track.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.album, track.album)) {
            return false;
         } else if (this.durationMs != track.durationMs) {
            return false;
         } else if (!Intrinsics.areEqual(this.coverPath, track.coverPath)) {
            return false;
         } else {
            return this.format == track.format;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds path (0 when null), displayName, author, title, album, durationMs and coverPath with
      // the multiplier 31, then adds format's own hash.
      return this.format.hashCode() + CryptoUtils.hashWithString(CryptoUtils.hashCombine(this.durationMs, CryptoUtils.hashWithString(CryptoUtils.hashWithString(CryptoUtils.hashWithString(CryptoUtils.hashString((this.path == null ? 0 : this.path.hashCode()) * 31, 31, this.displayName), 31, this.author), 31, this.title), 31, this.album), 31), 31, this.coverPath);
   }

   @Override
   public final String toString() {
      return "AudioTrack(path=" + this.path + ", displayName=" + this.displayName + ", author=" + this.author + ", title=" + this.title + ", album=" + this.album
            + ", durationMs=" + this.durationMs + ", coverPath=" + this.coverPath + ", format=" + this.format + ")";
   }

   public final File getFile() {
      // A null path yields File(""), not a null File.
      return new File(this.path == null ? "" : this.path);
   }

   /**
    * Copies path, file, display name, author as artist, cover path and duration; title, album and
    * format are not carried over.
    */
   public final AudioInfo toMetadata() {
      AudioInfo info = new AudioInfo();
      info.setAudioPath(this.path == null ? "" : this.path);
      info.setAudioFile(this.getFile());
      info.setAudioName(this.displayName == null ? "" : this.displayName);
      info.setArtist(this.author);
      info.setCoverImagePath(this.coverPath);
      info.setDuration(this.durationMs);
      return info;
   }
}
