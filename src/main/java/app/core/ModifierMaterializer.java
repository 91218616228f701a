/*
 * of returns a composable lambda that, when run, materializes the modifier against the current
 * composer. It then applies the result to the emitted node through ComposeUiNode's modifier
 * setter. The scope and changed arguments are ignored.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

/** Content of a layout node that applies the node's modifier, materialized in the composition. */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static LayoutNodeContent of(Modifier modifier) {
        return (scope, composer, changed) -> {
            Composer c = (Composer) composer;
            c.apply(ComposedModifierKt.materializeModifier(c, modifier), ComposeUiNode.Companion.getSetModifier());
        };
    }
}
