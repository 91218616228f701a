package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** An empty space taking the given modifier's size (Spacer). */
public final class Tf1 {
    private Tf1() {
    }

    public static void ʼ(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
