package app.core;

import androidx.compose.foundation.layout.Arrangement;

/** The start arrangement of a row (Arrangement.Start). */
public final class ufe73u2c6 {
    public static final Arrangement.Horizontal ʻ = Arrangement.INSTANCE.getStart();

    private ufe73u2c6() {
    }
}
