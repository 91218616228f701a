/*
 * Holds one folder record for migration; Gson maps it to and from JSON using the SerializedName
 * keys. Equality compares all six fields, and hashCode folds the same six fields through the
 * helper mixers, so equal objects hash alike. The no-argument constructor fills every number with
 * zero and the name with an empty string, which gives Gson a default instance to fill in.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public final class MigrateFolderDto {
    @SerializedName("id")
    private final long id;
    @SerializedName("name")
    private final String name;
    @SerializedName("parentId")
    private final long parentId;
    @SerializedName("sortOrder")
    private final int sortOrder;
    @SerializedName("createTime")
    private final long createTime;
    @SerializedName("updateTime")
    private final long updateTime;

    /**
     * Delegates with zeros and an empty name; the empty string passes the null check in the main
     * constructor.
     */
    public MigrateFolderDto() {
        this(0L, "", 0L, 0, 0L, 0L);
    }

    public MigrateFolderDto(long id, String name, long parentId, int sortOrder, long createTime, long updateTime) {
        // Throws at once when name is null.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.sortOrder = sortOrder;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final long getParentId() {
        return this.parentId;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MigrateFolderDto)) {
            return false;
        }
        MigrateFolderDto migrateFolderDto = (MigrateFolderDto) other;
        // Returns false at the first field that differs; name is compared with Intrinsics.areEqual
        // and the other fields with primitive equality.
        if (this.id != migrateFolderDto.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, migrateFolderDto.name)) {
            return false;
        }
        if (this.parentId != migrateFolderDto.parentId) {
            return false;
        }
        if (this.sortOrder != migrateFolderDto.sortOrder) {
            return false;
        }
        if (this.createTime != migrateFolderDto.createTime) {
            return false;
        }
        return this.updateTime == migrateFolderDto.updateTime;
    }

    @Override
    public final int hashCode() {
        // Starts from the id hash times 31, then mixes in name and then parentId, each step using
        // multiplier 31; sortOrder and createTime are mixed next, and updateTime's hash is added
        // last without a multiplier.
        int h = MarkerText.mixLongHash(CryptoUtils.mixStringHash(Long.hashCode(this.id) * 31, 31, this.name), this.parentId, 31);
        int h2 = CryptoUtils.mixIntHash(this.sortOrder, h, 31);
        return Long.hashCode(this.updateTime) + MarkerText.mixLongHash(h2, this.createTime, 31);
    }

    @Override
    public final String toString() {
        long id = this.id;
        String name = this.name;
        long parentId = this.parentId;
        int sortOrder = this.sortOrder;
        long createTime = this.createTime;
        long updateTime = this.updateTime;
        // The printed prefix is DeviceMigrateFolderDto rather than the class name, so log searches
        // must use that text.
        StringBuilder sb = new StringBuilder("DeviceMigrateFolderDto(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        // One helper call appends the parentId label, its value and the following sortOrder label.
        MarkerText.appendLong(sb, ", parentId=", parentId, ", sortOrder=");
        sb.append(sortOrder);
        sb.append(", createTime=");
        sb.append(createTime);
        sb.append(", updateTime=");
        sb.append(updateTime);
        sb.append(")");
        return sb.toString();
    }
}
