/*
 * Two static helpers. One reads the layout node through the consumer's node field; the other hands
 * popping to NodeStacks.
 */
package app.core;

import androidx.compose.ui.node.LayoutNode;

/** Lookups used by the modifier-local ancestor walk. */
public final class NodeChainUtils {
    private NodeChainUtils() {
    }

    /** The layout node that holds the consumer's node. */
    public static LayoutNode findCoordinator(ModifierLocalConsumer consumer) {
        // Throws NullPointerException when the consumer's node field is null.
        return consumer.node.layoutNode;
    }

    /**
     * Gives null for a null or empty stack, as NodeStacks.pop does.
     */
    public static <T> T pop(NodeList stack) {
        return NodeStacks.pop(stack);
    }
}
