package app.core;

import androidx.compose.ui.Alignment;

/** Compose alignments under shortened names: ﹳ centred (horizontal), ⁱ start (horizontal), ᵔ centre (vertical). */
public final class Zd {
    public static final Alignment.Horizontal ﹳ = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal ⁱ = Alignment.Companion.getStart();
    public static final Alignment.Vertical ᵔ = Alignment.Companion.getCenterVertically();

    private Zd() {
    }
}
