package app.core;

import androidx.compose.ui.Alignment;

/** Compose alignments under shortened names: ﹳ start (horizontal), ⁱ top start, ᵔ centre (vertical). */
public final class Zd {
    public static final Object ﹳ = Alignment.Companion.getStart();
    public static final Object ⁱ = Alignment.Companion.getTopStart();
    public static final Object ᵔ = Alignment.Companion.getCenterVertically();

    private Zd() {
    }
}
