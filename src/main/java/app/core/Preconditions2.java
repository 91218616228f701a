/*
 * Simple argument checks that throw IllegalArgumentException or NullPointerException, plus
 * visitAncestors. visitAncestors walks up the modifier-node tree from a consumer, layout node by
 * layout node, to find the nearest node that has kind bit 0x400 and is a ModifierLocalConsumer.
 * Along the way it descends depth-first into the delegate children of matching ModifierBase nodes.
 * It then passes the provided values for ConfigHolder7.DEFAULT_CONFIG, from the ancestor found or
 * else from the consumer, to CryptoUtils.requireNullObject.
 */
package app.core;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;

public abstract class Preconditions2 {
    /**
     * The message comes before the condition here, and the exception carries it unchanged.
     */
    public static void checkArgument(String message, boolean check) {
        if (!check) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(Object reference, String string) {
        if (reference == null) {
            throw new NullPointerException(string);
        }
    }

    public static final void visitAncestors(ModifierLocalConsumer consumer) {
        ModifierNode selfNode = consumer.node;
        if (!selfNode.attached) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        // The search starts at the consumer's own parent node, inside the layout node found for
        // the consumer, so the consumer itself is never a candidate.
        ModifierNode parent = selfNode.parent;
        LayoutNode layoutNode = NodeChainUtils.findCoordinator(consumer);
        ModifierNode ancestor;
        // 0x400 is the node kind mask searched for along the ancestor chain
        loop0:
        while (true) {
            if (layoutNode == null) {
                ancestor = null;
                break;
            }
            // A layout node's chain is searched only when the head's aggregate mask has the bit.
            // Otherwise the walk moves straight on to the parent layout node.
            if ((((ModifierNode) (Object) layoutNode.getNodes$ui().getHead$ui()).aggregateMask & 0x400) != 0) {
                for (; parent != null; parent = parent.parent) {
                    // A node with the bit starts a depth-first search through it and its
                    // delegates. If that search finds no consumer, the walk continues with
                    // parent.parent.
                    if ((parent.kindSet & 0x400) != 0) {
                        ancestor = parent;
                        NodeList stack = null;
                        while (ancestor != null) {
                            if (ancestor instanceof ModifierLocalConsumer) {
                                break loop0;
                            }
                            if ((ancestor.kindSet & 0x400) != 0 && ancestor instanceof ModifierBase) {
                                ModifierNode thisNode = ((ModifierBase) ancestor).child;
                                int delegatableNodesCount = 0;
                                for (; thisNode != null; thisNode = thisNode.nextChild) {
                                    if ((thisNode.kindSet & 0x400) != 0) {
                                        // The first matching child replaces ancestor directly. A
                                        // second match pushes the pending node and every later
                                        // match onto the stack. Example: children A(bit), B,
                                        // C(bit) set ancestor to A, then push A and C.
                                        if (++delegatableNodesCount == 1) {
                                            ancestor = thisNode;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeList(new ModifierNode[16]);
                                            }
                                            if (ancestor != null) {
                                                stack.push(ancestor);
                                                ancestor = null;
                                            }
                                            stack.push(thisNode);
                                        }
                                    }
                                }
                                // With exactly one matching delegate, the loop continues straight
                                // into it without touching the stack.
                                if (delegatableNodesCount == 1) {
                                    continue;
                                }
                            }
                            // Otherwise the next candidate is popped from the stack, and an empty
                            // stack ends this inner search.
                            ancestor = NodeChainUtils.pop(stack);
                        }
                    }
                }
            }
            layoutNode = layoutNode.getParent$ui();
            if (layoutNode != null) {
                NodeChain chain = layoutNode.getNodes$ui();
                if (chain != null) {
                    // In a parent layout node, the search restarts at the chain tail and follows
                    // parent links from there.
                    parent = (ModifierNode) (Object) chain.getTail$ui();
                    continue;
                }
            }
            // With no parent layout node, the next pass of the loop ends the search with ancestor
            // null.
            parent = null;
        }
        // ancestor is non-null only when the break on a ModifierLocalConsumer was taken.
        ModifierLocalAncestorReader ancestorReader = (ModifierLocalConsumer) ancestor;
        if (ancestorReader != null) {
            ModifierLocalKey key = ConfigHolder7.DEFAULT_CONFIG;
            CryptoUtils.requireNullObject(ancestorReader.getProvidedValue(key));
            CryptoUtils.requireNullObject(consumer.getProvidedValue(key));
            // areEqual(null, null) is true, so a found ancestor always returns here. The last
            // check runs only when no ancestor was found.
            if (Intrinsics.areEqual(null, null)) {
                return;
            }
        }
        CryptoUtils.requireNullObject(consumer.getProvidedValue(ConfigHolder7.DEFAULT_CONFIG));
    }
}
