/*
 * A value object for the outcome of an export: a status, the folder shown to the user, a file name
 * and an optional error message. equals and hashCode both cover all four fields. The second
 * constructor fills in defaults chosen by a bit mask.
 */
package app.core;

public final class ExportResult {
    public final ExportStatus status;
    public final String displayFolder;
    public final String fileName;
    public final String errorMessage;

    public ExportResult(ExportStatus skipStatus, String str, String str2, String str3) {
        // status, displayFolder and fileName must be non-null. errorMessage alone may be null.
        Intrinsics.checkNotNullParameter(skipStatus, "status");
        Intrinsics.checkNotNullParameter(str, "displayFolder");
        Intrinsics.checkNotNullParameter(str2, "fileName");
        this.status = skipStatus;
        this.displayFolder = str;
        this.fileName = str2;
        this.errorMessage = str3;
    }

    /**
     * Bit 4 of i replaces fileName with "" and bit 8 replaces errorMessage with null. For example,
     * i = 12 yields (status, folder, "", null) whatever str2 and str3 were. With bit 4 clear, a
     * null str2 still fails the non-null check.
     */
    public ExportResult(ExportStatus skipStatus, String str, String str2, String str3, int i) {
        this(skipStatus, str, (i & 4) != 0 ? "" : str2, (i & 8) != 0 ? null : str3);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportResult)) {
            return false;
        }
        ExportResult exportResult = (ExportResult) obj;
        if (this.status != exportResult.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayFolder, exportResult.displayFolder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, exportResult.fileName)) {
            return false;
        }
        return Intrinsics.areEqual(this.errorMessage, exportResult.errorMessage);
    }

    public final int hashCode() {
        // Combines the fields with multiplier 31 in the order status, displayFolder, fileName,
        // errorMessage. A null errorMessage adds 0. Objects that equals treats as equal therefore
        // hash the same.
        return (this.errorMessage == null ? 0 : this.errorMessage.hashCode()) + ((this.fileName.hashCode() + ((this.displayFolder.hashCode() + (this.status.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return PathUtils.appendNullable(new StringBuilder("ExportResult(status=").append(this.status).append(", displayFolder=").append(this.displayFolder).append(", fileName=").append(this.fileName).append(", errorMessage="), this.errorMessage, ")");
    }
}
