/*
 * Holds one modifier-tree node's links and kind masks as plain public fields with no methods, so
 * tree code reads and writes them directly. Synonymous names are distinct fields, so writing one
 * never updates the others. Code that writes a link or mask must write every name that other code
 * reads.
 */
package app.core;

/**
 * A node of the modifier tree. The tree walks were copied with different names for the same links and masks, so
 * several fields are read under more than one name: child/next/nextChild/sibling (the next node below),
 * isAttached/attached, kindMask/kindSet/kinds/flags (this node's kinds) and aggregateMask/aggregateChildKinds (the
 * kinds of this node and those below it). {@code node} is the node itself; {@code layoutNode} the layout node
 * holding it.
 */
public class ModifierNode {
    public ModifierNode node = this;
    public ModifierNode parent;
    public ModifierNode child;
    public ModifierNode next;
    public ModifierNode nextChild;
    public ModifierNode sibling;
    public boolean isAttached;
    public boolean attached;
    public int kindMask;
    public int kindSet;
    public int kinds;
    public int flags;
    public int aggregateMask;
    public int aggregateChildKinds;
    public androidx.compose.ui.node.LayoutNode layoutNode;
}
