/*
 * An immutable tally of three counts. total and summary are derived once in the constructor, so
 * equals and hashCode compare only the three counts and stay consistent with the derived fields.
 */
package app.core;

/**
 * Outcome of a device migration import: files imported, skipped as already present, and failed. {@code total} is
 * all files handled and {@code summary} the number imported, the two figures of the done message.
 */
public final class MigrateResult {
    public final int importedCount;
    public final int skippedCount;
    public final int failedCount;
    public final int total;
    public final int summary;

    public MigrateResult(int importedCount, int skippedCount, int failedCount) {
        this.importedCount = importedCount;
        this.skippedCount = skippedCount;
        this.failedCount = failedCount;
        // Example: 5 imported, 2 skipped and 1 failed give a total of 8.
        this.total = importedCount + skippedCount + failedCount;
        // Always equal to importedCount.
        this.summary = importedCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MigrateResult)) {
            return false;
        }
        MigrateResult other = (MigrateResult) obj;
        // total and summary follow from these three counts, so comparing them too would add
        // nothing.
        return importedCount == other.importedCount && skippedCount == other.skippedCount && failedCount == other.failedCount;
    }

    @Override
    public int hashCode() {
        // Example: counts 2, 1 and 0 hash to (2*31 + 1)*31 + 0 = 1953.
        return (importedCount * 31 + skippedCount) * 31 + failedCount;
    }

    @Override
    public String toString() {
        return "MigrateResult(imported=" + importedCount + ", skipped=" + skippedCount + ", failed=" + failedCount + ")";
    }
}
