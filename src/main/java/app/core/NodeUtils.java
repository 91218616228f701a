package app.core;

public abstract class NodeUtils {
    public static final Object LOCK = new Object();

    /**
     * Climbs parents while each parent has ᴵ set, then returns the wrapper from the topmost node;
     * a null wrapper throws.
     */
    public static final NodeWrapper findRootWrapper(NodeWrapper contextualFlowValidator) {
        androidx.compose.ui.node.u2bb root = contextualFlowValidator.host.layoutNode;
        while (true) {
            androidx.compose.ui.node.u2bb parent = root.ـ();
            if ((parent != null ? parent.ᴵ : null) != null) {
                androidx.compose.ui.node.u2bb par = root.ـ();
                Intrinsics.checkNotNull(par != null ? par.ᴵ : null);
                androidx.compose.ui.node.u2bb next = root.ـ();
                Intrinsics.checkNotNull(next);
                // Moves to the parent's ᴵ, not the parent itself.
                root = next.ᴵ;
                Intrinsics.checkNotNull(root);
            } else {
                WrapperOwner borderCache = (WrapperOwner) root.ˈˈ.ʾ;
                NodeWrapper rez = borderCache.getWrapper();
                Intrinsics.checkNotNull(rez);
                return rez;
            }
        }
    }

    public static final void unsupported() {
        throw new UnsupportedOperationException();
    }
}
