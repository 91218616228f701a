/*
 * Gson-mapped result holding a boolean type and a tipContent string under the JSON keys of the
 * same names. The no-arg constructor starts them at false and the empty string, and equality and
 * hashing use both fields.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public final class PermissionCheck {
    @SerializedName("type")
    private boolean type;
    @SerializedName("tipContent")
    private String tipContent;

    public final String getTipContent() {
        return this.tipContent;
    }

    public final boolean getType() {
        return this.type;
    }

    /** type is true when the check passed. */
    public final boolean isGranted() {
        return this.type;
    }

    public PermissionCheck() {
        super();
        this.type = false;
        this.tipContent = "";
    }

    @Override
    public final String toString() {
        return "CheckInviteCodeVo(type=" + this.type + ", tipContent=" + this.tipContent + ")";
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true, so type true with an empty tipContent hashes to
        // 1231 * 31 = 38161.
        int typeHash = Boolean.hashCode(this.type);
        return typeHash * 31 + this.tipContent.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PermissionCheck)) {
            return false;
        } else {
            PermissionCheck that = (PermissionCheck) other;
            if (this.type != that.type) {
                return false;
            } else {
                // tipContent is compared only after the type flags have matched.
                return Intrinsics.areEqual(this.tipContent, that.tipContent);
            }
        }
    }
}
