/*
 * Static aliases of ComposeUiNode.Companion's node constructor and setter functions, fetched once
 * when the class loads. A caller makes a node with CONSTRUCTOR, then applies each setter with the
 * node and the value.
 */
package app.core;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The UI node constructor and the setters a layout node's measure policy, locals and key hash are applied with. */
public final class UiNodeSetters {
    public static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private UiNodeSetters() {
    }
}
