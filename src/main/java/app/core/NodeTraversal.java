/*
 * Holds four node lists and a pending flag for an owner, plus a static search over modifier nodes.
 * collectMatchingNodes walks down from a node with an explicit stack. It collects consumer nodes
 * whose listenable is a Listenable and whose consumers include the selector. It stops below any
 * reader whose provider contains the selector. scheduleInvalidation queues an invalidation task on
 * the owner. While pending stays true, later calls add nothing.
 */
package app.core;

import java.util.HashSet;

public final class NodeTraversal {
    public final Owner owner;
    public boolean pending;
    public final NodeList pointerNodes;
    public final NodeList keyInputNodes;
    public final NodeList semanticsNodes;
    public final NodeList focusNodes;

    public NodeTraversal(Owner owner) {
        this.owner = owner;
        // Each list starts with a backing array of 16 slots.
        this.pointerNodes = new NodeList(new ConsumerNode[16]);
        this.keyInputNodes = new NodeList(new Config2[16]);
        this.semanticsNodes = new NodeList(new androidx.compose.ui.node.LayoutNode[16]);
        this.focusNodes = new NodeList(new Config2[16]);
    }

    /**
     * Requires source's node to be attached, or it throws IllegalStateException. results is a
     * HashSet, so a node reached twice is stored once.
     */
    public static void collectMatchingNodes(ModifierNode source, Config2 selector, HashSet results) {
        ModifierNode start = source.node;
        if (!start.attached) {
            throw new IllegalStateException("visitSubtreeIf called on an unattached node".toString());
        }
        NodeList stack = new NodeList(new ModifierNode[16]);
        ModifierNode child = start.child;
        // A start with no child goes to NodeStacks.push. Otherwise its child becomes the first
        // stack entry.
        if (child == null) {
            NodeStacks.push(stack, start);
        } else {
            stack.add(child);
        }
        outer:
        while (stack.isNotEmpty()) {
            ModifierNode current = (ModifierNode) stack.removeAt(stack.size - 1);
            // A node whose aggregateMask lacks bit 32 skips the inner scan entirely. It still
            // reaches the push at the bottom of the loop.
            if ((current.aggregateMask & 32) != 0) {
                ModifierNode node = current;
                // Walks the chain from current through child links, testing each node's own
                // kindMask for bit 32.
                while (node != null) {
                    if ((node.kindMask & 32) != 0) {
                        ModifierNode candidate = node;
                        NodeList holders = null;
                        while (candidate != null) {
                            if (candidate instanceof ModifierLocalAncestorReader) {
                                ModifierLocalAncestorReader ancestorReader = (ModifierLocalAncestorReader) candidate;
                                if (ancestorReader instanceof ConsumerNode) {
                                    ConsumerNode consumer = (ConsumerNode) ancestorReader;
                                    Object value = consumer.listenable;
                                    if ((value instanceof Listenable) && consumer.consumers.contains(selector)) {
                                        results.add(ancestorReader);
                                    }
                                }
                                // A matching provider stops the walk below the current node.
                                if (ancestorReader.getProvider().contains(selector)) {
                                    // Jumping to outer also skips the push of current at the
                                    // bottom, so nothing beneath it is visited. Entries already on
                                    // the stack are still processed.
                                    continue outer;
                                }
                            } else if ((candidate.kindMask & 32) != 0 && (candidate instanceof ModifierBase)) {
                                // For a delegating node, a single bit-32 sub-node replaces
                                // candidate and the loop retries it. With two or more, all go into
                                // holders. Example: subs A and B both match, so A is moved when B
                                // is seen, holders becomes [A, B] and candidate is null.
                                int count = 0;
                                ModifierNode sub = ((ModifierBase) candidate).firstChild;
                                while (sub != null) {
                                    if ((sub.kindMask & 32) != 0) {
                                        count++;
                                        if (count == 1) {
                                            candidate = sub;
                                        } else {
                                            if (holders == null) {
                                                holders = new NodeList(new ModifierNode[16]);
                                            }
                                            if (candidate != null) {
                                                holders.add(candidate);
                                                candidate = null;
                                            }
                                            holders.add(sub);
                                        }
                                    }
                                    sub = sub.child;
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Readers and multi-match nodes take their next candidate from holders
                            // through NodeStacks.pop. The inner loop ends once that yields null.
                            candidate = NodeStacks.pop(holders);
                        }
                    }
                    node = node.child;
                }
            }
            NodeStacks.push(stack, current);
        }
    }

    public final void scheduleInvalidation() {
        // The pending flag makes repeat calls no-ops. The contains check also skips adding a task
        // when an equal one is already queued.
        if (!this.pending) {
            this.pending = true;
            InvalidationTask task = new InvalidationTask(17, this);
            NodeList tasks = ((OwnerImpl) this.owner).pendingInvalidations;
            if (!tasks.contains(task)) {
                tasks.add(task);
            }
        }
    }
}
