package app.core;

public abstract class NodeUtils {
    public static final Object LOCK = new Object();

    /**
     * Climbs parents while each parent has a lookahead root, then returns the lookahead delegate of
     * the topmost node; a null delegate throws.
     */
    public static final androidx.compose.ui.node.LookaheadDelegate findRootWrapper(androidx.compose.ui.node.LookaheadDelegate contextualFlowValidator) {
        androidx.compose.ui.node.LayoutNode root = contextualFlowValidator.getLayoutNode();
        while (true) {
            androidx.compose.ui.node.LayoutNode parent = root.getParent$ui();
            if ((parent != null ? parent.getLookaheadRoot$ui() : null) != null) {
                androidx.compose.ui.node.LayoutNode par = root.getParent$ui();
                Intrinsics.checkNotNull(par != null ? par.getLookaheadRoot$ui() : null);
                androidx.compose.ui.node.LayoutNode next = root.getParent$ui();
                Intrinsics.checkNotNull(next);
                // Moves to the parent's lookahead root, not the parent itself.
                root = next.getLookaheadRoot$ui();
                Intrinsics.checkNotNull(root);
            } else {
                androidx.compose.ui.node.LookaheadDelegate rez = root.getOuterCoordinator$ui().getLookaheadDelegate();
                Intrinsics.checkNotNull(rez);
                return rez;
            }
        }
    }

    public static final void unsupported() {
        throw new UnsupportedOperationException();
    }
}
