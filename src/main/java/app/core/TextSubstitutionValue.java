/*
 * Holds an original string, a substitute text, a flag for which of the two is shown, and an
 * optional layout cache. equals, hashCode and toString cover all four fields. Changing the
 * substitution, the flag or the cache on an instance already kept in a hash set or map therefore
 * changes its hash.
 */
package app.core;

public final class TextSubstitutionValue {
    public final String original;
    public String substitution;
    public boolean isShowingSubstitution;
    public LayoutCache layoutCache;

    /**
     * A new value starts with the original shown and no layout cache.
     */
    public TextSubstitutionValue(String str, String str2) {
        this.original = str;
        this.substitution = str2;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitutionValue)) {
            return false;
        }
        TextSubstitutionValue textSubstitutionValue = (TextSubstitutionValue) obj;
        return NullChecks.areEqual(this.original, textSubstitutionValue.original)
                && NullChecks.areEqual(this.substitution, textSubstitutionValue.substitution)
                && this.isShowingSubstitution == textSubstitutionValue.isShowingSubstitution
                && NullChecks.areEqual(this.layoutCache, textSubstitutionValue.layoutCache);
    }

    @Override
    public final int hashCode() {
        // Folds the fields together with the multiplier 31 in this order: original, substitution,
        // the flag, then the cache hash, with 0 for a null cache. original is dereferenced
        // directly, so it must not be null here.
        int result = ErrorLog.hashWithBoolean(CryptoUtils.hashWithString(this.original.hashCode() * 31, 31, this.substitution), 31, this.isShowingSubstitution);
        LayoutCache cache = this.layoutCache;
        return result + (cache == null ? 0 : cache.hashCode());
    }

    @Override
    public final String toString() {
        return "TextSubstitutionValue(original="
                + this.original
                + ", substitution="
                + this.substitution
                + ", isShowingSubstitution="
                + this.isShowingSubstitution
                + ", layoutCache="
                + this.layoutCache
                + ")";
    }
}
