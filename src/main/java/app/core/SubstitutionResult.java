/*
 * Pairs a text with a modified flag and a list of substitutions in final fields, with equals and
 * hashCode based on all three. The list is kept as passed, not copied.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class SubstitutionResult {

    @NonNull
    public final String text;

    public final boolean wasModified;

    @NonNull
    public final List substitutions;

    public SubstitutionResult(@NonNull String text, boolean wasModified, @NonNull List substitutions) {
        Checks.checkNotNullParameter(text, "text");
        Checks.checkNotNullParameter(substitutions, "substitutions");
        this.text = text;
        this.wasModified = wasModified;
        this.substitutions = substitutions;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof SubstitutionResult)) return false;
        SubstitutionResult that = (SubstitutionResult) other;
        if (!Checks.areEqual(this.text, that.text)) return false;
        if (this.wasModified != that.wasModified) return false;
        if (!Checks.areEqual(this.substitutions, that.substitutions)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies the text hash by 31 and mixes in wasModified through
        // PathUtils.hashWithBoolean, then adds the list hash without a further multiplier.
        int result = PathUtils.hashWithBoolean(text.hashCode() * 31, 31, wasModified);
        return substitutions.hashCode() + result;
    }

    @NonNull
    @Override
    public String toString() {
        // Labels itself "Result" rather than with the class name.
        return "Result(text=" + this.text + ", wasModified=" + this.wasModified + ", substitutions=" + this.substitutions + ")";
    }
}
