/*
 * A text span that, each time text is drawn, sets the paint's underline and strike-through flags
 * to the two values fixed at construction; a false value turns that decoration off.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class UnderlineStrikeSpan extends CharacterStyle {
    public final boolean underline;
    public final boolean strikethrough;

    public UnderlineStrikeSpan(boolean underline, boolean strikethrough) {
        this.underline = underline;
        this.strikethrough = strikethrough;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(this.underline);
        paint.setStrikeThruText(this.strikethrough);
    }
}
