package app.core;

/**
 * Fields map to JSON by key, and "isPlaying" maps to playing. dubId and size have no setters here.
 */
public class AudioItem {
    @JsonKey("dubId")
    private int dubId = 0;
    @JsonKey("name")
    private String name = "";
    @JsonKey("duration")
    private int duration = 0;
    @JsonKey("size")
    private long size = 0;
    @JsonKey("path")
    private String path = "";
    @JsonKey("localPath")
    private String localPath = "";
    @JsonKey("isPlaying")
    private boolean playing = false;


    /**
     * Sets dubId to -1, which differs from the default 0. Other fields are left unchanged.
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
}
