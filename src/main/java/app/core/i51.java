package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

/** Content of a layout node that applies the node's modifier, materialized in the composition. */
public final class i51 {
    private i51() {
    }

    public static Gg ʻ(Modifier modifier) {
        return (scope, composer, changed) -> {
            Composer c = (Composer) composer;
            c.apply(ComposedModifierKt.materializeModifier(c, modifier), ComposeUiNode.Companion.getSetModifier());
        };
    }
}
