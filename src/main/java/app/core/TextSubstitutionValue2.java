/*
 * Holds an original styled text and a replacement, a flag for which one is shown, and an optional
 * layout cache; equals, hashCode and toString cover all four fields.
 */
package app.core;

public final class TextSubstitutionValue2 {
    public final StyledText original;
    /**
     * substitution, the flag and layoutCache are mutable and take part in equals and hashCode, so
     * changing them alters the hash of an instance held in a hash-based collection.
     */
    public StyledText substitution;
    public boolean isShowingSubstitution;
    public LayoutCache layoutCache;

    public TextSubstitutionValue2(StyledText original, StyledText substitution) {
        this.original = original;
        this.substitution = substitution;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitutionValue2)) {
            return false;
        }

        TextSubstitutionValue2 textSubstitutionValue = (TextSubstitutionValue2) obj;
        return Intrinsics.areEqual(this.original, textSubstitutionValue.original) && Intrinsics.areEqual(this.substitution, textSubstitutionValue.substitution) && this.isShowingSubstitution == textSubstitutionValue.isShowingSubstitution && Intrinsics.areEqual(this.layoutCache, textSubstitutionValue.layoutCache);
    }

    @Override
    public int hashCode() {
        // The two texts combine as original·31 + substitution, multiplied by 31; then
        // PathUtils.combineHash folds in the flag, and a null layoutCache adds 0.
        int iHashCode = (this.substitution.hashCode() + (this.original.hashCode() * 31)) * 31;
        int iCombineHash = PathUtils.combineHash(iHashCode, 31, this.isShowingSubstitution);
        LayoutCache layoutCache = this.layoutCache;
        return iCombineHash + (layoutCache == null ? 0 : layoutCache.hashCode());
    }

    @Override
    public String toString() {
        return "TextSubstitutionValue(original=" + this.original + ", substitution=" + this.substitution + ", isShowingSubstitution=" + this.isShowingSubstitution + ", layoutCache=" + this.layoutCache + ")";
    }
}
