package app.core;

/** A modifier node that reads modifier-local values provided by the nodes above it. */
public abstract class ModifierLocalConsumer extends ModifierNode implements ModifierLocalAncestorReader {
}
