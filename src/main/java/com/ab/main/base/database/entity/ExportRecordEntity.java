/*
 * Holds one export record row. id, folderId and sortOrder are final, while path, size, createTime
 * and modifyTime can be reassigned. All seven fields feed equals and hashCode, so an entity
 * changed after it is stored in a hash-based set or map no longer hashes to its old slot.
 */
package com.ab.main.base.database.entity;

import app.core.CryptoUtils;
import app.core.Intrinsics;
import app.core.MarkerText;

public final class ExportRecordEntity {
    public long createTime;
    public final long folderId;
    public final long id;
    public long modifyTime;
    public String path;
    public long size;
    public final int sortOrder;

    public ExportRecordEntity() {
        // Mask 127 is the sum of bits 1 to 64, so path becomes "" despite the null argument and
        // every number becomes 0.
        this(null, 0L, 0L, 0L, 0, 0L, 127);
    }

    /**
     * The argument order puts createTime before folderId, which differs from the field declaration
     * order, so callers must follow this signature and not the field list.
     */
    public ExportRecordEntity(long id, String path, long size, long createTime, long folderId, int sortOrder, long modifyTime) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.id = id;
        this.path = path;
        this.size = size;
        this.createTime = createTime;
        this.folderId = folderId;
        this.sortOrder = sortOrder;
        this.modifyTime = modifyTime;
    }

    public ExportRecordEntity(String path, long size, long createTime, long folderId, int sortOrder, long modifyTime, int mask) {
        // Bit 2 blanks path, 4 size, 8 createTime, 16 folderId, 32 sortOrder and 64 modifyTime,
        // while bit 1 is not read and id is always 0. For example, mask 96 keeps path, size, times
        // and folderId but zeroes sortOrder and modifyTime.
        this(0L, (mask & 2) != 0 ? "" : path, (mask & 4) != 0 ? 0L : size, (mask & 8) != 0 ? 0L : createTime, (mask & 16) != 0 ? 0L : folderId, (mask & 32) != 0 ? 0 : sortOrder, (mask & 64) != 0 ? 0L : modifyTime);
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ExportRecordEntity))
            return false;
        ExportRecordEntity exportRecordEntity = (ExportRecordEntity) obj;
        long otherId = exportRecordEntity.id;
        return this.id == otherId && Intrinsics.areEqual(this.path, exportRecordEntity.path) && this.size == exportRecordEntity.size && this.createTime == exportRecordEntity.createTime && this.folderId == exportRecordEntity.folderId && this.sortOrder == exportRecordEntity.sortOrder && this.modifyTime == exportRecordEntity.modifyTime;
    }

    public final int hashCode() {
        // modifyTime is added outside the fold of the other six fields, so a change to any one of
        // the seven fields can change the hash.
        return Long.hashCode(this.modifyTime) + CryptoUtils.hashCombine(this.sortOrder, MarkerText.hashLong(MarkerText.hashLong(MarkerText.hashLong(CryptoUtils.hashWithString(Long.hashCode(this.id) * 31, 31, this.path), this.size, 31), this.createTime, 31), this.folderId, 31), 31);
    }

    public final String toString() {
        String path = this.path;
        long size = this.size;
        long createTime = this.createTime;
        long modifyTime = this.modifyTime;
        StringBuilder builder = new StringBuilder("ExportRecordEntity(id=");
        builder.append(this.id);
        builder.append(", path=");
        builder.append(path);
        MarkerText.appendLabeledLong(builder, ", size=", size, ", createTime=");
        builder.append(createTime);
        builder.append(", folderId=");
        builder.append(this.folderId);
        builder.append(", sortOrder=");
        builder.append(this.sortOrder);
        builder.append(", modifyTime=");
        builder.append(modifyTime);
        builder.append(")");
        return builder.toString();
    }
}
