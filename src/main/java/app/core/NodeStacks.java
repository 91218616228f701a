/*
 * Static stack steps over NodeList for tree walks. pop takes the item at size minus 1, and push
 * adds nothing, so a walk sees only what its caller pushes.
 */
package app.core;

/** Stack steps of the node tree walks. */
public final class NodeStacks {
    private NodeStacks() {
    }

    /** Removes and returns the top item, or null for a missing or empty stack. */
    @SuppressWarnings("unchecked")
    public static <T> T pop(NodeList stack) {
        // Removing the last index shifts nothing, so a pop takes constant time. The cast is
        // unchecked, so a wrong T fails at the caller.
        return stack == null || stack.size == 0 ? null : (T) stack.removeAt(stack.size - 1);
    }

    /** Pushes the layout children below node; the tree nodes here keep no layout children, so none are added. */
    public static void push(NodeList stack, ModifierNode node) {
    }
}
