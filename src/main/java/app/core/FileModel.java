/*
 * Immutable value holding the stored attributes of one exported file. Every getter returns a
 * constructor argument unchanged, except getName, which is derived from the path.
 */
package app.core;

import java.io.File;

/** An exported audio file as the list shows it. */
public final class FileModel {
    private final long id;
    private final String path;
    private final long size;
    private final long duration;
    private final long folderId;
    private final int type;
    private final long createTime;
    private final boolean selected;
    private final boolean playing;
    private final int hash;

    public FileModel(long id, String path, long size, long duration, long folderId, int type, long createTime,
            boolean selected, boolean playing, int hash) {
        this.id = id;
        this.path = path;
        this.size = size;
        this.duration = duration;
        this.folderId = folderId;
        this.type = type;
        this.createTime = createTime;
        this.selected = selected;
        this.playing = playing;
        this.hash = hash;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns the last path element, for example "/x/out/a.mp3" gives "a.mp3". It is recomputed on
     * every call.
     */
    public String getName() {
        return new File(path).getName();
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }


    /**
     * Returns the int passed as type; callers set what it means.
     */
    public int getMimeType() {
        return type;
    }

    /**
     * Returns the createTime given at construction; nothing here tracks later changes to the file.
     */
    public long getModified() {
        return createTime;
    }


    public int getHash() {
        return hash;
    }
}
