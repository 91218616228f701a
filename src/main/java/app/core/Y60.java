/*
 * An immutable holder of one Modifier; the shared static instance is built once when the class
 * loads.
 */
package app.core;

import androidx.compose.ui.Modifier;

/** A Compose modifier chain; ʼ is the empty one. */
public final class Y60 {
    public static final Y60 ʼ = new Y60(Modifier.Companion);

    public final Modifier modifier;

    public Y60(Modifier modifier) {
        this.modifier = modifier;
    }
}
