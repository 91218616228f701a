/*
 * Read-only view of one file entry: private fields with getters only, name and sha256 starting
 * empty and the numbers starting at zero. getSha256 never returns null, because a null checksum
 * reads as an empty string.
 */
package app.core;

/** One recording offered by the sender: id, name, size, checksum, folder and times. */
public final class MigrateFile {
    private long id;
    private String name = "";
    private long size;
    private String sha256 = "";
    private long folderId;
    private long createTime;
    private long modifyTime;
    private int sortOrder;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getSha256() {
        return sha256 == null ? "" : sha256;
    }

    public long getFolderId() {
        return folderId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public int getSortOrder() {
        return sortOrder;
    }
}
