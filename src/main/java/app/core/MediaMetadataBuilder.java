/*
 * Mutable builder for track metadata. Every field starts null and may be set in any order through
 * direct assignment or the setters, and build hands the whole builder to the TrackMetadata
 * constructor. Both artwork setters copy the byte array, so later changes to the caller's array do
 * not reach the builder. setDurationMs is the only setter that validates its argument.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;
import androidx.media3.common.Rating;

public final class MediaMetadataBuilder {
    public CharSequence title;
    public CharSequence artist;
    public CharSequence albumTitle;
    public CharSequence albumArtist;
    public CharSequence displayTitle;
    public CharSequence subtitle;
    public CharSequence description;
    public Long durationMs;
    public Rating userRating;
    public Rating rating;
    public byte[] artworkData;
    /**
     * Set together with artworkData by both artwork setters.
     */
    public Integer artworkType;
    public Uri artworkUri;
    public Integer trackNumber;
    public Integer trackCount;
    public Integer folderType;
    public Boolean isBrowsable;
    public Boolean isPlayable;
    public Integer recordingYear;
    public Integer recordingMonth;
    public Integer recordingDay;
    public Integer year;
    public Integer month;
    public Integer day;
    public CharSequence writer;
    public CharSequence composer;
    public CharSequence conductor;
    public Integer discNumber;
    public Integer discCount;
    public CharSequence genre;
    public CharSequence compilation;
    public CharSequence station;
    public Integer mediaType;
    public Bundle extras;

    public final TrackMetadata build() {
        return new TrackMetadata(this);
    }

    /**
     * Stored artwork of type 3 can only be replaced by new artwork of type 3. Example: stored type
     * 3 with new type 4 returns without change, while stored type 0 with new type 4 is replaced.
     * Without stored artwork any type is accepted.
     */
    public final void maybeSetArtworkData(int type, byte[] data) {
        if (this.artworkData != null) {
            Integer newType = type;
            Integer preferredType = 3;
            int level = CompatUtils.LEVEL;
            // Artwork of type 3 is only replaced by artwork of the same type
            if (!newType.equals(preferredType) && CompatUtils.areEqual(this.artworkType, 3)) {
                return;
            }
        }
        // data must be non-null; clone on null throws NullPointerException.
        this.artworkData = (byte[]) data.clone();
        this.artworkType = type;
    }

    public final void setAlbumArtist(CharSequence albumArtist) {
        this.albumArtist = albumArtist;
    }

    public final void setAlbumTitle(CharSequence albumTitle) {
        this.albumTitle = albumTitle;
    }

    public final void setArtist(CharSequence artist) {
        this.artist = artist;
    }

    public final void setArtworkData(byte[] bArr, Integer num) {
        // Passing null clears the artwork but still stores the given type.
        this.artworkData = bArr == null ? null : (byte[]) bArr.clone();
        this.artworkType = num;
    }

    public final void setComposer(CharSequence composer) {
        this.composer = composer;
    }

    public final void setConductor(CharSequence conductor) {
        this.conductor = conductor;
    }

    /**
     * Sets the duration in ms.
     *
     * @throws IllegalArgumentException Thrown if the given value is less than 0
     */
    public final void setDurationMs(Long l) {
        // null is accepted and clears the duration; 0 is allowed.
        Check.require(l == null || l.longValue() >= 0);
        this.durationMs = l;
    }

    public final void setGenre(CharSequence genre) {
        this.genre = genre;
    }

    public final void setRecordingDay(Integer recordingDay) {
        this.recordingDay = recordingDay;
    }

    public final void setRecordingMonth(Integer recordingMonth) {
        this.recordingMonth = recordingMonth;
    }

    public final void setRecordingYear(Integer recordingYear) {
        this.recordingYear = recordingYear;
    }

    public final void setDay(Integer day) {
        this.day = day;
    }

    public final void setMonth(Integer month) {
        this.month = month;
    }

    public final void setYear(Integer year) {
        this.year = year;
    }

    public final void setTitle(CharSequence title) {
        this.title = title;
    }

    public final void setTrackCount(Integer trackCount) {
        this.trackCount = trackCount;
    }

    public final void setTrackNumber(Integer trackNumber) {
        this.trackNumber = trackNumber;
    }

    public final void setWriter(CharSequence writer) {
        this.writer = writer;
    }
}
