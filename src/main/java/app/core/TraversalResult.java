/*
 * Three outcomes a traversal step can report: go on, skip the current subtree, or stop entirely.
 */
package app.core;

public enum TraversalResult {
   ContinueTraversal,
   SkipSubtreeAndContinueTraversal,
   CancelTraversal;
}
