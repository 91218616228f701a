/*
 * Holds one export folder row as an immutable value. All six fields feed equals, hashCode and
 * toString, in declaration order. A second constructor takes a bit mask that blanks chosen fields
 * and always sets id to 0.
 */
package com.ab.main.base.database.entity;

import app.core.CryptoUtils;
import app.core.Intrinsics;
import app.core.MarkerText;

public final class ExportFolderEntity {
    public final long id;
    public final String name;
    public final long parentId;
    public final int sortOrder;
    public final long createTime;
    public final long updateTime;

    public ExportFolderEntity() {
        // Mask 63 is 1+2+4+8+16+32, so every masked field takes its default. The name becomes ""
        // despite the null argument, and the numbers become 0.
        this(null, 0L, 0, 0L, 0L, 63);
    }

    public ExportFolderEntity(long id, String name, long parentId, int sortOrder, long createTime, long updateTime) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.sortOrder = sortOrder;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public ExportFolderEntity(String name, long parentId, int sortOrder, long createTime, long updateTime, int mask) {
        // Bit 2 blanks name, 4 parentId, 8 sortOrder, 16 createTime and 32 updateTime, while bit 1
        // is not read. For example, mask 6 gives name "" and parentId 0 but keeps the given
        // sortOrder and times.
        this(0L, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? 0L : parentId, (mask & 8) != 0 ? 0 : sortOrder, (mask & 16) != 0 ? 0L : createTime, (mask & 32) != 0 ? 0L : updateTime);
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ExportFolderEntity))
            return false;
        ExportFolderEntity exportFolderEntity = (ExportFolderEntity) obj;
        long otherId = exportFolderEntity.id;
        // Two entities are equal only when all six fields match, the id included, so an unsaved
        // folder with id 0 never equals its saved copy.
        return this.id == otherId && Intrinsics.areEqual(this.name, exportFolderEntity.name) && this.parentId == exportFolderEntity.parentId && this.sortOrder == exportFolderEntity.sortOrder && this.createTime == exportFolderEntity.createTime && this.updateTime == exportFolderEntity.updateTime;
    }

    public final int hashCode() {
        // The fold starts from id times 31 and takes in name, parentId, sortOrder and createTime,
        // then adds updateTime last. Because the same six fields feed equals, equal entities
        // always hash alike.
        return Long.hashCode(this.updateTime) + MarkerText.hashLong(CryptoUtils.hashCombine(this.sortOrder, MarkerText.hashLong(CryptoUtils.hashWithString(Long.hashCode(this.id) * 31, 31, this.name), this.parentId, 31), 31), this.createTime, 31);
    }

    public final String toString() {
        long id = this.id;
        String name = this.name;
        long parentId = this.parentId;
        int sortOrder = this.sortOrder;
        long createTime = this.createTime;
        long updateTime = this.updateTime;
        StringBuilder builder = new StringBuilder("ExportFolderEntity(id=");
        builder.append(id);
        builder.append(", name=");
        builder.append(name);
        builder.append(", parentId=");
        builder.append(parentId);
        builder.append(", sortOrder=");
        builder.append(sortOrder);
        builder.append(", createTime=");
        builder.append(createTime);
        builder.append(", updateTime=");
        return MarkerText.appendLong(updateTime, ")", builder);
    }
}
