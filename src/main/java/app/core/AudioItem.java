/*
 * Holds one audio dub entry that Gson can map to and from JSON through the serialized names below.
 * It also carries a selection flag that lives only in memory. The getters and setters read and
 * write the fields directly, with no checks.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public class AudioItem {
    @SerializedName("dubId")
    private int dubId = 0;
    @SerializedName("name")
    private String name = "";
    @SerializedName("duration")
    private int duration = 0;
    @SerializedName("size")
    private long size = 0;
    @SerializedName("path")
    private String path = "";
    @SerializedName("localPath")
    private String localPath = "";
    @SerializedName("isPlaying")
    private boolean playing = false;
    /**
     * Transient, so Gson neither writes nor reads it. A deserialized item starts unselected, and
     * the flag is lost on a round trip.
     */
    private transient boolean selected;


    /**
     * Uses -1 as the reset marker, unlike the default of 0, so callers can tell a cleared item
     * from one whose id was never set.
     */
    public final void reset() {
        this.dubId = -1;
    }

    public final int getDubId() {
        return this.dubId;
    }

    public final String getName() {
        return this.name;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getLocalPath() {
        return this.localPath;
    }

    public final boolean isPlaying() {
        return this.playing;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setDuration(int i) {
        this.duration = i;
    }

    public final void setLocalPath(String str) {
        this.localPath = str;
    }

    public final void setPlaying(boolean z) {
        this.playing = z;
    }

    /** The dub id (0 until set, -1 after reset). */
    public final int getId() {
        return this.dubId;
    }

    /** Marks the item as the chosen dub. */
    public final void select() {
        this.selected = true;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Reflects both select() and setSelected(). Nothing here clears the flag except
     * setSelected(false).
     */
    public final boolean isSelected() {
        return this.selected;
    }
}
