/*
 * Immutable set of paragraph-level text attributes with value equality, hashing, a readable string
 * form and merging. The constructor rejects a specified line height that is negative. equals and
 * toString route the encoded int and long fields through their helper types. merge passes the
 * other style's fields to ParagraphStyles.merge, which builds the combined result.
 */
package app.core;

public final class ParagraphStyleData {
    public final LineHeightStyle lineHeightStyle;
    /**
     * Packed text-unit value read through TextUnitKt; TextUnitKt.unspecifiedValue means no line
     * height is set.
     */
    public final long lineHeight;
    public final PlatformStyle platformStyle;
    public final TextMotion textMotion;
    public final TextIndent textIndent;
    /**
     * textDirection, textAlign and hyphens are compared and printed through their helper
     * utilities, while equals compares lineBreak with plain ==.
     */
    public final int textDirection;
    public final int lineBreak;
    public final int textAlign;
    public final int hyphens;

    public ParagraphStyleData(int textAlign, int textDirection, long lineHeight, TextIndent textIndent, PlatformStyle platformStyle, LineHeightStyle lineHeightStyle, int lineBreak, int hyphens, TextMotion textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
        // The check is skipped for an unspecified line height; otherwise a value such as -2 throws
        // IllegalStateException, and so does NaN, because NaN >= 0 is false.
        if (!TextUnitKt.areEqual(lineHeight, TextUnitKt.unspecifiedValue)) {
            if (!(TextUnitKt.getFloatValue(lineHeight) >= 0.0f)) {
                throw new IllegalStateException(("lineHeight can't be negative (" + TextUnitKt.getFloatValue(lineHeight) + ")").toString());
            }
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphStyleData)) {
            return false;
        }
        ParagraphStyleData paragraphStyleData = (ParagraphStyleData) obj;
        // Nullable object fields use Intrinsics.areEqual, so two nulls count as equal.
        return DelayUtils.alignEquals(this.textAlign, paragraphStyleData.textAlign) && TextDirectionUtil.areEqual(this.textDirection, paragraphStyleData.textDirection) && TextUnitKt.areEqual(this.lineHeight, paragraphStyleData.lineHeight) && Intrinsics.areEqual(this.textIndent, paragraphStyleData.textIndent) && Intrinsics.areEqual(this.platformStyle, paragraphStyleData.platformStyle) && Intrinsics.areEqual(this.lineHeightStyle, paragraphStyleData.lineHeightStyle) && this.lineBreak == paragraphStyleData.lineBreak && HyphensUtils.areEqual(this.hyphens, paragraphStyleData.hyphens) && Intrinsics.areEqual(this.textMotion, paragraphStyleData.textMotion);
    }

    public final int hashCode() {
        // Each field in turn is added to the running value, which is then multiplied by 31; a null
        // field adds 0, and the last field is added without a further multiplication.
        int hash = Integer.hashCode(this.textAlign) * 31;
        int hash1 = HashMixing.mixInt(this.textDirection, hash, 31);
        TextUnit[] unitTypes = TextUnitKt.unitTypes;
        int hash2 = LongHashMixing.mixLong(hash1, this.lineHeight, 31);
        TextIndent textIndent = this.textIndent;
        int hash3 = (hash2 + (textIndent != null ? textIndent.hashCode() : 0)) * 31;
        PlatformStyle platformStyle = this.platformStyle;
        int hash4 = (hash3 + (platformStyle != null ? platformStyle.hashCode() : 0)) * 31;
        LineHeightStyle lineHeightStyle = this.lineHeightStyle;
        int hash5 = (hash4 + (lineHeightStyle != null ? lineHeightStyle.hashCode() : 0)) * 31;
        int hash6 = HashMixing.mixInt(this.lineBreak, hash5, 31);
        int hash7 = HashMixing.mixInt(this.hyphens, hash6, 31);
        TextMotion textMotion = this.textMotion;
        return hash7 + (textMotion != null ? textMotion.hashCode() : 0);
    }

    public final String toString() {
        return "ParagraphStyle(textAlign=" + DelayUtils.toDisplayString(this.textAlign) + ", textDirection=" + TextDirectionUtil.toDisplayString(this.textDirection) + ", lineHeight=" + TextUnitKt.toDisplayString(this.lineHeight) + ", textIndent=" + this.textIndent + ", platformStyle=" + this.platformStyle + ", lineHeightStyle=" + this.lineHeightStyle + ", lineBreak=" + LineBreakUtils.toDisplayString(this.lineBreak) + ", hyphens=" + HyphensUtils.toDisplayString(this.hyphens) + ", textMotion=" + this.textMotion + ')';
    }

    // Combines this style with the other one; a null style leaves this one unchanged.
    public final ParagraphStyleData merge(ParagraphStyleData other) {
        // A null argument returns this same instance rather than a copy.
        if (other == null) {
            return this;
        }
        int hyphens = other.hyphens;
        TextMotion textMotion = other.textMotion;
        // Only the other style's values are passed; ParagraphStyles.merge decides, field by field,
        // whether they replace this style's values.
        return ParagraphStyles.merge(this, other.textAlign, other.textDirection, other.lineHeight, other.textIndent, other.platformStyle, other.lineHeightStyle, other.lineBreak, hyphens, textMotion);
    }
}
