package app.core;

/** The host of a node tree, which runs the tree's queued invalidations. */
public interface Owner {
}
