/*
 * Value type that pairs a non-null file name with an optional ExportStatus, compared and hashed on
 * both fields.
 */
package app.core;

public final class ResolveResult {
    public final String fileName;
    public final ExportStatus skipStatus;

    public ResolveResult(String fileName, ExportStatus skipStatus) {
        // A null fileName is rejected through Checks; skipStatus may be null, and hashCode counts
        // a null status as 0.
        Checks.checkParameter(fileName, "fileName");
        this.fileName = fileName;
        this.skipStatus = skipStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResolveResult)) {
            return false;
        }
        ResolveResult resolveResultVar = (ResolveResult) other;
        // skipStatus is compared with ==, so two distinct ExportStatus objects make the results
        // unequal even if they hold the same data.
        return Checks.areEqual(this.fileName, resolveResultVar.fileName) && this.skipStatus == resolveResultVar.skipStatus;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.fileName.hashCode() * 31;
        ExportStatus sourceSkipInfo = this.skipStatus;
        return hashCode + (sourceSkipInfo == null ? 0 : sourceSkipInfo.hashCode());
    }

    @Override
    public final String toString() {
        return "ResolveResult(fileName=" + this.fileName + ", skipStatus=" + this.skipStatus + ")";
    }
}
