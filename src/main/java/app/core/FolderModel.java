/*
 * Immutable holder built in one constructor call; getters read the fields directly, and nothing
 * changes after construction.
 */
package app.core;

/** A folder of exported files as the list shows it, with its record count and last change. */
public final class FolderModel {
    private final long id;
    private final String name;
    private final long parentId;
    private final int sortOrder;
    private final long createTime;
    private final long updateTime;
    private final int itemCount;
    /**
     * modified is separate from updateTime, and getModified returns this field.
     */
    private final long modified;
    private final boolean selected;
    private final boolean expanded;
    private final int color;

    /**
     * Arguments must follow the parameter order exactly, since several neighbours share a type:
     * id, parentId, createTime, updateTime and modified are all longs.
     */
    public FolderModel(long id, String name, long parentId, int sortOrder, long createTime, long updateTime,
            int itemCount, long modified, boolean selected, boolean expanded, int color) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.sortOrder = sortOrder;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.itemCount = itemCount;
        this.modified = modified;
        this.selected = selected;
        this.expanded = expanded;
        this.color = color;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns name, the same value as getName.
     */
    public String getPath() {
        return name;
    }

    /**
     * Also returns name.
     */
    public String getSize() {
        return name;
    }

    /**
     * Returns the parentId field.
     */
    public long getDepth() {
        return parentId;
    }

    public int getItemCount() {
        return itemCount;
    }

    public long getModified() {
        return modified;
    }

    /**
     * Returns the sortOrder field.
     */
    public int getFlags() {
        return sortOrder;
    }

    public int getColor() {
        return color;
    }
}
