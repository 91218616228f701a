/*
 * Value pair of a label and an IssueKind tier, with equality and hash taken from both; message and
 * kind hold the same two values again.
 */
package app.core;

public final class SanitizeIssue {
    public final String label;
    public final IssueKind tier;
    public final String message;
    public final IssueKind kind;

    public SanitizeIssue(String label, IssueKind tier) {
        // Only label is null-checked; a null tier makes hashCode throw NullPointerException.
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.tier = tier;
        this.message = label;
        this.kind = tier;
    }

    @Override
    public final String toString() {
        // The printed name is Substitution, not the class name.
        return "Substitution(label=" + this.label + ", tier=" + this.tier + ")";
    }

    @Override
    public final int hashCode() {
        return (this.label.hashCode() * 31) + this.tier.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SanitizeIssue)) {
            return false;
        }
        SanitizeIssue sanitizeIssue = (SanitizeIssue) other;
        if (!Intrinsics.areEqual(this.label, sanitizeIssue.label)) {
            return false;
        }
        // tier is compared by reference.
        return this.tier == sanitizeIssue.tier;
    }
}
