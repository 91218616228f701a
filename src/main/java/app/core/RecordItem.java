/*
 * Gson fills each final field from the JSON key named in its @SerializedName, and uses the same
 * key when writing, so each manifest entry maps to one immutable RecordItem. Changing a key string
 * changes the JSON format that is read and written.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

/** An export record offered in a migration manifest: its file name, size and SHA-256, folder, order and times. */
public final class RecordItem {
    @SerializedName("id")
    public final long id;
    @SerializedName("name")
    public final String name;
    @SerializedName("size")
    public final long size;
    @SerializedName("folderId")
    public final long folderId;
    @SerializedName("sortOrder")
    public final int sortOrder;
    @SerializedName("createTime")
    public final long createTime;
    @SerializedName("modifyTime")
    public final long modifyTime;
    @SerializedName("sha256")
    public final String sha256;

    /**
     * Copies every argument unchanged and checks none of them, so a null name or sha256 stays
     * null.
     */
    public RecordItem(long id, String name, long size, long folderId, int sortOrder, long createTime, long modifyTime, String sha256) {
        this.id = id;
        this.name = name;
        this.size = size;
        this.folderId = folderId;
        this.sortOrder = sortOrder;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.sha256 = sha256;
    }
}
