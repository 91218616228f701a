/*
 * Adds three delegate-head fields. They are separate fields, and nothing here keeps them equal.
 */
package app.core;

/** A modifier node that delegates to a chain of other nodes, starting at {@code firstChild} (also read as delegateHead and delegate). */
public class ModifierBase extends ModifierNode {
    public ModifierNode firstChild;
    public ModifierNode delegateHead;
    public ModifierNode delegate;
}
