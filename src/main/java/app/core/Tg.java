package app.core;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compose UI node constructor and setters (ComposeUiNode's companion under shortened names). */
public final class Tg {
    /** Constructor. */
    public static final Function0 ʼ = ComposeUiNode.Companion.getConstructor();
    /** SetMeasurePolicy. */
    public static final Function2 ˆ = ComposeUiNode.Companion.getSetMeasurePolicy();
    /** SetResolvedCompositionLocals. */
    public static final Function2 ʿ = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /** SetCompositeKeyHash. */
    public static final Function2 ˊ = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private Tg() {
    }
}
