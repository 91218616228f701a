/*
 * Marks a finished migration step that carries its MigrateResult. Equality, hashing and printing
 * follow that single result, so two events with equal results are equal and can act as duplicates
 * in sets and maps.
 */
package app.core;

public final class DoneEvent extends MigrateStatus {
    public final MigrateResult result;

    public DoneEvent(MigrateResult migrateResult) {
        // The result must not be null, because hashCode calls it directly.
        NullChecks.checkParameter(migrateResult, "result");
        this.result = migrateResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoneEvent)) {
            return false;
        }
        if (!NullChecks.areEqual(this.result, ((DoneEvent) obj).result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "Finished(result=" + this.result + ")";
    }
}
