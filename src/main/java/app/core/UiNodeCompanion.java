/*
 * Static alias of ComposeUiNode.Companion, the same object; never instantiated.
 */
package app.core;

import androidx.compose.ui.node.ComposeUiNode;

/** The UI node factory companion (node constructor and property setters). */
public final class UiNodeCompanion {
    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;

    private UiNodeCompanion() {
    }
}
