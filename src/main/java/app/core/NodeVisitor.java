/*
 * One method: true when a search below the given node finds its target.
 */
package app.core;

/** Searches the layout subtree below a node for a target. */
public interface NodeVisitor {
    boolean containsTarget(ModifierNode node);
}
