/*
 * Copies the text layout settings out of a platform PrecomputedText.Params so that two settings
 * can be compared, hashed and printed. equals checks the paint attribute by attribute rather than
 * relying on TextPaint identity. hashCode covers a subset of the values that equals checks, so
 * objects that are equal always hash alike.
 */
package app.core;

import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

/** A set of values that are required to create a {@link PrecomputedText}. */
public final class TextParams {
  /** A {@link TextPaint} instance to keep drawing related parameters. */
  public final TextPaint textPaint;

  /** A text direction heuristic. */
  public final TextDirectionHeuristic textDirection;

  /** A line break strategy. */
  public final int breakStrategy;

  /** A hyphenation frequency. */
  public final int hyphenationFrequency;

  /**
   * PrecomputedText.Params exists only from Android API 28 onward, so this constructor can be
   * reached only on those versions.
   */
  public TextParams(PrecomputedText.Params params) {
    textPaint = params.getTextPaint();
    textDirection = params.getTextDirection();
    breakStrategy = params.getBreakStrategy();
    hyphenationFrequency = params.getHyphenationFrequency();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof TextParams)) {
      return false;
    }

    final TextParams param = (TextParams) obj;

    // Float attributes are compared with ==, so a NaN value never matches the same value held by
    // another instance. Typeface may be null on either side. Text direction heuristics are
    // compared by identity.
    return breakStrategy == param.breakStrategy
        && hyphenationFrequency == param.hyphenationFrequency
        && textPaint.getTextSize() == param.textPaint.getTextSize()
        && textPaint.getTextScaleX() == param.textPaint.getTextScaleX()
        && textPaint.getTextSkewX() == param.textPaint.getTextSkewX()
        && textPaint.getLetterSpacing() == param.textPaint.getLetterSpacing()
        && textPaint.isElegantTextHeight() == param.textPaint.isElegantTextHeight()
        && TextUtils.equals(textPaint.getFontFeatureSettings(), param.textPaint.getFontFeatureSettings())
        && textPaint.getFlags() == param.textPaint.getFlags()
        && textPaint.getTextLocales().equals(param.textPaint.getTextLocales())
        && (textPaint.getTypeface() == null
            ? param.textPaint.getTypeface() == null
            : textPaint.getTypeface().equals(param.textPaint.getTypeface()))
        && textDirection == param.textDirection;
  }

  /**
   * Font feature settings are compared in equals but left out of the hash, which keeps equal
   * objects hashing alike while letting unequal ones share a hash.
   */
  @Override
  public int hashCode() {
    // Elegant text height is hashed here and also compared by equals, so equal objects always
    // hash alike.
    Object[] objects = {
      textPaint.getTextSize(),
      textPaint.getTextScaleX(),
      textPaint.getTextSkewX(),
      textPaint.getLetterSpacing(),
      textPaint.getFlags(),
      textPaint.getTextLocales(),
      textPaint.getTypeface(),
      textPaint.isElegantTextHeight(),
      textDirection,
      breakStrategy,
      hyphenationFrequency
    };
    // Objects.hash boxes each value and counts a null typeface as 0, so a missing typeface does
    // not throw here.
    return Objects.hash(objects);
  }

  @Override
  public String toString() {
    // Font variation settings are printed here, but neither equals nor hashCode reads them, so two
    // equal objects can print differently.
    return "{"
        + ("textSize=" + textPaint.getTextSize())
        + (", textScaleX=" + textPaint.getTextScaleX())
        + (", textSkewX=" + textPaint.getTextSkewX())
        + (", letterSpacing=" + textPaint.getLetterSpacing())
        + (", elegantTextHeight=" + textPaint.isElegantTextHeight())
        + (", textLocale=" + textPaint.getTextLocales())
        + (", typeface=" + textPaint.getTypeface())
        + (", variationSettings=" + textPaint.getFontVariationSettings())
        + (", textDir=" + textDirection)
        + (", breakStrategy=" + breakStrategy)
        + (", hyphenationFrequency=" + hyphenationFrequency)
        + "}";
  }
}
