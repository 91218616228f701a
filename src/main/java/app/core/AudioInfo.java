/*
 * Holds one audio track's details (duration, path, file, cover image path, artist and name) as a
 * mutable object whose fields Gson reads and writes under the keys named in each @SerializedName.
 */
package app.core;

import com.google.gson.annotations.SerializedName;
import java.io.File;

public final class AudioInfo {
   @SerializedName("duration")
   private int duration;
   @SerializedName("audioPath")
   private String audioPath = "";
   @SerializedName("audioFile")
   private File audioFile = new File("");
   @SerializedName("coverImagePath")
   private String coverImagePath = "";
   @SerializedName("artist")
   private String artist = "";
   @SerializedName("audioName")
   private String audioName = "";

   public final int getDuration() {
      return this.duration;
   }

   public final String getArtist() {
      return this.artist;
   }

   public final File getAudioFile() {
      return this.audioFile;
   }

   public final String getAudioName() {
      return this.audioName;
   }

   public final String getAudioPath() {
      return this.audioPath;
   }

   public final String getCoverImagePath() {
      return this.coverImagePath;
   }

   public final void setArtist(String artist) {
      // checkNotNullParameter throws on a null argument, so each String setter refuses null;
      // setAudioFile and setDuration take their argument without such a check.
      Intrinsics.checkNotNullParameter(artist, "<set-?>");
      this.artist = artist;
   }

   public final void setAudioFile(File audioFile) {
      this.audioFile = audioFile;
   }

   public final void setAudioName(String audioName) {
      Intrinsics.checkNotNullParameter(audioName, "<set-?>");
      this.audioName = audioName;
   }

   public final void setAudioPath(String audioPath) {
      Intrinsics.checkNotNullParameter(audioPath, "<set-?>");
      this.audioPath = audioPath;
   }

   public final void setCoverImagePath(String coverImagePath) {
      Intrinsics.checkNotNullParameter(coverImagePath, "<set-?>");
      this.coverImagePath = coverImagePath;
   }

   public final void setDuration(int duration) {
      this.duration = duration;
   }
}
